/*
 * Stand-in for the cn.myapps design-time platform, a host that cannot be had here: only the
 * members that this service calls, read from the design-time JSON file (see DesignTimeFileService).
 */
package cn.myapps.designtime.datasource.service;

import cn.myapps.common.model.datasource.DataSource;
import cn.myapps.designtime.common.service.DesignTimeFileService;

public class DataSourceDesignTimeService extends DesignTimeFileService<DataSource> {
    public DataSourceDesignTimeService() {
        super("dataSources", DataSource.class);
    }
}
