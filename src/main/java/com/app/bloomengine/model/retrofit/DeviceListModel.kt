/*
 * Holds a device's id, name and serial as non-null strings with no defaults.
 */
package com.app.bloomengine.model.retrofit

data class DeviceListModel(
    val DEV_ID: String,
    val DEV_NAME: String,
    val DEV_SERIAL: String
)
