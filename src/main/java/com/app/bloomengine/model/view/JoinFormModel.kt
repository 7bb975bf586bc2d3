/*
 * Mutable holder for join form input: name, email, password and its confirmation.
 */
package com.app.bloomengine.model.view

data class JoinFormModel(
    var name: String,
    var email: String,
    var pw: String,
    var pwCheck: String
)
