/*
 * Mutable data holder pairing a Result string with a WF_SER_NUM string.
 */
package com.app.bloomengine.bloomengine.model

data class SocketModel (var Result: String, var WF_SER_NUM: String)
