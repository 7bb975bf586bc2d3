/*
 * One seed entry: SEE_ID, SEE_NAME, SEE_SERIAL, SEE_CLR_NM, image and info URL, all as non-null
 * strings.
 */
package com.app.bloomengine.model.retrofit

data class SeedListModel(val SEE_CLR_NM : String,
                         val SEE_ID : String,
                         val SEE_IMG : String,
                         val SEE_INFO_URL : String,
                         val SEE_NAME : String,
                         val SEE_SERIAL : String)
