/*
 * Mutable holder grouping a message, a URL and content text together.
 */
package com.app.bloomengine.model.view

data class LiscenseModel(
    var message: String,
    var url: String,
    var content: String
)
