/*
 * Mutable holder for a message string with its date and name.
 */
package com.app.bloomengine.model.view

data class MessageModel(
    var message: String,
    var date: String,
    var name: String
)
