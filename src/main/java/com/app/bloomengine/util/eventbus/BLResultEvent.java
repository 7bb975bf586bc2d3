/*
 * Carries one result string, which only same-package code can read.
 */
package com.app.bloomengine.util.eventbus;

public class BLResultEvent {
    String result = "";

    public BLResultEvent(String result) {
        this.result = result;
    }
}
