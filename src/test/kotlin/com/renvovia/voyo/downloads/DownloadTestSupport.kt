package com.renvovia.voyo.downloads

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.services.DownloadService
import com.renvovia.voyo.utils.classes.DownloadData
import com.renvovia.voyo.utils.helpers.DownloadUtil
import com.renvovia.voyo.utils.sql.AppDatabase
import com.renvovia.voyo.utils.sql.DownloadRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** Base of the download tests: the stand-in server and a fresh [DownloadDevice] for each test. */
abstract class DownloadTest : StandInTest() {
    protected lateinit var device: DownloadDevice

    @Before
    fun startDevice() {
        device = DownloadDevice(app)
    }

    @After
    fun closeDevice() {
        device.close()
    }
}

/**
 * What the download tests share: a device whose network the system has validated (media3's
 * DownloadManager waits for that), the app's process-wide download singletons started afresh for
 * each test, and a DownloadService that receives the intents the app starts it with.
 */
class DownloadDevice(private val app: globalapp) {
    private var service: ServiceController<DownloadService>? = null

    init {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        forgetSingletons()
    }

    /** Hands each intent the app started DownloadService with to the (one) running service. */
    fun runServiceIntents() {
        while (true) {
            val intent: Intent = shadowOf(app as Application).nextStartedService ?: return
            if (intent.component?.className != DownloadService::class.java.name) continue
            val controller = service ?: Robolectric.buildService(DownloadService::class.java, intent).create()
                .also { service = it }
            controller.withIntent(intent).startCommand(0, 1)
        }
    }

    /** Runs the main looper and the service until [done] holds. */
    fun awaitTrue(what: String, timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            runServiceIntents()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    fun download(id: String): Download? = DownloadUtil.getDownloadManager(app).downloadIndex.getDownload(id)

    /** The download's row, read the way the app reads it (DownloadRepository, off the main thread). */
    fun row(id: String): DownloadData? = runBlocking { DownloadRepository(app).getContentDataSuspended(id) }

    /** Bytes held in the download cache (playlists and segments of every download). */
    fun cachedBytes(): Long = DownloadUtil.getDownloadCache(app).cacheSpace

    /** Reads [uri] through the player's data source (cache first): the local copy when downloaded. */
    fun readThroughCache(uri: String): ByteArray {
        val source = DownloadUtil.getDataSourceFactory(app).createDataSource()
        source.open(DataSpec(android.net.Uri.parse(uri)))
        try {
            return generateSequence { ByteArray(4096).let { b -> source.read(b, 0, b.size).takeIf { it > 0 }?.let { b.copyOf(it) } } }
                .fold(ByteArray(0)) { all, part -> all + part }
        } finally {
            source.close()
        }
    }

    /** Stops the service and lets go of the app's download singletons and database. */
    fun close() {
        service?.destroy()
        forgetSingletons()
    }

    private fun forgetSingletons() {
        val util = DownloadUtil::class.java
        (field(util, "downloadManager") as DownloadManager?)?.release()
        (field(util, "downloadCache") as SimpleCache?)?.release()
        (field(util, "databaseProvider") as StandaloneDatabaseProvider?)?.close()
        for (name in listOf("httpDataSourceFactory", "dataSourceFactory", "databaseProvider", "downloadDirectory",
                "downloadCache", "downloadManager", "downloadTracker")) {
            util.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        // media3's DownloadService keeps the manager it got first for the whole process.
        (field(androidx.media3.exoplayer.offline.DownloadService::class.java, "downloadManagerHelpers") as MutableMap<*, *>).clear()
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    private fun field(owner: Class<*>, name: String): Any? =
        owner.getDeclaredField(name).apply { isAccessible = true }.get(null)
}
