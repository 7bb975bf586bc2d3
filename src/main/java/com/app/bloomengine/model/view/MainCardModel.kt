package com.app.bloomengine.model.view

//메인화면 리스트 (수위, 작동방식)
data class MainCardModel(
    var img: Int,
    var title: String,
    var mode: String?,
    var extra: String?,
    var waterLevel: String
)
