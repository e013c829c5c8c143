/*
 * ApplicationMetaService walks the applications, and each Application's forms and data sources
 * become the children of its stored application meta. The Application factory takes only id, name,
 * online and description. Its forms and data sources start empty and are filled through the
 * setters.
 */
package com.synefen.runtime.domain.metas.commands;

import com.synefen.runtime.domain.metas.entities.enums.FormType;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The design-time applications, with their data sources and forms, to store as metas.
 */
@Getter
@AllArgsConstructor(staticName = "create")
public class RefreshAppCommand {
    private final Collection<Application> applications;

    @Getter
    @Setter
    @RequiredArgsConstructor(staticName = "create")
    public static class Application {
        private final String id;
        private final String name;
        private final boolean online;
        private final String description;
        /**
         * Starts empty, so an application given no data sources stores none.
         * ApplicationMetaEntity.refresh iterates this list, so setting it to null makes that
         * refresh throw.
         */
        private Collection<DataSource> dataSources = new ArrayList<>();
        private Collection<Form> forms = new ArrayList<>();
    }

    @Getter
    @AllArgsConstructor(staticName = "create")
    public static class DataSource {
        private final String id;
        private final String name;
        /**
         * Must be the exact name of a UseType constant, such as JDBC, because DataSourceMetaEntity
         * passes it to UseType.valueOf.
         */
        private final String useType;
        /**
         * Must likewise be the exact name of a DbType constant, such as MYSQL or H2.
         */
        private final String dbType;
        private final String driverClass;
        private final String config;
        private final boolean selected;
    }

    @Getter
    @AllArgsConstructor(staticName = "create")
    public static class Form {
        private final String id;
        private final String name;
        private final String tableName;
        private final FormType formType;
    }
}
