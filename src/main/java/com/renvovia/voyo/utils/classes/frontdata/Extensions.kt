/*
 * Carries the single non-null runTime integer kept beside Data in FrontDataContainer.
 */
package com.renvovia.voyo.utils.classes.frontdata

data class Extensions(
    val runTime: Int
)
