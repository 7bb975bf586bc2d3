/*
 * Holds the LED on and off times as mutable hour and minute pairs.
 */
package com.app.bloomengine.util.eventbus

class BLResultLEDEvent (internal var onHour: Int, internal var onMin: Int, internal var offHour: Int, internal var offMin: Int)
