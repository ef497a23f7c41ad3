/*
 * Wraps the nullable URL held in a push payload's redirect object.
 */
package com.renvovia.voyo.utils.classes.pushdata

import com.google.gson.annotations.SerializedName

data class PushRedirect(
    @SerializedName("url") val url: String?
)
