/*
 * Startup kind of a task, with each constant tied to the numeric design-time code that ValueOf
 * resolves.
 */
package com.synefen.runtime.domain.metas.entities.enums;

import com.synefen.saas.core.exceptions.SaasNoSupportException;

/**
 * How a task starts, by the design-time startup type code.
 */
public enum StartupType {
    MANUAL(0),
    AUTO(1);

    private final int code;

    StartupType(int code) {
        this.code = code;
    }

    /**
     * Scans the constants in order: ValueOf(1) gives AUTO, ValueOf(0) gives MANUAL, and any other
     * code throws SaasNoSupportException.
     */
    public static StartupType ValueOf(int code) {
        for (StartupType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        throw new SaasNoSupportException(String.format("不支持的StartupType(%s)", code));
    }
}
