/*
 * Models the whole push payload, and type, title and clickUrlMobile are non-null. Message and the
 * nested redirect, video, image, article and link objects are nullable, so one payload may carry
 * any mix of them.
 */
package com.renvovia.voyo.utils.classes.pushdata

import com.google.gson.annotations.SerializedName

data class PushObject(
    @SerializedName("redirect") val redirect: PushRedirect?,
    @SerializedName("type") val type: String,
    @SerializedName("clickUrlMobile") val clickUrlMobile: String,
    @SerializedName("title") val title: String,
    @SerializedName("message") val message: String?,
    @SerializedName("video") val video: PushVideo?,
    @SerializedName("image") val image: PushImage?,
    @SerializedName("article") val article: PushArticle?,
    @SerializedName("link") val link: PushLink?,
)
