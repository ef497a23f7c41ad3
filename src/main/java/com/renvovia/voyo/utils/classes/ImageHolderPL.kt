/*
 * Holds optional portrait and landscape image sources and makes them parcelable. writeToParcel
 * writes portrait, then landscape, and createFromParcel reads two strings back in that same order,
 * so the positional constructor call depends on that sequence.
 */
package com.renvovia.voyo.utils.classes

import android.os.Parcel
import android.os.Parcelable

data class ImageHolderPL(
    var portraitSrc: String?,
    var landscapeSrc: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ImageHolderPL> {
        override fun createFromParcel(parcel: Parcel): ImageHolderPL {
            return ImageHolderPL(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ImageHolderPL?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(portraitSrc)
        parcel.writeString(landscapeSrc)
    }
}
