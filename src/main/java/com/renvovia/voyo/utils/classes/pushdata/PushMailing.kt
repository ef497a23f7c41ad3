/*
 * Holds a push mailing's title and color, both nullable strings.
 */
package com.renvovia.voyo.utils.classes.pushdata

import com.google.gson.annotations.SerializedName

data class PushMailing(
    @SerializedName("title") val title: String?,
    @SerializedName("color") val color: String?
)
