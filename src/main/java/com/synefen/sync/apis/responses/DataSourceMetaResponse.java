/*
 * Immutable response describing one data source: its ids, name, use type, configuration text,
 * database type and whether it is selected. Every value is set once in the constructor and is only
 * read through getters.
 */
package com.synefen.sync.apis.responses;

import com.synefen.runtime.domain.metas.entities.enums.DbType;
import com.synefen.runtime.domain.metas.entities.enums.UseType;

public class DataSourceMetaResponse {

    private final String id;
    private final String name;
    private final UseType useType;
    private final String config;
    private final DbType dbType;
    private final String dataSourceId;
    private final boolean isSelected;

    /**
     * The argument order differs from the field order: dataSourceId is second, and useType, config
     * and dbType follow name.
     */
    public DataSourceMetaResponse(String id, String dataSourceId, String name, UseType useType, String config, DbType dbType, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.useType = useType;
        this.config = config;
        this.dbType = dbType;
        this.dataSourceId = dataSourceId;
        this.isSelected = isSelected;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public UseType getUseType() {
        return useType;
    }

    public String getConfig() {
        return config;
    }

    public DbType getDbType() {
        return dbType;
    }

    public String getDataSourceId() {
        return dataSourceId;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
