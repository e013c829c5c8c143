/*
 * Holds a boolean as a constant that the entities store by name.
 */
package com.synefen.runtime.domain.enums;

public enum BooleanStatus {
    TRUE,
    FALSE;

    public static BooleanStatus of(boolean value) {
        return value ? TRUE : FALSE;
    }
}
