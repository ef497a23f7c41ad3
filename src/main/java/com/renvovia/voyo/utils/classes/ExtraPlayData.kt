/*
 * Bundles nullable playback extras with rootCategoryId, the only field that cannot be null.
 */
package com.renvovia.voyo.utils.classes

data class ExtraPlayData(val vtt: String?,
                         val endCredits: Int?,
                         val rootCategoryId: Int,
                         val episodeTitleLong: String?,
                         val season: String?)
