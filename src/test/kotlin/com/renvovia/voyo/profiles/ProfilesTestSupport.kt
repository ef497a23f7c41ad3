package com.renvovia.voyo.profiles

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.coroutines.await
import com.renvovia.voyo.ProfilesQuery
import com.renvovia.voyo.R
import com.renvovia.voyo.api.apolloClient
import com.renvovia.voyo.compose.login.LoginRepository
import com.renvovia.voyo.globalapp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper (posted work, frames) until [done] holds; Apollo answers come on OkHttp threads. */
fun awaitTrue(what: String, timeoutMs: Long = 8000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(10)
    }
    fail("timed out waiting for $what")
}

/** Logs in through the app's own login (LoginRepository stores the session as the login screen does). */
fun logIn(app: globalapp, email: String, password: String) {
    runBlocking { LoginRepository(app).login(email, password) }
}

/** The profile names the server holds for the stored token, asked through the app's client. */
fun serverProfileNames(): List<String> = runBlocking {
    apolloClient.query(ProfilesQuery.builder().build()).await()
        .data!!.userProfiles()!!.profiles()!!.map { it.name()!! }
}

/** The profile cards a profile list shows: name to card. */
fun cards(recycler: RecyclerView): Map<String, View> =
    (0 until recycler.childCount).map { recycler.getChildAt(it) }
        .associateBy { it.findViewById<TextView>(R.id.titleProfile).text.toString() }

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
