/*
 * Builds navigation actions out of the settings screen: one local action to the details screen
 * that carries a title, and helpers that forward to the settings graph's global actions.
 */
package com.renvovia.voyo.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renvovia.voyo.NavGraphSettingsDirections
import com.renvovia.voyo.R
import com.renvovia.voyo.utils.classes.UserProfile

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionSettingsFragmentToSettingsDetailsFragment(title: String): NavDirections =
        ActionSettingsFragmentToSettingsDetailsFragment(title)

    fun openManageProfileFragment(userProfile: UserProfile? = null): NavDirections =
        NavGraphSettingsDirections.openManageProfileFragment(userProfile)

    fun openSettings(): NavDirections = NavGraphSettingsDirections.openSettings()

    fun openSettingsDetails(title: String): NavDirections =
        NavGraphSettingsDirections.openSettingsDetails(title)
  }

  /**
   * As a data class, two instances with equal titles compare equal.
   */
  private data class ActionSettingsFragmentToSettingsDetailsFragment(
    public val title: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_settingsFragment_to_settingsDetailsFragment

    /**
     * Builds a new Bundle on each read, with the title stored under the key "title".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        return result
      }
  }
}
