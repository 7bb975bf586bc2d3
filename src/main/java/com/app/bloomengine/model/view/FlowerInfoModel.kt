/*
 * Mutable data holder pairing a flower serial string with its name.
 */
package com.app.bloomengine.model.view

data class FlowerInfoModel(
    var serial: String,
    var name: String
)
