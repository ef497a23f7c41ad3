/*
 * Gson model wrapping the "liveStreams" JSON key; null when the key is absent.
 */
package com.renvovia.voyo.utils.classes.streamdata

import com.google.gson.annotations.SerializedName

data class LiveStreamContainer(
    @SerializedName("liveStreams") val liveStreamContainer: Streams?
)
