/*
 * One photo entry: PTO_ID tied to DEV_ID, with PTO_DT, image and memo as non-null strings.
 */
package com.app.bloomengine.model.retrofit

data class PhotoModel(val DEV_ID : String,
                      val PTO_DT : String,
                      val PTO_ID : String,
                      val PTO_IMG : String,
                      val PTO_MEMO : String
                      )
