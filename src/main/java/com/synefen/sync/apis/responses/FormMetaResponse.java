/*
 * Immutable response holding a form's id, formId, name and table name, all set once.
 */
package com.synefen.sync.apis.responses;

public class FormMetaResponse {
    private final String id;
    private final String name;
    private final String tableName;
    private final String formId;

    /**
     * The arguments go id, formId, name, tableName, which is not the field order.
     */
    public FormMetaResponse(String id, String formId, String name, String tableName) {
        this.id = id;
        this.name = name;
        this.tableName = tableName;
        this.formId = formId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTableName() {
        return tableName;
    }

    public String getFormId() {
        return formId;
    }
}
