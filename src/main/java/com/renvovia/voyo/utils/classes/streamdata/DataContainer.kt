/*
 * Gson wrapper for a stream response, pairing optional live stream data with its extensions block.
 */
package com.renvovia.voyo.utils.classes.streamdata

import com.google.gson.annotations.SerializedName

data class DataContainer(
    @SerializedName("data") val data : LiveStreamContainer?,
    @SerializedName("extensions") val extensions : Extensions,
)
