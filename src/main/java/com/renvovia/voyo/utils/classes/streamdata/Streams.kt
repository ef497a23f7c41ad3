/*
 * Gson model holding the "streams" JSON array as a nullable list of LiveStream.
 */
package com.renvovia.voyo.utils.classes.streamdata

import com.google.gson.annotations.SerializedName

data class Streams(
    @SerializedName("streams") val streams:List<LiveStream>?
)
