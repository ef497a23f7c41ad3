package com.renvovia.voyo.utils.classes.frontdata

/**
 * The section a front belongs to. voyoCategoryId is the section's root category.
 */
data class SectionType(
    val voyoCategoryId: Int?,
    val title: String?
)
