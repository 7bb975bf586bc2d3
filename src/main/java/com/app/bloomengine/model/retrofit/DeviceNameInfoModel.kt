/*
 * Pairs two nullable strings and makes them Parcelable by writing and reading both in the same
 * fixed order, with BLOOM_YN first.
 */
package com.app.bloomengine.model.retrofit

import android.os.Parcel
import android.os.Parcelable

data class DeviceNameInfoModel(
    var BLOOM_YN: String? = "",
    var DEV_NAME: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(BLOOM_YN)
        parcel.writeString(DEV_NAME)
    }

    companion object CREATOR : Parcelable.Creator<DeviceNameInfoModel> {
        /**
         * The values are read back by position, so changing the order on one side without the
         * other would swap the two values.
         */
        override fun createFromParcel(parcel: Parcel): DeviceNameInfoModel {
            return DeviceNameInfoModel(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeviceNameInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
