/*
 * Pairs a map key with a free-form JDBC mapping whose keys, such as table or columns, stay as they
 * were bound.
 */
package com.synefen.runtime.domain.syncs.commands;

import com.synefen.runtime.domain.snapshoots.JdbcMapSnapshot;
import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor(staticName = "create")
public class CreateDataSyncMapCommand {
    private final String mapKey;
    private final JdbcMapSnapshot jdbcMap;
}
