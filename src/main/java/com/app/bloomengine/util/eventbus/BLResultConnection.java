/*
 * Carries one boolean connection result, set from the constructor argument.
 */
package com.app.bloomengine.util.eventbus;

public class BLResultConnection {
    public boolean isConneted = false;

    public BLResultConnection(boolean isConneted) {
        this.isConneted = isConneted;
    }
}
