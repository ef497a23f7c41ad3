/*
 * Carries an article's id, title, source, section, desktop URL and plain URL, each filled by Gson
 * from the JSON key of the same name.
 */
package com.renvovia.voyo.utils.classes.pushdata

import com.google.gson.annotations.SerializedName

data class PushArticle(
    @SerializedName("articleId") val articleId: Int,
    @SerializedName("title") val title: String,
    @SerializedName("src") val src: String,
    @SerializedName("section") val section: String,
    @SerializedName("desktopUrl") val desktopUrl: String,
    @SerializedName("url") val url: String
)
