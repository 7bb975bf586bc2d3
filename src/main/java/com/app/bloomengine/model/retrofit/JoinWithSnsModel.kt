package com.app.bloomengine.model.retrofit

/**
 * Unlike JoinModel there is no password; all five values are required.
 */
data class JoinWithSnsModel (
    val MEM_SNS_ID: String, /* SNS ID */
    val MEM_SNS_TYPE: String, /* SNS 타입 */
    val MEM_NICK: String, /* 닉네임 */
    val MEM_TOKEN: String, /* 토큰 */
    val MEM_EMAIL: String /* 이메일 */
)
