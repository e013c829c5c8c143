/*
 * Stand-in for the cn.myapps design-time platform, a host that cannot be had here: only the
 * members that this service calls, read from the design-time JSON file (see DesignTimeFileService).
 */
package cn.myapps.designtime.task.service;

import cn.myapps.common.model.task.Task;
import cn.myapps.designtime.common.service.DesignTimeFileService;

public class TaskDesignTimeService extends DesignTimeFileService<Task> {
    public TaskDesignTimeService() {
        super("tasks", Task.class);
    }
}
