/*
 * Checks under Robolectric that the manifest gives globalapp as the application and
 * ProfilesActivity as the launcher activity, and that the launch intent brings that activity to
 * RESUMED.
 */
package com.renvovia.voyo

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.renvovia.voyo.activities.ProfilesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherFromTheManifestReachesResumed() {
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertTrue(app is globalapp)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(ProfilesActivity::class.java.name, launch.component!!.className)
        // use closes the scenario, which finishes the activity once its state has been checked.
        ActivityScenario.launch<ProfilesActivity>(launch).use { scenario ->
            assertEquals(Lifecycle.State.RESUMED, scenario.state)
        }
    }
}
