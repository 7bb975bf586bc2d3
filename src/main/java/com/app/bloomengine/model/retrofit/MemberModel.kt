/*
 * Holds one member record; every field has a default, so an empty instance can be built.
 */
package com.app.bloomengine.model.retrofit

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcel writing and reading are generated from the constructor properties.
 */
@Parcelize
data class MemberModel (
    var MEM_ID: String = "",
    var MEM_SNS_ID: String = "",
    var MEM_SNS_TYPE: String = "",
    var MEM_NICK: String? = "",
    var MEM_EMAIL: String? = "",
    var MEM_TOKEN: String = "",
    var MEM_JOIN_DT: String? = "",
    var BLOOM_YN: String = ""
): Parcelable
