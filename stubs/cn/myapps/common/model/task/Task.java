/*
 * Stand-in for the cn.myapps design-time platform, a host that cannot be had here: only the
 * members that this service calls, read from the design-time JSON file (see DesignTimeFileService).
 */
package cn.myapps.common.model.task;

import lombok.Getter;

@Getter
public class Task {
    private String id;
    private String name;
    private String description;
    private String applicationid;
    private String path;
    private int startupType;
    private int period;
    private String terminateScript;
    private String taskScript;
}
