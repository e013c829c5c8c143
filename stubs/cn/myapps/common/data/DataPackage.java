/*
 * Stand-in for the cn.myapps design-time platform, a host that cannot be had here: only the
 * members that this service calls, read from the design-time JSON file (see DesignTimeFileService).
 */
package cn.myapps.common.data;

import java.util.Collection;

/**
 * One page of design-time objects.
 */
public class DataPackage<T> {
    public Collection<T> datas;

    public DataPackage(Collection<T> datas) {
        this.datas = datas;
    }

    public Collection<T> getDatas() {
        return datas;
    }
}
