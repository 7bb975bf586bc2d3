/*
 * Wraps one mutable cancellation flag so it can be passed around as an event object.
 */
package com.app.bloomengine.util.eventbus

class BLCancleEvent (var isCanceld:Boolean)
