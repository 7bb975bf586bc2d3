/*
 * Holds the current device's state and its flower information, and lets it pass between Android
 * components as a Parcelable. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. The nested DeviceInfoModel always comes last in that order.
 */
package com.app.bloomengine.model.bluetooth

import android.os.Parcel
import android.os.Parcelable

import com.app.bloomengine.model.retrofit.DeviceInfoModel

data class CurrentDeviceModel(
    var deviceType: String? = "",
    var deviceConnected: Boolean? = false,
    var currentLed: String? = "",
    var currentLedInt: Int? = 0,
    var currentMode: String? = "",
    var currentModeInt: Int? = 0,
    var currentLock: String? = "",
    var currentLockInt: Int? = 0,
    var serialNumber: String? = "",
    var flowerInfo: DeviceInfoModel = DeviceInfoModel()
) : Parcelable{
    /**
     * Reads each nullable flag first: 0 gives null, otherwise the next int is the value. For
     * example, reading 1 then 0 yields deviceConnected false, and a lone 0 yields null.
     */
    constructor(
        parcel: Parcel
    ) : this(
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readString(),
        DeviceInfoModel.CREATOR.createFromParcel(parcel)
    )

    // Nullable values are preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(deviceType)
            // Encodes the Boolean as an int after the flag, so true writes 1,1, false writes 1,0
            // and null writes 0.
            deviceConnected?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
            writeString(currentLed)
            currentLedInt?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeString(currentMode)
            currentModeInt?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeString(currentLock)
            currentLockInt?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeString(serialNumber)
            // flowerInfo is non-null, so it is written without a flag and is read back through
            // DeviceInfoModel.CREATOR.
            flowerInfo.writeToParcel(parcel, 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CurrentDeviceModel> {

        override fun createFromParcel(parcel: Parcel): CurrentDeviceModel {
            return CurrentDeviceModel(parcel)
        }

        override fun newArray(size: Int): Array<CurrentDeviceModel?> {
            return arrayOfNulls(size)
        }
    }
}
