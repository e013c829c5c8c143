package com.synefen.saas.core.exceptions;

/**
 * Thrown when a value has no supported counterpart.
 */
public class SaasNoSupportException extends RuntimeException {
    public SaasNoSupportException(String message) {
        super(message);
    }
}
