package com.renvovia.voyo.utils.classes.frontdata

/**
 * One front (a section's page of boxes). data is a var because later pages are appended to it;
 * nbDataParts says how many pages the front has.
 */
data class FrontType(
    var data: List<FrontDataType>?,
    val nbDataParts: Int?,
    val url: String?,
    val section: SectionType?
)
