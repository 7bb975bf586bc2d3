/*
 * Holds one message record; all six non-null string fields must be passed in.
 */
package com.app.bloomengine.model.retrofit

data class MessageInfoModel (
    var MSG_ID: String,
    var MSG_TITLE: String,
    var MSG_CONTENTS: String,
    var MSG_TYPE: String,
    var MSG_DT: String,
    var DEV_NAME: String
)
