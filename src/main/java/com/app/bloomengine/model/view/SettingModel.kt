package com.app.bloomengine.model.view

// 공통 사용 모델
data class SettingModel (
    var title: String,
    var name: String?,
)
