/*
 * Immutable response that pairs an id and a map key with a JDBC mapping object of any type. create
 * is a static shortcut for the constructor.
 */
package com.synefen.sync.apis.responses;

public class DataSyncMapResponse {
    private final String id;
    private final String mapKey;
    private final Object jdbcMap;

    public DataSyncMapResponse(String id, String mapKey, Object jdbcMap) {
        this.id = id;
        this.mapKey = mapKey;
        this.jdbcMap = jdbcMap;
    }

    public static DataSyncMapResponse create(String id, String mapKey, Object jdbcMap) {
        return new DataSyncMapResponse(id, mapKey, jdbcMap);
    }

    public String getId() {
        return id;
    }

    public String getMapKey() {
        return mapKey;
    }

    public Object getJdbcMap() {
        return jdbcMap;
    }
}
