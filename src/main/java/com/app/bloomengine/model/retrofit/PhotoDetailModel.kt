/*
 * Photo's PTO_ID, image and memo as non-null strings.
 */
package com.app.bloomengine.model.retrofit

data class PhotoDetailModel(val PTO_ID : String,
                            val PTO_IMG : String,
                            val PTO_MEMO : String)
