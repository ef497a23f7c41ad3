/*
 * Hosts the settings navigation graph and, on launch, navigates to a details screen chosen by
 * intent extras. A boolean extra opens the notifications section. A pair of deep-link extras
 * selects a section by name, matched without regard to case. Both checks run, so an intent that
 * carries both can navigate twice.
 */
package com.renvovia.voyo.activities

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.renvovia.voyo.NavGraphSettingsDirections
import com.renvovia.voyo.R

class SettingsActivity : AppCompatActivity() {

    /**
     * This is assigned in initViews, which must run after setContentView so that the nav host
     * fragment exists.
     */
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        initViews()
        openIntent(intent)
    }

    private fun initViews() {
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_settings)
    }


    private fun openIntent(intent: Intent) {
        if (intent.getBooleanExtra("openSettingsNotifications", false)) openPushSettings()
        val settingDeepLinkExtra = intent.getStringExtra("setting_deep_link_extra")
        val sectionSettingDeepLinkExtra = intent.getStringExtra("section_setting_deep_link_extra")
        // A section is used only when both deep-link extras are present. The value of
        // setting_deep_link_extra is only checked for null.
        if (settingDeepLinkExtra != null && sectionSettingDeepLinkExtra != null) {
            val sectionSetting = sectionSettingDeepLinkExtra.lowercase()
            // Both sides are lowercased, so any casing of a resource string matches, and the
            // destination receives the resource's own casing. The newsletter deep-link name is the
            // only entry that maps to a different string, mailing_setting.
            val navDestination: String? = when (sectionSetting) {
                getString(R.string.user_account_setting).lowercase() -> getString(R.string.user_account_setting)
                getString(R.string.notifications_setting).lowercase() -> getString(R.string.notifications_setting)
                getString(R.string.devices_setting).lowercase() -> getString(R.string.devices_setting)
                getString(R.string.subscription_setting).lowercase() -> getString(R.string.subscription_setting)
                getString(R.string.play_settings).lowercase() -> getString(R.string.play_settings)
                getString(R.string.newsletter_settings_deeplink).lowercase() -> getString(R.string.mailing_setting)
                getString(R.string.parental_guidance_setting).lowercase() -> getString(R.string.parental_guidance_setting)
                getString(R.string.help_setting).lowercase() -> getString(R.string.help_setting)
                getString(R.string.analytics_setting).lowercase() -> getString(R.string.analytics_setting)
                else -> null
            }
            // An unrecognized section yields null and leaves the start destination in place.
            navDestination?.let {
                val action = NavGraphSettingsDirections.openSettingsDetails(it)
                navController.navigate(action)
            }
        }
    }

    private fun openPushSettings() {
        val pushSettingsSection = getString(R.string.notifications_setting)
        val action =
            NavGraphSettingsDirections.openSettingsDetails(pushSettingsSection)
        navController.navigate(action)
    }
}
