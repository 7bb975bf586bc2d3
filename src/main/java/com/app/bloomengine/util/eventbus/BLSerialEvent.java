/*
 * Carries one public result string, passed in at construction.
 */
package com.app.bloomengine.util.eventbus;

public class BLSerialEvent {
    public String result = "";

    public BLSerialEvent(String result) {
        this.result = result;
    }
}
