/*
 * Exposes the settings-details navigation actions as companion-object factories. Each forwards its
 * arguments to the same-named NavGraphSettingsDirections function and returns the resulting
 * NavDirections.
 */
package com.renvovia.voyo.fragments

import androidx.navigation.NavDirections
import com.renvovia.voyo.NavGraphSettingsDirections
import com.renvovia.voyo.utils.classes.UserProfile

class SettingsDetailsFragmentDirections private constructor() {
  companion object {
    /**
     * Omitting userProfile forwards null.
     */
    fun openManageProfileFragment(userProfile: UserProfile? = null): NavDirections =
        NavGraphSettingsDirections.openManageProfileFragment(userProfile)

    fun openSettings(): NavDirections = NavGraphSettingsDirections.openSettings()

    fun openSettingsDetails(title: String): NavDirections =
        NavGraphSettingsDirections.openSettingsDetails(title)
  }
}
