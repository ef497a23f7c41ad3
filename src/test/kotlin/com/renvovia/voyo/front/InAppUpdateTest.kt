package com.renvovia.voyo.front

import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The Play in-app update, driven by the library's own FakeAppUpdateManager. The front starts
 * the flow for a flexible update offered for a week or more, and its download ends in the restart
 * snackbar. When the user comes back to the front and a flexible update has been downloaded
 * meanwhile, the restart snackbar appears, and its action installs the update.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [InAppUpdateTest.ShadowAppUpdateManagerFactory::class])
class InAppUpdateTest : StandInTest() {
    /** The app's AppUpdateManagerFactory hands out the test's fake manager. */
    @Implements(AppUpdateManagerFactory::class)
    class ShadowAppUpdateManagerFactory {
        companion object {
            var manager: AppUpdateManager? = null

            @JvmStatic
            @Implementation
            fun create(context: Context): AppUpdateManager = manager!!
        }
    }

    @After
    fun forgetManager() {
        ShadowAppUpdateManagerFactory.manager = null
    }

    private fun restartSnackbar(activity: MainActivity): View? =
        activity.window.decorView.rootView.let { root ->
            fun find(v: View): View? = when {
                v is Snackbar.SnackbarLayout -> v
                v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
                else -> null
            }
            find(root)?.takeIf { texts(it).contains(activity.getString(R.string.update_downloaded)) }
        }

    @Test
    fun anUpdateOfferedForTenDaysStartsTheFlowAndItsDownloadOffersTheRestart() {
        val fake = FakeAppUpdateManager(app)
        ShadowAppUpdateManagerFactory.manager = fake
        fake.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        fake.setClientVersionStalenessDays(10)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitTrue("the update flow") { fake.isConfirmationDialogVisible }
        fake.userAcceptsUpdate()
        fake.downloadStarts()
        assertNull(restartSnackbar(activity))
        fake.downloadCompletes()
        awaitTrue("the restart snackbar") { restartSnackbar(activity) != null }
        assertTrue(texts(restartSnackbar(activity)!!).contains(activity.getString(R.string.reboot_action)))
    }

    @Test
    fun anUpdateDownloadedMeanwhileOffersTheRestartOnReturnAndItsActionInstalls() {
        val fake = FakeAppUpdateManager(app)
        ShadowAppUpdateManagerFactory.manager = fake
        // A flexible update the user accepted is still downloading when the front opens.
        fake.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        fake.startUpdateFlowForResult(fake.appUpdateInfo.result, AppUpdateType.FLEXIBLE, { _, _, _, _, _, _, _ -> }, 1)
        fake.userAcceptsUpdate()
        fake.downloadStarts()

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        awaitTrue("the front") { activity.currentFragment() != null }
        assertNull(restartSnackbar(activity))

        // The download ends while the user is away; on return the restart is offered.
        controller.pause().stop()
        fake.downloadCompletes()
        controller.restart().start().resume()
        awaitTrue("the restart snackbar") { restartSnackbar(activity) != null }
        assertFalse(fake.isInstallSplashScreenVisible)

        restartSnackbar(activity)!!.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertTrue(fake.isInstallSplashScreenVisible)
    }
}
