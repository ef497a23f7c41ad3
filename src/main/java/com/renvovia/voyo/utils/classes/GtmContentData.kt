/*
 * Holds optional string fields that describe content for an analytics event. It can copy them into
 * a Bundle of string entries and can be passed through a Parcel. Parceling writes all ten fields
 * in declaration order, and createFromParcel reads them back by position in that same order, so
 * the two lists must change together. The bundle carries only eight fields: pageEntity and
 * contentCategory travel through the Parcel but are not put in the Bundle.
 */
package com.renvovia.voyo.utils.classes

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class GtmContentData(
    var pageEntity: String? = null,
    var contentCategory: String? = null,
    var actionItem: String? = null,
    var action: String? = null,
    var label: String? = null,
    var contentTitle: String? = null,
    var contentSection: String? = null,
    var contentFilter: String? = null,
    var contentSeason: String? = null,
    var contentEpisode: String? = null,
) : Parcelable{
    /**
     * Each read builds a new Bundle, and a null field is still stored under its key with a null
     * value.
     */
    val bundle: Bundle get() {
        return Bundle().apply {
            putString("action_item", this@GtmContentData.actionItem)
            putString("action", this@GtmContentData.action)
            putString("label", this@GtmContentData.label)
            putString("content_title", this@GtmContentData.contentTitle)
            putString("content_section", this@GtmContentData.contentSection)
            putString("content_filter", this@GtmContentData.contentFilter)
            putString("content_season", this@GtmContentData.contentSeason)
            putString("content_episode", this@GtmContentData.contentEpisode)
        }
    }

    companion object CREATOR : Parcelable.Creator<GtmContentData> {
        override fun createFromParcel(parcel: Parcel): GtmContentData {
            // The arguments are positional and follow the constructor order, which matches the
            // write order in writeToParcel, so reordering either side swaps field values.
            return GtmContentData(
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

        override fun newArray(size: Int): Array<GtmContentData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parceled contents hold no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageEntity)
        parcel.writeString(contentCategory)
        parcel.writeString(actionItem)
        parcel.writeString(action)
        parcel.writeString(label)
        parcel.writeString(contentTitle)
        parcel.writeString(contentSection)
        parcel.writeString(contentFilter)
        parcel.writeString(contentSeason)
        parcel.writeString(contentEpisode)
    }
}
