package com.synefen.runtime.domain.snapshoots;

import java.util.LinkedHashMap;

/**
 * A JDBC mapping as the request JSON carries it: every property is kept as bound.
 */
public class JdbcMapSnapshot extends LinkedHashMap<String, Object> {
}
