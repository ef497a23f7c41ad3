/*
 * Keeps the download and series tables in step for saved episodes. Both DAOs come from one
 * AppDatabase, and the two LiveData lists are built once for observers. Reads run on
 * Dispatchers.IO inside suspend functions. Writes are queued on AppDatabase.databaseWriteExecutor
 * and return no result or error to the caller. A series row, holding the series image bytes and
 * category title, is added when a category episode is saved and removed once no episode with its
 * voyoKey remains.
 */
package com.renvovia.voyo.utils.sql

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData

import com.bumptech.glide.Glide
import com.renvovia.voyo.VoyoCategoryQuery
import com.renvovia.voyo.utils.classes.DownloadData
import com.renvovia.voyo.utils.classes.EpisodeData

import java.util.concurrent.ExecutionException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadRepository(application: Application) {
    private val downloadDao: DownloadDao
    private val seriesDao: SeriesDao
    val allContentData: LiveData<List<DownloadData>>
    val allSeriesData: LiveData<List<SeriesDataHolder>>

    init {
        val db: AppDatabase = AppDatabase.getDatabase(application)
        downloadDao = db.downloadDao()
        seriesDao = db.seriesDao()
        allContentData = downloadDao.getAll()
        allSeriesData = seriesDao.getAll()
    }

    suspend fun getContentDataSuspended(id: String?): DownloadData? {
        return withContext(Dispatchers.IO) {
            downloadDao.getByIdSuspended(id)
        }
    }

    suspend fun getAllSuspended(): List<DownloadData> {
        return withContext(Dispatchers.IO) {
            downloadDao.allSuspended()
        }
    }

    fun insert(episodeData: EpisodeData, category: VoyoCategoryQuery.VoyoCategory?, context: Context, contentBytes: ByteArray?) {
        AppDatabase.databaseWriteExecutor.execute  {
            val downloadData = DownloadData(episodeData, contentBytes, category)
            downloadDao.insert(downloadData)
            // The download row is already stored at this point, so a failed image load below
            // leaves it without a series row.
            try {
                insertSeriesIfCategory(episodeData, context, category)
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    @Throws(ExecutionException::class, InterruptedException::class)
    private fun insertSeriesIfCategory(episodeData: EpisodeData, context: Context, category: VoyoCategoryQuery.VoyoCategory?) {
        if (category != null && episodeData.isCategory && !episodeData.isSeriesWithOneEpisode) {
            val seriesImageURL: String? = episodeData.seriesImage?.replace("PLACEHOLDER", "100x100")
            // Blocks the write thread until Glide delivers the image bytes; a failure surfaces as
            // ExecutionException or InterruptedException, which insert catches.
            val byteArray = Glide.with(context)
                .`as`(ByteArray::class.java)
                .load(seriesImageURL)
                .submit()
                .get()
            val seriesData = SeriesDataHolder(episodeData.voyoKey, byteArray, category.title())
            seriesDao.insert(seriesData)
        }
    }

    fun deleteContent(id: String?, voyoKey: String?) {
        AppDatabase.databaseWriteExecutor.execute  {
            try {
                downloadDao.deleteById(id)
                // Runs after the delete so the removed episode is not counted: with two episodes
                // under one key, the first deletion leaves one and keeps the series row, and the
                // second leaves none and removes it.
                val epList: List<DownloadData?> = downloadDao.getAllByVoyoKey(voyoKey)
                if (epList.size == 0) {
                    seriesDao.deleteByVoyoKey(voyoKey)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun deleteAllContent() {
        AppDatabase.databaseWriteExecutor.execute  {
            try {
                downloadDao.deleteAll()
                seriesDao.deleteAll()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        private val TAG: String = DownloadRepository::class.java.name
    }
}
