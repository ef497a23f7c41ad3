package com.renvovia.voyo.utils.helpers

import android.content.Context
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.offline.DownloadManager
import java.io.File

/**
 * One DownloadManager, download cache and DownloadTracker per process, built on first use from the
 * application context. Downloaded media is kept in a SimpleCache with no eviction; its index and
 * the download index live in one StandaloneDatabaseProvider database.
 */
object DownloadUtil {

    private const val DOWNLOAD_CONTENT_DIRECTORY = "downloads"

    private var httpDataSourceFactory: HttpDataSource.Factory? = null
    private var dataSourceFactory: DataSource.Factory? = null
    private var databaseProvider: DatabaseProvider? = null
    private var downloadDirectory: File? = null
    private var downloadCache: Cache? = null
    private var downloadManager: DownloadManager? = null
    private var downloadTracker: DownloadTracker? = null

    /** The app ships no decoder extensions, so the platform decoders are used either way. */
    @JvmStatic
    fun buildRenderersFactory(context: Context, preferExtensionDecoders: Boolean): RenderersFactory {
        return DefaultRenderersFactory(context.applicationContext)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF)
    }

    @JvmStatic
    @Synchronized
    fun getHttpDataSourceFactory(): HttpDataSource.Factory {
        return httpDataSourceFactory ?: DefaultHttpDataSource.Factory()
            .setUserAgent(GlobalHelper.getUserAgentWithVersion())
            .also { httpDataSourceFactory = it }
    }

    /** Reads downloaded media from the cache and everything else from the network. */
    @JvmStatic
    @Synchronized
    fun getDataSourceFactory(context: Context): DataSource.Factory {
        return dataSourceFactory ?: CacheDataSource.Factory()
            .setCache(getDownloadCache(context))
            .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context.applicationContext, getHttpDataSourceFactory()))
            .setCacheWriteDataSinkFactory(null)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            .also { dataSourceFactory = it }
    }

    @JvmStatic
    @Synchronized
    fun getDownloadManager(context: Context): DownloadManager {
        ensureDownloadManagerInitialized(context)
        return downloadManager!!
    }

    /** Fragments pass their nullable context; it is needed only for the first call. */
    @JvmStatic
    @Synchronized
    fun getDownloadTracker(context: Context?): DownloadTracker {
        downloadTracker?.let { return it }
        ensureDownloadManagerInitialized(checkNotNull(context))
        return downloadTracker!!
    }

    @JvmStatic
    @Synchronized
    fun getDownloadCache(context: Context): Cache {
        return downloadCache ?: SimpleCache(
            File(getDownloadDirectory(context), DOWNLOAD_CONTENT_DIRECTORY),
            NoOpCacheEvictor(),
            getDatabaseProvider(context)
        ).also { downloadCache = it }
    }

    @Synchronized
    private fun ensureDownloadManagerInitialized(context: Context) {
        if (downloadManager == null) {
            val appContext = context.applicationContext
            // The manager is stored before the tracker is built: the tracker reads it back.
            downloadManager = DownloadManager(
                appContext,
                getDatabaseProvider(appContext),
                getDownloadCache(appContext),
                getHttpDataSourceFactory(),
                // Each download task loads its segments on its own thread: media3's segment
                // progress isn't safe across a pool, which dropped segments from bytesDownloaded.
                Runnable::run
            )
            downloadTracker = DownloadTracker(appContext, getHttpDataSourceFactory(), downloadManager!!)
        }
    }

    @Synchronized
    private fun getDatabaseProvider(context: Context): DatabaseProvider {
        return databaseProvider ?: StandaloneDatabaseProvider(context.applicationContext)
            .also { databaseProvider = it }
    }

    @Synchronized
    private fun getDownloadDirectory(context: Context): File {
        return downloadDirectory ?: (context.getExternalFilesDir(null) ?: context.filesDir)
            .also { downloadDirectory = it }
    }
}
