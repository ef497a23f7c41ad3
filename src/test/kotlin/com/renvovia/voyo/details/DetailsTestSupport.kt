package com.renvovia.voyo.details

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.apollographql.apollo.coroutines.await
import com.renvovia.voyo.BookmarkProgressQuery
import com.renvovia.voyo.R
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.api.ServerAddress
import com.renvovia.voyo.api.getApolloClient
import com.renvovia.voyo.front.awaitTrue
import com.renvovia.voyo.front.onlineWithInternet
import com.renvovia.voyo.utils.classes.InitDescriptionData
import kotlinx.coroutines.runBlocking
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import stubs.server.StandInServer

/*
 * What the tests of the detail screens, the TV guide and search share: the main front started
 * online, the home page's posters, the texts a screen shows, and the server's side of things.
 */

/**
 * Fails the test with the first exception the main thread left uncaught: a device ends the app on
 * it, Robolectric only prints it (one thrown in a lifecycle scope's coroutine, for example).
 */
class FailOnUncaught : TestRule {
    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() {
            val thread = Thread.currentThread()
            var uncaught: Throwable? = null
            thread.setUncaughtExceptionHandler { _, e -> if (uncaught == null) uncaught = e }
            try { base.evaluate() } finally { thread.uncaughtExceptionHandler = null }
            uncaught?.let { throw it }
        }
    }
}

/** Starts the main front, as picking a normal profile does, online, and waits for the home page's rows. */
fun startMainFront(): MainActivity {
    onlineWithInternet(ApplicationProvider.getApplicationContext())
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val home = activity.findViewById<RecyclerView>(R.id.homeRecycler)
    awaitTrue("the home rows") { (home.adapter?.itemCount ?: 0) > 1 }
    return activity
}

/** Opens a title as the app's other ways in do (similar titles, search): through showVidOrCat. */
fun MainActivity.openTitle(id: String) {
    showVidOrCat(InitDescriptionData(id), null)
}

/** Taps the poster at [position] of the home row titled [rowTitle], as the user does. */
fun MainActivity.tapHomePoster(rowTitle: String, position: Int) {
    val home = findViewById<RecyclerView>(R.id.homeRecycler)
    var row: RecyclerView? = null
    awaitTrue("the row $rowTitle") {
        row = (0 until home.childCount).map { home.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.carouselTitle)?.text?.toString() == rowTitle }
            ?.findViewById(R.id.carouselRecycler)
        if (row == null) home.scrollBy(0, 400)
        row != null
    }
    val posters = row!!
    posters.scrollToPosition(position)
    awaitTrue("poster $position of $rowTitle") { posters.findViewHolderForAdapterPosition(position) != null }
    posters.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** The list of the detail screen shown (header, seasons, episodes, similar titles). */
fun MainActivity.detailsList(): RecyclerView = findViewById(R.id.downloadContainer)

/** The texts of the views with [id] under [root] that are shown. */
fun shownTexts(root: View, id: Int): List<String> {
    if (root.visibility != View.VISIBLE) return emptyList()
    if (root.id == id && root is TextView) return listOf(root.text.toString())
    if (root is ViewGroup) return (0 until root.childCount).flatMap { shownTexts(root.getChildAt(it), id) }
    return emptyList()
}

/** The shown texts with [id] in every row of [list], row by row (each row is scrolled to). */
fun rowTexts(list: RecyclerView, id: Int): List<List<String>> =
    (0 until list.adapter!!.itemCount).map { position ->
        list.scrollToPosition(position)
        awaitTrue("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        shownTexts(list.findViewHolderForAdapterPosition(position)!!.itemView, id)
    }

/** The server's bookmark groups for the logged-in user, as ids of their items by group. */
fun serverBookmarks(): Map<String, List<String?>> = runBlocking {
    getApolloClient().query(BookmarkProgressQuery.builder().build()).await().data!!.voyoBookmark()!!.groups()!!
        .associate { g -> g.fragments().bookmarkGroupTypeFragment().let { it.id()!! to it.items()!!.map { i -> i.entityId() } } }
}

/** Whether one of these requests (see drainRequests) is the GraphQL operation with these variables (JSON). */
fun List<String>.hasOperation(operation: String, variables: String): Boolean =
    any { it.contains("{\"operationName\":\"$operation\",\"variables\":$variables,") }

/** From now on the app's requests find no server (the address of one that has stopped). */
fun serverGoesAway() {
    val gone = StandInServer().start(0)
    System.setProperty(ServerAddress.PROPERTY, gone.url())
    gone.close()
}
