/*
 * Lists the navigation actions reachable from the manage-profile screen. Each one delegates to
 * NavGraphSettingsDirections, which defines the destinations and their arguments.
 */
package com.renvovia.voyo.fragments

import androidx.navigation.NavDirections
import com.renvovia.voyo.NavGraphSettingsDirections
import com.renvovia.voyo.utils.classes.UserProfile

class ManageProfileFragmentDirections private constructor() {
  companion object {
    fun openSettings(): NavDirections = NavGraphSettingsDirections.openSettings()

    fun openSettingsDetails(title: String): NavDirections =
        NavGraphSettingsDirections.openSettingsDetails(title)

    /**
     * The null default opens the screen with no profile argument.
     */
    fun openManageProfileFragment(userProfile: UserProfile? = null): NavDirections =
        NavGraphSettingsDirections.openManageProfileFragment(userProfile)
  }
}
