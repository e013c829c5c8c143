/*
 * Stand-in for the cn.myapps design-time platform, a host that cannot be had here: only the
 * members that this service calls, read from the design-time JSON file (see DesignTimeFileService).
 */
package cn.myapps.common.model.application;

import lombok.Getter;

@Getter
public class Application {
    private String id;
    private String name;
    private String description;
    /**
     * The id of the application's own data source.
     */
    private String datasourceId;
}
