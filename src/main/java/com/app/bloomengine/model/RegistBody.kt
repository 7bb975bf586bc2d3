/*
 * Carries one member's registration data, with every field, coordinates included, as a non-null
 * String.
 */
package com.app.bloomengine.model

data class RegistBody (
    val MEM_EMAIL: String,
    val MEM_LAT: String,
    val MEM_LOCATION: String,
    val MEM_LON: String,
    val MEM_NICK: String,
    val MEM_SNS_ID: String,
    val MEM_SNS_TYPE: String,
    val MEM_TOKEN: String
)
