/*
 * Copies its constructor flag into a mutable isClicked property.
 */
package com.app.bloomengine.util.eventbus

class BLSearchEvent (isCanceld:Boolean) {
    var isClicked: Boolean = isCanceld
}
