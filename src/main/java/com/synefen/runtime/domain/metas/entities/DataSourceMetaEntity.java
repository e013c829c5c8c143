/*
 * Stores one data source of an application, built only from a design-time DataSource and linked to
 * its application through the application_meta_id join column. useType and dbType are kept as enum
 * names, isSelected as TRUE or FALSE, and config as large text.
 */
package com.synefen.runtime.domain.metas.entities;

import com.synefen.runtime.domain.enums.BooleanStatus;
import com.synefen.runtime.domain.metas.commands.RefreshAppCommand;
import com.synefen.runtime.domain.metas.entities.enums.DbType;
import com.synefen.runtime.domain.metas.entities.enums.UseType;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Entity
@Getter
@NoArgsConstructor
public class DataSourceMetaEntity {
    @Id
    @GeneratedValue(strategy = GenerationType.UUID)
    private String id;
    private String dataSourceId;
    private String name;
    @Enumerated(EnumType.STRING)
    private UseType useType;
    @Enumerated(EnumType.STRING)
    private DbType dbType;
    private String driverClass;
    /**
     * Lob, because config holds the connection settings as JSON text of any length.
     * MetaControllerTests parses it and reads a poolsize of 10.
     */
    @Lob
    private String config;
    @Enumerated(EnumType.STRING)
    private BooleanStatus isSelected;

    /**
     * The design-time useType and dbType names become UseType and DbType.
     */
    public DataSourceMetaEntity(RefreshAppCommand.DataSource ds) {
        this.dataSourceId = ds.getId();
        this.name = ds.getName();
        // valueOf needs the exact constant name: "JDBC" works, while "jdbc" throws
        // IllegalArgumentException and null throws NullPointerException. Either exception escapes
        // the transactional refresh, so that whole refresh is rolled back.
        this.useType = UseType.valueOf(ds.getUseType());
        // The same rule applies here: dbType must exactly match a DbType constant name.
        this.dbType = DbType.valueOf(ds.getDbType());
        this.driverClass = ds.getDriverClass();
        this.config = ds.getConfig();
        this.isSelected = BooleanStatus.of(ds.isSelected());
    }
}
