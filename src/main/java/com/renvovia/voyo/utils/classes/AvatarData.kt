package com.renvovia.voyo.utils.classes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One avatar the user can pick for a profile. Parcelable so a list of them can go into the icons
 * dialog's arguments.
 */
@Parcelize
data class AvatarData(
    val url: String?
) : Parcelable
