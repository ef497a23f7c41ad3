package com.renvovia.voyo.utils.classes.frontdata

/**
 * The item a category starts with, by id.
 */
data class StartWith(
    val id: Int?
)
