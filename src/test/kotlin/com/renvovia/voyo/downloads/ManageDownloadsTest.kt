/*
 * Creates finished downloads the same way the app's screens do, by passing episode data built from
 * a real server query to DownloadViewModel.getDownloadUrl. It then drives the downloads screen
 * opened from the bottom bar. The first test finds the listed row by its title and taps it to
 * catch the intent that starts PlayerActivity. It reads the played URI after closing the server,
 * so the bytes can only come from the cache. It then deletes the download through the row's popup
 * menu and the confirmation dialog. The second test downloads both episodes of one category and
 * expects a single row that counts them.
 */
package com.renvovia.voyo.downloads

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.coroutines.await
import com.renvovia.voyo.R
import com.renvovia.voyo.VideoQuery
import com.renvovia.voyo.VoyoCategoryQuery
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.activities.PlayerActivity
import com.renvovia.voyo.api.apolloClient
import com.renvovia.voyo.fragments.DownloadFragment
import com.renvovia.voyo.front.currentFragment
import com.renvovia.voyo.front.logIn
import com.renvovia.voyo.front.texts
import com.renvovia.voyo.utils.classes.EpisodeData
import com.renvovia.voyo.utils.classes.PlayData
import com.renvovia.voyo.utils.helpers.DownloadUtil
import com.renvovia.voyo.viewmodels.DownloadViewModel
import com.renvovia.voyo.viewmodels.ParentViewModelFactory
import androidx.media3.exoplayer.offline.Download
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu

/**
 * The downloads screen (bottom bar) lists a finished download, plays it from the local copy,
 * and deleting it removes the downloaded files and the row; a series' row counts its episodes.
 */
@RunWith(RobolectricTestRunner::class)
class ManageDownloadsTest : DownloadTest() {
    @Test
    fun downloadsScreenListsPlaysFromTheLocalCopyAndDeletes() {
        logIn(app, "ana@example.com", "geslo123")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // A finished download, made the way the detail screen's button makes one.
        val video = runBlocking { apolloClient.query(VideoQuery.builder().id(303).build()).await() }.data!!.video()!!
        // The series argument is null here, while the series test passes the category it downloads
        // from.
        ParentViewModelFactory(app).create(DownloadViewModel::class.java).getDownloadUrl(EpisodeData(video, 1), null)
        // The downloads screen is opened only after both the download and its row exist, so the
        // list is built from a stored row.
        device.awaitTrue("the download and its row") {
            device.download("303")?.state == Download.STATE_COMPLETED && device.row("303") != null
        }

        activity.findViewById<View>(R.id.downloadButtonView).performClick()
        device.awaitTrue("the downloads screen") { activity.currentFragment() is DownloadFragment }
        val screen = activity.findViewById<RecyclerView>(R.id.downloadContainer)
        device.awaitTrue("the download listed") { texts(screen).contains("Pesem o mavrici") }
        val row = rowsWithText(screen, "Pesem o mavrici").single()

        // Tapping the row plays the download: the player gets the download's URI, read from the cache.
        row.findViewById<View>(R.id.episodeConstraint).performClick()
        // peekNextStartedActivity leaves the intent queued, so the nextStartedActivity call on the
        // next line can still take it.
        device.awaitTrue("the player") { shadowOf(activity).peekNextStartedActivity()?.component?.className == PlayerActivity::class.java.name }
        val playData = shadowOf(activity).nextStartedActivity.getParcelableExtra<PlayData>("play_data_extra")!!
        assertEquals("download_type", playData.type)
        val uri = playData.urlTokenData!!.url
        assertEquals(device.download("303")!!.request.uri.toString(), uri)
        // With the server closed, the playlist cannot come over the network. A read that starts
        // with "#EXTM3U" therefore shows the data source served the cached copy.
        server.close()
        assertTrue(String(device.readThroughCache(uri)).startsWith("#EXTM3U"))

        // The row's button opens the menu; delete, confirmed, removes the files and the row.
        assertTrue(device.cachedBytes() > 0)
        row.findViewById<View>(R.id.downloadBtnContainer).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The menu item is not tapped through the UI. Instead its click listener is called
        // directly with the remove item, and then the confirmation dialog's positive button is
        // clicked.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.remove_download_item))
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        device.awaitTrue("the download removed") {
            // The wait covers three places the download is known: the download index, the database
            // row and the download tracker. Each is checked on its own.
            device.download("303") == null && device.row("303") == null && DownloadUtil.getDownloadTracker(app).getDownload("303") == null
        }
        // Zero cached bytes shows the playlist and segment files were removed, not only the index
        // entry.
        assertEquals(0L, device.cachedBytes())
        assertNull(DownloadUtil.getDownloadTracker(app).getDownload("303"))
    }

    @Test
    fun aDownloadedSeriesCountsItsEpisodes() {
        logIn(app, "ana@example.com", "geslo123")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // Both episodes of Mali zmaj, downloaded as the series screen's episode rows download them.
        val series = runBlocking { apolloClient.query(VoyoCategoryQuery.builder().id(50002).build()).await() }.data!!.voyoCategory()!!
        val downloads = ParentViewModelFactory(app).create(DownloadViewModel::class.java)
        // Each item's index in the category becomes its episode position. The cast throws if the
        // category holds an item of any other type.
        series.items()!!.forEachIndexed { position, item ->
            val episode = EpisodeData(item as VoyoCategoryQuery.AsVideoType, position, series.image()?.src(), series.itemTypeName(), series.title())
            downloads.getDownloadUrl(episode, series)
        }
        device.awaitTrue("both downloads and their rows") {
            listOf("301", "302").all { device.download(it)?.state == Download.STATE_COMPLETED && device.row(it) != null }
        }

        activity.findViewById<View>(R.id.downloadButtonView).performClick()
        device.awaitTrue("the downloads screen") { activity.currentFragment() is DownloadFragment }
        val screen = activity.findViewById<RecyclerView>(R.id.downloadContainer)
        // The series appears as one row that carries its title and the count of its two episodes.
        device.awaitTrue("the series' row") { texts(screen).containsAll(listOf("Mali zmaj", "2 epizodi")) }
    }

    /** The download rows (download_recycler_item) under [root] that show [text]. */
    private fun rowsWithText(root: View, text: String): List<View> = when {
        // A view that is itself an episodeConstraint is never a row, so the search stops there
        // instead of descending into it.
        root.id == R.id.episodeConstraint -> emptyList()
        // A row is a ViewGroup that contains an episodeConstraint and is a direct child of
        // downloadRecycler. Matching views in other recyclers are skipped.
        root is ViewGroup && root.findViewById<View>(R.id.episodeConstraint) != null && root.parent is RecyclerView
            && (root.parent as RecyclerView).id == R.id.downloadRecycler -> if (texts(root).contains(text)) listOf(root) else emptyList()
        // Any other ViewGroup is searched child by child, and the rows found under it are joined
        // in child order.
        root is ViewGroup -> (0 until root.childCount).flatMap { rowsWithText(root.getChildAt(it), text) }
        else -> emptyList()
    }
}
