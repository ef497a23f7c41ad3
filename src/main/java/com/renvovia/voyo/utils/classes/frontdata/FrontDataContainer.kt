/*
 * Pairs the Data payload with its Extensions as the top-level holder; both fields are required.
 */
package com.renvovia.voyo.utils.classes.frontdata

data class FrontDataContainer(
    val data: Data,
    val extensions: Extensions
)
