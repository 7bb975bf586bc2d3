/*
 * Holds seed details and makes them Parcelable so they can be passed between Android components.
 * writeToParcel and createFromParcel must handle the eight string fields in exactly the same
 * order.
 */
package com.app.bloomengine.model.view

import android.os.Parcel
import android.os.Parcelable

data class SeedInfoModel(
    var seedSerial: String? = "",
    var name: String? = "",
    var SEE_INFO_URL: String? = "",

    var SEE_ID: String? = "",
    var SEE_SERIAL: String? = "",
    var SEE_NAME: String? = "",
    var SEE_CLR_NM: String? = "",
    var SEE_IMG: String? = ""
) : Parcelable {

    /**
     * Writes the fields in declaration order, and createFromParcel reads them back by position. A
     * new field has to be added at the same position in both methods, or every later value shifts
     * into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(seedSerial)
        parcel.writeString(name)
        parcel.writeString(SEE_INFO_URL)
        parcel.writeString(SEE_ID)
        parcel.writeString(SEE_SERIAL)
        parcel.writeString(SEE_NAME)
        parcel.writeString(SEE_CLR_NM)
        parcel.writeString(SEE_IMG)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparceling. readString may return null, which the nullable fields accept, so a
     * restored object can hold null where the defaults were empty strings.
     */
    companion object CREATOR : Parcelable.Creator<SeedInfoModel> {
        override fun createFromParcel(parcel: Parcel): SeedInfoModel {
            return SeedInfoModel(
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

        override fun newArray(size: Int): Array<SeedInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
