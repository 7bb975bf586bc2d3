/*
 * Holds an hour, minute and second as three mutable integers.
 */
package com.app.bloomengine.model.bluetooth

data class TimeModel(
    var hour: Int,
    var minute: Int,
    var second: Int
)
