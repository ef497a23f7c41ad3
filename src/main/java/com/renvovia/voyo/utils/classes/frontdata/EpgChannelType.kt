/*
 * Describes a channel whose id string is required, while its name, current item and icon may be
 * null.
 */
package com.renvovia.voyo.utils.classes.frontdata

data class EpgChannelType (
    val channel: String,
    val channelName: String?,
    val current: EpgSmallItemType?,
    val icon: String?
)
