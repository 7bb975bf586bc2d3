/*
 * Keeps code and message as strings and leaves data as an unparsed Gson JsonElement.
 */
package com.app.bloomengine.model.retrofit

import com.google.gson.JsonElement

data class HellobizResponseBody(
    var code: String,
    var message: String,
    var data: JsonElement
)
