/*
 * Holds a push link's URL, its text and an isVisitorSettings flag, each read by Gson from a
 * matching JSON key.
 */
package com.renvovia.voyo.utils.classes.pushdata

import com.google.gson.annotations.SerializedName

data class PushLink(
    @SerializedName("url") val url: String,
    @SerializedName("text") val text: String,
    @SerializedName("isVisitorSettings") val isVisitorSettings: Boolean
)
