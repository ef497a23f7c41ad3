/*
 * Gson model for a push notification's video payload, with the numeric media id as its only
 * non-nullable field.
 */
package com.renvovia.voyo.utils.classes.pushdata

import com.google.gson.annotations.SerializedName

data class PushVideo(
    @SerializedName("mediaId") val mediaId : Int,
    @SerializedName("title") val title : String?,
    @SerializedName("src") val src : String?,
    @SerializedName("showAds") val showAds : Int?,
)
