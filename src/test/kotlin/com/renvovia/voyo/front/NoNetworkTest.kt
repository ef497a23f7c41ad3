/*
 * Checks the no-network screen and its retry with two StandInServer instances, switched through
 * the ServerAddress system property. Setup logs in and sets a profile while the first server
 * answers, then closes that server, so the front's load fails once MainActivity starts. The test
 * then starts a fresh server, points the property at it and clicks retry. It does not extend
 * StandInTest, so it runs and stops its own servers and clears the property after each test.
 */
package com.renvovia.voyo.front

import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.renvovia.voyo.R
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.adapters.HomeSplashAdapter
import com.renvovia.voyo.api.ServerAddress
import com.renvovia.voyo.fragments.HomeFragment
import com.renvovia.voyo.fragments.NoNetworkFragment
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.UserProfile
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/**
 * When the front can't be loaded the no-network screen opens; once the server answers again,
 * its retry button brings the home page back.
 */
@RunWith(RobolectricTestRunner::class)
class NoNetworkTest {
    /**
     * Holds only the second server so that stopServer can close it. It stays null if the test
     * fails before starting that server.
     */
    private var server: StandInServer? = null
    private val app get() = ApplicationProvider.getApplicationContext<globalapp>()

    @Before
    fun logInWhileTheServerAnswers() {
        // Port 0 lets the system choose a free port, and url() gives the address that goes into
        // the property.
        val first = StandInServer().start(0)
        System.setProperty(ServerAddress.PROPERTY, first.url())
        onlineWithInternet(app)
        logIn(app, "ana@example.com", "geslo123")
        // The profile is set directly on the app object, with no picker screen.
        app.activeProfile = UserProfile("normal", "Ana", "avatar-1")
        // From now on nothing answers at that address.
        first.close()
    }

    @After
    fun stopServer() {
        System.clearProperty(ServerAddress.PROPERTY)
        server?.close()
    }

    @Test
    fun aFrontThatCantLoadOpensTheNoNetworkScreenAndRetryReturnsHome() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitTrue("the no-network screen") { activity.currentFragment() is NoNetworkFragment }

        // The new server gets its own port, so the property must be set again before retry or the
        // app would keep calling the closed address.
        val answering = StandInServer().start(0).also { server = it }
        System.setProperty(ServerAddress.PROPERTY, answering.url())
        activity.findViewById<View>(R.id.infoTryAgainButton).performClick()

        awaitTrue("the home page with the front's rows") {
            val rows = activity.findViewById<RecyclerView>(R.id.homeRecycler)?.adapter as? ConcatAdapter
            // The first adapter being a HomeSplashAdapter shows that the front's rows loaded, not
            // only that the home fragment came back.
            activity.currentFragment() is HomeFragment && rows?.adapters?.firstOrNull() is HomeSplashAdapter
        }
    }
}
