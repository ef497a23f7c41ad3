/*
 * Pairs an optional image source with a required caption string.
 */
package com.renvovia.voyo.utils.classes

data class Image(
    val src: String?,
    val caption : String
)
