/*
 * Declares an empty abstract base type for controllers, with no fields or methods.
 */
package com.synefen.sync.apis.controllers;

public abstract class ControllerBase {
}
