package com.renvovia.voyo.kids

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.voyo.R
import com.renvovia.voyo.activities.ProfilesActivity
import com.renvovia.voyo.front.awaitTrue
import com.renvovia.voyo.front.logIn
import com.renvovia.voyo.front.viewsWithId
import com.renvovia.voyo.globalapp
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// Shared by the kids, education and PDF worksheet tests.

/**
 * Logs in through the app's own login, opens the launcher and picks the profile [name] there; the
 * intent of the front the pick starts.
 */
fun pickProfile(app: globalapp, email: String, password: String, name: String): Intent {
    logIn(app, email, password)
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

/** The texts of the shown views with [id] under [root], in layout order. */
fun textsWithId(root: View, id: Int): List<String> =
    viewsWithId(root, id).filter { it.isShown }.map { (it as TextView).text.toString() }
