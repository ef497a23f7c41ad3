/*
 * Creates the navigation actions that leave the profile settings screen. Actions that belong to
 * this screen are built locally: one carries a title argument, and the others carry none. The rest
 * delegate to NavGraphSettingsDirections.
 */
package com.renvovia.voyo.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvovia.voyo.NavGraphSettingsDirections
import com.renvovia.voyo.R
import com.renvovia.voyo.utils.classes.UserProfile

class ProfileSettingsFragmentDirections private constructor() {
    /**
     * Pairs a fixed action id with one title argument and is exposed only as NavDirections through
     * the companion factory.
     */
    private data class ActionProfileSettingsFragmentToSettingsDetailsFragment(val title: String) : NavDirections {
        override val actionId: Int = R.id.action_profileSettingsFragment_to_settingsDetailsFragment

        /**
         * Builds a new Bundle on every access instead of caching one, so callers never share or
         * mutate a stored bundle.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                return result
            }
    }

    companion object {
        /**
         * Callers see only the NavDirections interface, because the concrete class is private.
         */
        fun actionProfileSettingsFragmentToSettingsDetailsFragment(title: String): NavDirections =
                ActionProfileSettingsFragmentToSettingsDetailsFragment(
                        title 
                        )

        /**
         * These actions carry only an action id and no arguments.
         */
        fun actionProfileSettingsFragmentToManageMyProfilesFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_profileSettingsFragment_to_manageMyProfilesFragment)

        fun actionProfileSettingsFragmentToSettingsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_profileSettingsFragment_to_settingsFragment)

        /**
         * userProfile defaults to null and is forwarded unchanged.
         */
        fun openManageProfileFragment(userProfile: UserProfile? = null): NavDirections =
                NavGraphSettingsDirections.openManageProfileFragment(
                        userProfile 
                        )

        fun openSettings(): NavDirections =
                NavGraphSettingsDirections.openSettings()

        /**
         * Uses the shared settings graph's action rather than this screen's own action, although
         * both take the same title argument.
         */
        fun openSettingsDetails(title: String): NavDirections =
                NavGraphSettingsDirections.openSettingsDetails(
                        title 
                        )
    }
}
