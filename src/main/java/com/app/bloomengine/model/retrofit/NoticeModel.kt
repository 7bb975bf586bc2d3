/*
 * Notice record of five nullable strings that Android can flatten into a Parcel and rebuild
 * through CREATOR.
 */
package com.app.bloomengine.model.retrofit

import android.os.Parcel
import android.os.Parcelable

data class NoticeModel(
    var NOTI_ID:String? = "",
    var NOTI_TITLE:String? = "",
    var NOTI_DT:String? = "",
    var NOTI_IMG_URL:String? = "",
    var NOTI_CONTENT:String? = "",
) : Parcelable {

    /**
     * Writes fields in constructor order; createFromParcel reads them back by position, so
     * reordering either side swaps values between fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(NOTI_ID)
        parcel.writeString(NOTI_TITLE)
        parcel.writeString(NOTI_DT)
        parcel.writeString(NOTI_IMG_URL)
        parcel.writeString(NOTI_CONTENT)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoticeModel> {
        /**
         * A null written by writeString reads back as null, not as the empty-string default.
         */
        override fun createFromParcel(parcel: Parcel): NoticeModel {
            return NoticeModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NoticeModel?> {
            return arrayOfNulls(size)
        }
    }
}
