/*
 * Carries one integer water value, passed in at construction.
 */
package com.app.bloomengine.util.eventbus;

public class BLResultWaterEvent {
    public int waterInfo = 0;

    public BLResultWaterEvent(int waterInfo) {
        this.waterInfo = waterInfo;
    }
}
