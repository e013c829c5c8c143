/*
 * Stand-in for the cn.myapps design-time platform, a host that cannot be had here: only the
 * members that this service calls, read from the design-time JSON file (see DesignTimeFileService).
 */
package cn.myapps.designtime.common.service;

import cn.myapps.designtime.application.service.ApplicationDesignTimeService;
import cn.myapps.designtime.datasource.service.DataSourceDesignTimeService;
import cn.myapps.designtime.form.service.FormDesignTimeService;
import cn.myapps.designtime.task.service.TaskDesignTimeService;

public class DesignTimeServiceManager {
    public static ApplicationDesignTimeService applicationDesignTimeService() {
        return new ApplicationDesignTimeService();
    }

    public static DataSourceDesignTimeService dataSourceDesignTimeService() {
        return new DataSourceDesignTimeService();
    }

    public static FormDesignTimeService formDesignTimeService() {
        return new FormDesignTimeService();
    }

    public static TaskDesignTimeService taskDesignTimeService() {
        return new TaskDesignTimeService();
    }
}
