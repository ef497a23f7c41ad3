/*
 * Gson model holding the integer runtime from a response's extensions block.
 */
package com.renvovia.voyo.utils.classes.streamdata

import com.google.gson.annotations.SerializedName

data class Extensions(
    @SerializedName("runTime") val runTime : Int
)
