/*
 * Parcelable holder of a stream URL with an optional DRM token and ad breaks.
 */
package com.renvovia.voyo.utils

import android.os.Parcelable
import com.renvovia.voyo.utils.classes.AdBreak
import kotlinx.parcelize.Parcelize

@Parcelize
data class UrlTokenData(
    var url: String,
    var drmToken: String?,
    val adBreaks: ArrayList<AdBreak>? = null
) : Parcelable {

    /**
     * Leaves both the token and the ad breaks null.
     */
    constructor(url: String) : this(url, null)

    override fun toString(): String {
        return "url: $url and token: $drmToken"
    }

}
