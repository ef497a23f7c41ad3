/*
 * Holds an image's id and nullable source; unlike PortraitImage, it is not Parcelable.
 */
package com.renvovia.voyo.utils.classes.frontdata

data class SubmenuImage(
    val id: Int,
    val src: String?
)
