package com.synefen.runtime.domain.snapshoots;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The connection settings of a data source, stored as JSON in its meta's config.
 */
@Getter
@AllArgsConstructor(staticName = "create")
public class JdbcConnectionSnapshot {
    private final String driverClass;
    private final String url;
    private final String username;
    private final String password;
    private final int poolsize;
    private final String pathSuffix;
    private final String path;
    private final String urlPkgPrefixes;
    private final int timeout;
}
