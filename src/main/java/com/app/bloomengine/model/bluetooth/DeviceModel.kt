/*
 * Pairs a device name with its MAC address and makes the pair Parcelable, writing the name and
 * then the address.
 */
package com.app.bloomengine.model.bluetooth

import android.os.Parcel
import android.os.Parcelable

data class DeviceModel(
    var name: String,
    var macAddr: String
) : Parcelable {
    /**
     * Reads both strings in write order; the !! throws if a null string comes back from the
     * parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(macAddr)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceModel> {
        override fun createFromParcel(parcel: Parcel): DeviceModel {
            return DeviceModel(parcel)
        }

        override fun newArray(size: Int): Array<DeviceModel?> {
            return arrayOfNulls(size)
        }
    }
}
