/*
 * Carries one integer request code, chosen by the sender at construction.
 */
package com.app.bloomengine.util.eventbus;

public class BLRequestEvent {
    public int REQUEST_EVENT = 0;

    public BLRequestEvent(int request_event) {
        this.REQUEST_EVENT = request_event;
    }
}
