/*
 * Carries one boolean connection flag, set from the constructor argument.
 */
package com.app.bloomengine.util.eventbus;

public class BLEConnectionLostEvent {
    public boolean isConneted = false;

    public BLEConnectionLostEvent(boolean isConnected) {
        this.isConneted = isConnected;
    }
}
