package com.renvovia.voyo.settings

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.renvovia.voyo.R
import com.renvovia.voyo.api.ServerAddress
import com.renvovia.voyo.compose.login.LoginRepository
import com.renvovia.voyo.globalapp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.time.Duration

/**
 * Base of the settings, push, websocket and deep-link job tests: the stand-in server runs for each
 * test and the app's server setting points at it.
 */
abstract class StandInTest {
    protected lateinit var server: StandInServer
    protected val app: globalapp get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        server = StandInServer().start(0)
        System.setProperty(ServerAddress.PROPERTY, server.url())
    }

    @After
    fun stopServer() {
        System.clearProperty(ServerAddress.PROPERTY)
        server.close()
    }

    /** Logs in through the app's own login, which keeps the session as the login screen does. */
    protected fun logIn(email: String, password: String) {
        runBlocking { LoginRepository(app).login(email, password) }
    }

    /** Runs the main looper until [done] holds; the server's answers come on OkHttp's threads. */
    protected fun awaitTrue(what: String, timeoutMs: Long = 8000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The texts of the shown TextViews under [root]. */
    protected fun texts(root: View): List<String> = when {
        root.visibility != View.VISIBLE -> emptyList()
        root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** The text of the snackbar (SnackbarHelper) the activity shows, or null. */
    protected fun snackbarText(activity: Activity): String? =
        activity.window.decorView.findViewById<TextView>(R.id.snackbarText)?.text?.toString()
}
