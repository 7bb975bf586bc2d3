/*
 * Carries a pot entry's type, name, availability text and optional Bluetooth device, and flattens
 * it into a Parcel for Android. writeToParcel and CREATOR must stay in step: three strings, then
 * an int flag, then the device only when the flag is nonzero.
 */
package com.app.bloomengine.model.view

import android.bluetooth.BluetoothDevice
import android.os.Parcel
import android.os.Parcelable

//화분 연결 리스트
data class PotSearchModel(
    var type: String = "",
    var name: String = "",
    var available: String = "",
    var device: BluetoothDevice?=null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(available)
        // The int flag tells the reader whether device bytes follow.
        if (device != null) {
            parcel.writeInt(1) // Non-null marker
            device?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0) // Null marker
        }
    }

    companion object CREATOR : Parcelable.Creator<PotSearchModel> {
        /**
         * The non-null assertions throw if a string slot reads back null.
         */
        override fun createFromParcel(parcel: Parcel): PotSearchModel {
            return PotSearchModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) {
                    BluetoothDevice.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<PotSearchModel?> {
            return arrayOfNulls(size)
        }
    }

}
