/*
 * Carries one device record as eleven nullable strings, each defaulting to empty, and lets it pass
 * through an Android Parcel. writeToParcel writes the fields one after another, and
 * CREATOR.createFromParcel reads them back by position into the constructor, so both lists must
 * stay in the same order. Adding, removing or reordering a field means changing both places
 * together.
 */
package com.app.bloomengine.model.retrofit

import android.os.Parcel
import android.os.Parcelable

data class DeviceInfoModel(
    var DEV_ID: String? = "",
    var DEV_MAC: String? = "",
    var DEV_NAME: String? = "",
    var DEV_SERIAL: String? = "",
    var SEE_NAME: String? = "",
    var SEE_ID: String? = "",
    var SEE_SERIAL: String? = "",
    var SEE_INFO_URL: String? = "",
    var DEV_TYPE: String? = "",
    var DEV_CON_STATE: String? = "",
    var DEV_RESULT: String? = ""
) : Parcelable {
    /**
     * Zero means the parcel carries no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(DEV_ID)
        parcel.writeString(DEV_MAC)
        parcel.writeString(DEV_NAME)
        parcel.writeString(DEV_SERIAL)
        parcel.writeString(SEE_NAME)
        parcel.writeString(SEE_ID)
        parcel.writeString(SEE_SERIAL)
        parcel.writeString(SEE_INFO_URL)
        parcel.writeString(DEV_TYPE)
        parcel.writeString(DEV_CON_STATE)
        parcel.writeString(DEV_RESULT)
    }

    companion object CREATOR : Parcelable.Creator<DeviceInfoModel> {
        override fun createFromParcel(parcel: Parcel): DeviceInfoModel {
            // Each readString call takes the next value in write order, and a null that was
            // written comes back as null.
            return DeviceInfoModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeviceInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
