/*
 * Stand-in for the cn.myapps design-time platform, a host that cannot be had here: only the
 * members that this service calls, read from the design-time JSON file (see DesignTimeFileService).
 */
package cn.myapps.designtime.application.service;

import cn.myapps.common.model.application.Application;
import cn.myapps.designtime.common.service.DesignTimeFileService;

public class ApplicationDesignTimeService extends DesignTimeFileService<Application> {
    public ApplicationDesignTimeService() {
        super("applications", Application.class);
    }
}
