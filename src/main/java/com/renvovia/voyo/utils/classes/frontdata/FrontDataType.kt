/*
 * Describes one front section; pages is the only non-null field and renderer the only mutable one.
 */
package com.renvovia.voyo.utils.classes.frontdata

data class FrontDataType(
    val dataId: String?,
    val itemTypes: String?,
    val name: String?,
    val pages: Int,
    val payload: List<Payload>?,
    val payloadHash: String?,
    var renderer: String?
)
