package com.renvovia.voyo.player

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.voyo.activities.PlayerActivity
import com.renvovia.voyo.front.awaitStarted
import com.renvovia.voyo.front.awaitTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Scrolls [recycler] row by row until a view with [id] is laid out, and returns it. */
fun <T : View> findRow(recycler: RecyclerView, id: Int): T {
    var found: T? = null
    awaitTrue("a row holding view ${recycler.resources.getResourceEntryName(id)}") {
        found = recycler.findViewById(id)
        if (found == null) {
            val last = (0 until recycler.childCount).maxOfOrNull { recycler.getChildAdapterPosition(recycler.getChildAt(it)) } ?: -1
            if (last + 1 < (recycler.adapter?.itemCount ?: 0)) recycler.scrollToPosition(last + 1)
        }
        found != null
    }
    return found!!
}

/** The next of the app's own activities [from] starts (system screens such as the permission request are passed over). */
fun nextStarted(from: Activity, what: String): Intent =
    from.awaitStarted(what) { it.component?.packageName == from.packageName }

/** Starts the PlayerActivity [intent] asks for, as the system would, and waits for its player to hold an item. */
fun startPlayer(intent: Intent): ActivityController<PlayerActivity> {
    val controller = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
    awaitTrue("the player's media item") { controller.get().getPlayer()?.currentMediaItem != null }
    return controller
}

val ExoPlayer.uri: String? get() = currentMediaItem?.localConfiguration?.uri?.toString()

