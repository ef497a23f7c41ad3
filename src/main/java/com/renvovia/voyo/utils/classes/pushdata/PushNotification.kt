/*
 * Groups four non-null notification strings, mailing, newBody, openUrl and title, each bound by
 * Gson to the JSON key of the same name.
 */
package com.renvovia.voyo.utils.classes.pushdata

import com.google.gson.annotations.SerializedName

data class PushNotification(
    @SerializedName("mailing") val mailing: String,
    @SerializedName("newBody") val newBody: String,
    @SerializedName("openUrl") val openUrl: String,
    @SerializedName("title") val title: String
)
