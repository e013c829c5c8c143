/*
 * Kinds of form; FormMetaEntity stores the constant name.
 */
package com.synefen.runtime.domain.metas.entities.enums;

public enum FormType {
    NORMAL,
    FRAGMENT,
    SUBFORM,
    SEARCHFORM,
    HOMEPAGE,
    MAPPING,
    TEMPLATEFORM
}
