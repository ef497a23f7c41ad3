/*
 * Holds a category key with an optional subtitle as one plain comparable value.
 */
package com.renvovia.voyo.utils.classes.frontdata

data class VoyoCategoryMeta(
    val voyokey: String,
    val subtitle: String?
)
