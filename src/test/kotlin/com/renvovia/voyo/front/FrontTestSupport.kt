package com.renvovia.voyo.front

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.voyo.R
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.activities.SettingsActivity
import com.renvovia.voyo.compose.login.LoginRepository
import com.renvovia.voyo.globalapp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StandInServer
import java.time.Duration

/**
 * Runs the main looper (posted work, frames) until [done] holds; Apollo and OkHttp answer on their
 * own threads. A timeout reports [shown], what was there instead.
 */
fun awaitTrue(what: String, timeoutMs: Long = 8000, shown: () -> Any? = { null }, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(10)
    }
    fail("timed out waiting for $what" + (shown()?.let { "; shown: $it" } ?: ""))
}

/**
 * Robolectric's device is online, but its network does not say it reaches the internet, which
 * the app checks before playing or opening a screen: the network is given that capability here.
 */
fun onlineWithInternet(app: globalapp) {
    val manager = app.getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
}

/** Logs in through the app's own login, which stores the session as the login screen does. */
fun logIn(app: globalapp, email: String, password: String) {
    runBlocking { LoginRepository(app).login(email, password) }
}

/**
 * The next activity this one starts that [matches], skipping others (the main front also asks for
 * the permission to notify).
 */
fun Activity.awaitStarted(what: String, matches: (Intent) -> Boolean): Intent {
    var started: Intent? = null
    awaitTrue(what) {
        shadowOf(this).nextStartedActivity?.let { if (matches(it)) started = it }
        started != null
    }
    return started!!
}

/** The fragment the main front shows. */
fun MainActivity.currentFragment(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

/** The page the settings screen shows. */
fun SettingsActivity.currentFragment(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_settings) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

/** Every view under [root] with [id], in layout order. */
fun viewsWithId(root: View, id: Int): List<View> = when {
    root.id == id -> listOf(root)
    root is ViewGroup -> (0 until root.childCount).flatMap { viewsWithId(root.getChildAt(it), id) }
    else -> emptyList()
}

/** The texts of the shown TextViews under [root]. */
fun texts(root: View): List<String> = when {
    root.visibility != View.VISIBLE -> emptyList()
    root is TextView -> listOf(root.text.toString())
    root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
    else -> emptyList()
}

/** The texts of the list's row at [position], once it is laid out there. */
fun rowTexts(recycler: RecyclerView, position: Int): List<String> {
    recycler.scrollToPosition(position)
    var row: List<String> = emptyList()
    awaitTrue("row $position") {
        row = recycler.findViewHolderForAdapterPosition(position)?.itemView?.let { texts(it) } ?: emptyList()
        row.isNotEmpty()
    }
    return row
}

/** The requests the server got so far (waiting briefly for each), as "path?query" lines. */
fun drainRequests(server: StandInServer): List<String> {
    val out = ArrayList<String>()
    while (true) {
        val request = server.takeRequest(50) ?: return out
        out.add(request.requestUrl.toString() + "\n" + request.body.readUtf8())
    }
}
