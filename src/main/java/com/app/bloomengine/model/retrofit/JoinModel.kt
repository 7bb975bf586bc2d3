package com.app.bloomengine.model.retrofit

/**
 * Every field is a non-null String, so each must be supplied on construction.
 */
data class JoinModel (
    val MEM_NICK: String, /* 닉네임 */
    val MEM_TOKEN: String, /* 토큰 */
    val MEM_EMAIL: String, /* 이메일 */
    val MEM_PASS: String /* 패스워드 */
)
