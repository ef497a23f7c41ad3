/*
 * Holds a push image's title and source, and either one may be null.
 */
package com.renvovia.voyo.utils.classes.pushdata

import com.google.gson.annotations.SerializedName

data class PushImage(
    @SerializedName("title") val title: String?,
    @SerializedName("src") val src: String?
)
