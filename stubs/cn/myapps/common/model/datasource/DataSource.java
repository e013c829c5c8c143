/*
 * Stand-in for the cn.myapps design-time platform, a host that cannot be had here: only the
 * members that this service calls, read from the design-time JSON file (see DesignTimeFileService).
 */
package cn.myapps.common.model.datasource;

import lombok.Getter;

/**
 * A data source belongs to the application named by applicationid or parentId.
 */
@Getter
public class DataSource {
    private String id;
    private String name;
    private String applicationid;
    private String parentId;
    private String useType;
    private String dbType;
    private String driverClass;
    private String url;
    private String username;
    private String password;
    private int poolsize;
    private String pathSuffix;
    private String path;
    private String urlPkgPrefixes;
    private int timeout;
}
