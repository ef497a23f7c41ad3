package com.renvovia.voyo

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.renvovia.voyo.api.ServerAddress
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/**
 * Base of the job tests: the stand-in server runs for each test and the app's server setting
 * points at it.
 */
abstract class StandInTest {
    protected lateinit var server: StandInServer
    protected val app: globalapp get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        server = StandInServer().start(0)
        System.setProperty(ServerAddress.PROPERTY, server.url())
    }

    /**
     * Robolectric resets Android's own statics between tests, not the material library's
     * SnackbarManager: a snackbar that an earlier test left showing would stay its current one, and
     * this test's snackbars would wait behind it.
     */
    @Before
    fun forgetEarlierSnackbars() {
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stopServer() {
        System.clearProperty(ServerAddress.PROPERTY)
        server.close()
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The text of the snackbar (SnackbarHelper) the activity shows, or null. */
    protected fun snackbarText(activity: Activity): String? =
        activity.window.decorView.findViewById<TextView>(R.id.snackbarText)?.text?.toString()
}
