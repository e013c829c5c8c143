/*
 * Describes one app in an API response. The id, appId, name, online flag and note are fixed when
 * the object is built. The data source and form metadata lists are attached afterwards through
 * setters, and each stays null until its setter is called, so readers must expect null.
 */
package com.synefen.sync.apis.responses;

import java.util.Collection;

public class AppMetaResponse {
    private final String id;
    private final String appId;
    private final String name;
    private final boolean isOnline;
    private final String note;
    private Collection<DataSourceMetaResponse> dataSourceMetaResponses;
    private Collection<FormMetaResponse> formMetaResponses;

    /**
     * id comes before appId and both are Strings, so swapped arguments still compile.
     */
    public AppMetaResponse(String id, String appId, String name, boolean isOnline, String note) {
        this.id = id;
        this.appId = appId;
        this.name = name;
        this.isOnline = isOnline;
        this.note = note;
    }

    public String getId() {
        return id;
    }

    public String getAppId() {
        return appId;
    }

    public String getName() {
        return name;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public String getNote() {
        return note;
    }

    public Collection<DataSourceMetaResponse> getDataSourceMetaResponses() {
        return dataSourceMetaResponses;
    }

    public Collection<FormMetaResponse> getFormMetaResponses() {
        return formMetaResponses;
    }

    /**
     * Keeps the passed collection reference itself rather than a copy.
     */
    public void setDataSourceMetaResponses(Collection<DataSourceMetaResponse> dataSourceMetaResponses) {
        this.dataSourceMetaResponses = dataSourceMetaResponses;
    }

    public void setFormMetaResponses(Collection<FormMetaResponse> formMetaResponses) {
        this.formMetaResponses = formMetaResponses;
    }
}
