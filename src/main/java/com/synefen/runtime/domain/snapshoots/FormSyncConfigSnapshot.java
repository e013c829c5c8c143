package com.synefen.runtime.domain.snapshoots;

import java.util.LinkedHashMap;

/**
 * A form sync configuration as the request JSON carries it: every property is kept as bound.
 */
public class FormSyncConfigSnapshot extends LinkedHashMap<String, Object> {
}
