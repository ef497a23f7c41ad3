/*
 * Wraps one non-null FrontType under the field name front.
 */
package com.renvovia.voyo.utils.classes.frontdata

data class Data(
    val front: FrontType
)
