/*
 * Image reference for a stream that Gson fills from JSON and that an Android Parcel can carry. The
 * parcel holds only src, so writeToParcel and createFromParcel stay in step as long as both touch
 * that one string.
 */
package com.renvovia.voyo.utils.classes.streamdata

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ImageStream(
    @SerializedName("src") var src: String,
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(src)
    }

    companion object CREATOR : Parcelable.Creator<ImageStream> {
        override fun createFromParcel(parcel: Parcel): ImageStream {
            // Reading asserts non-null, so a parcel holding a null string here throws instead of
            // building an ImageStream.
            return ImageStream(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ImageStream?> {
            return arrayOfNulls(size)
        }
    }
}
