/*
 * Carries a map key and a JDBC map snapshot from a request and turns them into a
 * CreateDataSyncMapCommand through getCommand.
 */
package com.synefen.sync.apis.requests;

import com.synefen.runtime.domain.snapshoots.JdbcMapSnapshot;
import com.synefen.runtime.domain.syncs.commands.CreateDataSyncMapCommand;
import lombok.Data;

@Data
public class DataMapRequest {
    private String mapKey;
    public JdbcMapSnapshot jdbcMap;

    public CreateDataSyncMapCommand getCommand() {
        return CreateDataSyncMapCommand.create(this.mapKey, this.jdbcMap);
    }
}
