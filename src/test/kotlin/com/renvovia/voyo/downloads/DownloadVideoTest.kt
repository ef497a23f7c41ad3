/*
 * Downloads video 303 from its detail screen into media3's download cache and checks what lands in
 * the cache and the database. tapDownloadOnVideo303 logs in, opens the detail screen the way a
 * poster tap does, waits for the download button and clicks it. device.awaitTrue then pumps the
 * main looper and DownloadService until the expected state holds. The second test replaces Glide's
 * URL loader so that only thumbnail fetches fail. It then expects the warning snackbar, and
 * neither a download nor a row.
 */
package com.renvovia.voyo.downloads

import android.view.View
import androidx.media3.exoplayer.offline.Download
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.HttpUrlFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.renvovia.voyo.R
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.fragments.VideoDetailsFragment
import com.renvovia.voyo.front.currentFragment
import com.renvovia.voyo.front.logIn
import com.renvovia.voyo.utils.classes.InitDescriptionData
import com.renvovia.voyo.utils.helpers.DownloadUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.InputStream

/**
 * The detail screen's download button downloads the video (the stand-in's HLS playlist and
 * its segments) into the download cache, and stores its row.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadVideoTest : DownloadTest() {
    @Test
    fun theDetailScreensButtonDownloadsTheVideoAndStoresItsRow() {
        tapDownloadOnVideo303()
        // The download and its row are written separately and either may be ready first, so the
        // wait requires both.
        device.awaitTrue("the finished download and its row") {
            device.download("303")?.state == Download.STATE_COMPLETED && device.row("303") != null
        }

        // The playlist and all 18 ten-second segments of the 180-second video are in the cache.
        val download = device.download("303")!!
        val cache = DownloadUtil.getDownloadCache(app)
        assertEquals(server.url() + "/media/vod/303/index.m3u8", download.request.uri.toString())
        // There are 19 keys: one playlist plus 18 segments, since 180 seconds in 10-second
        // segments gives 18.
        assertEquals(19, cache.keys.size)
        // The cache space equals this download's bytes, so nothing else was cached alongside it.
        assertEquals(download.bytesDownloaded, cache.cacheSpace)
        val row = device.row("303")!!
        assertEquals("Pesem o mavrici", row.title)
        assertEquals(1924988400, row.availableOfflineTo)
        assertTrue(row.image.isNotEmpty())
    }

    @Test
    fun aVideoWhoseThumbnailCantBeLoadedIsNotAddedAndSaysSo() {
        // The server lacks the download's 100x100 thumbnail: Glide's fetch of it gets a 404.
        Glide.get(app).registry.replace(GlideUrl::class.java, InputStream::class.java, object : ModelLoaderFactory<GlideUrl, InputStream> {
            override fun build(factory: MultiModelLoaderFactory) = object : ModelLoader<GlideUrl, InputStream> {
                override fun handles(model: GlideUrl) = true
                // Only URLs containing "/100x100/" are sent to a path the server lacks, so other
                // images load normally and just the download's thumbnail fails. The 2500 is the
                // fetcher's timeout in milliseconds.
                override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options) = ModelLoader.LoadData(model,
                    HttpUrlFetcher(if ("/100x100/" in model.toStringUrl()) GlideUrl(server.url() + "/media/none") else model, 2500))
            }
            override fun teardown() {}
        })
        try {
            val activity = tapDownloadOnVideo303()
            // The snackbar alone is not enough: the two null checks confirm that nothing was
            // queued or stored after the thumbnail failed.
            device.awaitTrue("the warning") { snackbarText(activity) == app.getString(R.string.error_cant_add_download) }
            assertNull(device.download("303"))
            assertNull(device.row("303"))
        } finally {
            // Tearing Glide down drops the instance that holds the replaced loader, so later tests
            // build a fresh one with the normal loaders.
            Glide.tearDown()
        }
    }

    /** Ana opens video 303's detail screen and taps its download button. */
    private fun tapDownloadOnVideo303(): MainActivity {
        logIn(app, "ana@example.com", "geslo123")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // What a poster tap calls.
        activity.showVidOrCat(InitDescriptionData("303"), null)
        // The wait checks that the outer container is shown, while the click goes to the inner
        // container inside it.
        device.awaitTrue("the detail screen's download button") {
            activity.currentFragment() is VideoDetailsFragment &&
                visible(activity.findViewById(R.id.downloadBtnOutsideContainer))
        }
        activity.findViewById<View>(R.id.downloadBtnContainer).performClick()
        return activity
    }

    /**
     * isShown is false when the view or any ancestor is not visible, or when the view is detached,
     * so a view that exists inside a hidden parent counts as not visible.
     */
    private fun visible(view: View?): Boolean = view != null && view.isShown
}
