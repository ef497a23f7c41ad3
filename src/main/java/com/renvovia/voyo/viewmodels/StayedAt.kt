/*
 * Holds an id, a percent and a duration, and reports whether any of the three differs from another
 * instance.
 */
package com.renvovia.voyo.viewmodels

data class StayedAt(
    val id: String = "",
    val percent: Int = 0,
    val duration: Int = 0,
) {
    fun isNotSame(previousStayedAt: StayedAt): Boolean {
        return this.id != previousStayedAt.id || this.percent != previousStayedAt.percent || this.duration != previousStayedAt.duration
    }
}
