package com.renvovia.voyo.kids

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.voyo.R
import com.renvovia.voyo.activities.ProfilesActivity
import com.renvovia.voyo.compose.login.LoginRepository
import com.renvovia.voyo.globalapp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Shared by the kids (J25), education (J26) and PDF worksheet (J27) tests.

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
    fail("timed out waiting for $what; shown: ${shown()}")
}

/**
 * Logs in through the app's own login, opens the launcher and picks the profile [name] there; the
 * intent of the front the pick starts.
 */
fun pickProfile(app: globalapp, email: String, password: String, name: String): Intent {
    runBlocking { LoginRepository(app).login(email, password) }
    val profiles = Robolectric.buildActivity(ProfilesActivity::class.java).setup().get()
    val recycler = profiles.findViewById<RecyclerView>(R.id.profileRecycler)
    var card: View? = null
    awaitTrue("the profile $name") {
        card = (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.titleProfile).text.toString() == name }
        card != null
    }
    card!!.performClick()
    awaitTrue("the front of $name") { shadowOf(profiles).peekNextStartedActivity() != null }
    return shadowOf(profiles).nextStartedActivity
}

/** Every view under [root] with [id], in layout order. */
fun viewsWithId(root: View, id: Int): List<View> = when {
    root.id == id -> listOf(root)
    root is ViewGroup -> (0 until root.childCount).flatMap { viewsWithId(root.getChildAt(it), id) }
    else -> emptyList()
}

/** The texts of the shown views with [id] under [root], in layout order. */
fun textsWithId(root: View, id: Int): List<String> =
    viewsWithId(root, id).filter { it.isShown }.map { (it as TextView).text.toString() }
