/*
 * Runs a flexible in-app update through Google Play Core for one activity. requestUpdate checks
 * whether an update is available and starts the download flow. followUpdate reattaches to an
 * update that is already in progress, and both register the shared install listener. Once the
 * install state reaches DOWNLOADED, the listener or checkUpdateIsNotStalledOnResume shows a
 * snackbar offering to complete the update. Callers should call unregisterListener when they are
 * done.
 */
package com.renvovia.voyo.utils.helpers

import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.renvovia.voyo.R

import io.sentry.Sentry

class AppUpdateHelper(val activity: AppCompatActivity) {

    /**
     * One manager is shared by the info queries, the flow start, listener registration and
     * completeUpdate, so the listener is added and removed on the same instance.
     */
    private val appUpdateManager = AppUpdateManagerFactory.create(activity)
//for flexible update
    val listener = InstallStateUpdatedListener { state ->
        if(state.installStatus() == InstallStatus.DOWNLOADED) popupSnackbarForCompleteUpdate()
    }

    /**
     * registerForActivityResult runs during construction, so AndroidX requires this helper to be
     * created before the activity reaches STARTED.
     */
    val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest> = activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()){
        it.toString()
    }
    fun requestUpdate() {

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                // A null staleness becomes -1 and is skipped. An update first seen 7 or more days
                // ago starts the flow, while one seen 6 days ago does not.
                if((appUpdateInfo.clientVersionStalenessDays()?:-1) >= 7){
                    registerListener()
                    startUpdate(appUpdateInfo, appUpdateManager)
                }

            }
        }
    }

    /**
     * Reattaches the listener when a flexible update was started earlier, so a download that
     * finishes now still shows the snackbar.
     */
    fun followUpdate() {

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                registerListener()

            }
        }
    }
    private fun startUpdate(
        appUpdateInfo: AppUpdateInfo,
        appUpdateManager: AppUpdateManager,
    ) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                activityResultLauncher,
                AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
            )
        } catch (e: Exception) {
            // Failures to launch the flow are reported rather than thrown, so the app keeps
            // running on its current version.
            Sentry.captureException(e)
        }
    }

    fun popupSnackbarForCompleteUpdate() {
        // LENGTH_INDEFINITE keeps the prompt visible until the user acts on it or it is dismissed.
        val snackbar = Snackbar.make(
            activity.findViewById<View>(android.R.id.content),
            activity.getString(R.string.update_downloaded),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(activity.getString(R.string.reboot_action)) {
            appUpdateManager.completeUpdate()
        }
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.secondary_color))
        snackbar.show()
    }

    /**
     * Catches a download that finished while no listener was attached.
     */
    fun checkUpdateIsNotStalledOnResume() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackbarForCompleteUpdate()
                }
            }
    }
    private fun registerListener(){
        appUpdateManager.registerListener(listener)
    }
    fun unregisterListener(){
        appUpdateManager.unregisterListener(listener)
    }
}
