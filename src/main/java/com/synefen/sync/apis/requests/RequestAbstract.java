/*
 * Requires each subclass to implement a no-argument validate() method.
 */
package com.synefen.sync.apis.requests;

public abstract class RequestAbstract {
    public abstract void validate();
}
