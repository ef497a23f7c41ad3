/*
 * Checks two download rules against the app's Room database, which is written only on
 * AppDatabase's write executor and read back through the device helper. The first test inserts two
 * episode rows that share one series key, plus that series' row. It then shows that the series row
 * survives deleting the first episode and goes with the second. The second test stores one row
 * whose availableOfflineTo has already passed and one that has not. It then opens the downloads
 * screen and expects only the passed one to be removed.
 */
package com.renvovia.voyo.downloads

import android.view.View
import com.renvovia.voyo.R
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.front.logIn
import com.renvovia.voyo.utils.classes.DownloadData
import com.renvovia.voyo.utils.sql.AppDatabase
import com.renvovia.voyo.utils.sql.DownloadRepository
import com.renvovia.voyo.utils.sql.SeriesDataHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ThreadPoolExecutor

/** The rules the downloads rest on: rows found by the content id, series rows, expired rentals. */
@RunWith(RobolectricTestRunner::class)
class DownloadRulesTest : DownloadTest() {
    /**
     * The rows count availableOfflineTo in seconds since the epoch, as the expiry test sets it
     * from the current second. longId is the same number as the text id.
     */
    private fun row(id: String, voyoKey: String, availableOfflineTo: Int) = DownloadData().apply {
        this.id = id
        longId = id.toLong()
        this.voyoKey = voyoKey
        title = "Mali zmaj"
        season = "1. sezona"
        this.availableOfflineTo = availableOfflineTo
    }

    /** The repository writes on the database's executor: true once no write is queued or running. */
    private fun writesDone(): Boolean =
        (AppDatabase.databaseWriteExecutor as ThreadPoolExecutor).let { it.activeCount == 0 && it.queue.isEmpty() }

    /**
     * The call to get() blocks until the insert has run, so the rows exist before any assertion
     * reads them.
     */
    private fun insert(vararg rows: DownloadData) =
        AppDatabase.databaseWriteExecutor.submit { AppDatabase.getDatabase(app).downloadDao().insertAll(*rows) }.get()

    @Test
    fun aSeriesRowGoesWithItsLastEpisode() {
        insert(row("301", "CAT_50002", 1924988400), row("302", "CAT_50002", 1924988400))
        AppDatabase.databaseWriteExecutor.submit {
            AppDatabase.getDatabase(app).seriesDao().insert(SeriesDataHolder("CAT_50002", null, "Mali zmaj"))
        }.get()
        val repository = DownloadRepository(app)
        fun seriesKeys(): List<String> = AppDatabase.databaseWriteExecutor.submit<List<String>> {
            AppDatabase.getDatabase(app).query("SELECT voyoKey FROM SeriesDataHolder", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            }
        }.get()

        // Rows are found by the content id the app passes as text.
        assertNotNull(device.row("301"))
        // deleteContent returns before its writes run. Each check therefore waits both for the row
        // to vanish and for writesDone. Otherwise the series table could be read before the
        // repository's work on it has finished.
        repository.deleteContent("301", "CAT_50002")
        device.awaitTrue("episode 301 gone") { device.row("301") == null && writesDone() }
        assertEquals(listOf("CAT_50002"), seriesKeys())
        repository.deleteContent("302", "CAT_50002")
        device.awaitTrue("episode 302 gone") { device.row("302") == null && writesDone() }
        assertEquals(emptyList<String>(), seriesKeys())
    }

    @Test
    fun anExpiredRentalIsRemovedWhenTheDownloadsScreenOpens() {
        // The current time in seconds. Row 301 expired 60 seconds ago, and row 302 expires 86400
        // seconds (one day) from now.
        val now = (System.currentTimeMillis() / 1000).toInt()
        insert(row("301", "", now - 60), row("302", "", now + 86400))
        logIn(app, "ana@example.com", "geslo123")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // Opening the downloads screen from the bottom bar is what removes the expired row. Row
        // 302 must survive this.
        activity.findViewById<View>(R.id.downloadButtonView).performClick()
        device.awaitTrue("the expired download removed") { device.row("301") == null }
        assertNotNull(device.row("302"))
    }
}
