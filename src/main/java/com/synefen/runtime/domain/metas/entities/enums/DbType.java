package com.synefen.runtime.domain.metas.entities.enums;

/**
 * The database of a data source, by the design-time dbType name.
 */
public enum DbType {
    MYSQL,
    ORACLE,
    SQLSERVER,
    DB2,
    POSTGRESQL,
    H2
}
