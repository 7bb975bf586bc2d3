/*
 * Groups a year, month and day as three mutable integers.
 */
package com.app.bloomengine.model.bluetooth

data class DateModel(
    var year: Int,
    var month: Int,
    var day: Int
)
