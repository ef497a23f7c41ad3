package com.renvovia.voyo.utils.classes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One entry of the browse menu: the section it opens and the name shown for it. Parcelable
 * because the menu travels as a navigation argument.
 */
@Parcelize
data class MenuType(
    val sectionId: String?,
    val name: String?
) : Parcelable
