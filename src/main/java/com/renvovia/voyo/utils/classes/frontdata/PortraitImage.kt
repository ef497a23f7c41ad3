package com.renvovia.voyo.utils.classes.frontdata

import android.os.Parcel
import android.os.Parcelable

/**
 * Portrait image of a front item. Parcelable by hand, with a CREATOR that Kotlin code can reach,
 * because LiveStream writes and reads it inside its own parcel.
 */
data class PortraitImage(
    val id: Int,
    val src: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(src)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PortraitImage> = object : Parcelable.Creator<PortraitImage> {
            override fun createFromParcel(parcel: Parcel): PortraitImage {
                return PortraitImage(parcel.readInt(), parcel.readString())
            }

            override fun newArray(size: Int): Array<PortraitImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
