package com.synefen.runtime.domain.metas.entities.enums;

/**
 * How a data source is reached, by the design-time useType name.
 */
public enum UseType {
    JDBC,
    JNDI
}
