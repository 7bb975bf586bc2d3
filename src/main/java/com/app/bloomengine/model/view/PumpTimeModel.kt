package com.app.bloomengine.model.view

//급수 시간 설정 리스트
data class PumpTimeModel(
    var time: String,
    var waterLevel: String
)
