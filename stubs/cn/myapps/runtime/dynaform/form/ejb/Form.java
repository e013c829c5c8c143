/*
 * Stand-in for the cn.myapps design-time platform, a host that cannot be had here: only the
 * members that this service calls, read from the design-time JSON file (see DesignTimeFileService).
 */
package cn.myapps.runtime.dynaform.form.ejb;

import lombok.Getter;

/**
 * A form belongs to the application named by applicationid or parentId; its type is a power-of-two
 * code.
 */
@Getter
public class Form {
    private String id;
    private String name;
    private String applicationid;
    private String parentId;
    private int type;
    private TableMapping tableMapping;

    @Getter
    public static class TableMapping {
        private String tableName;
    }
}
