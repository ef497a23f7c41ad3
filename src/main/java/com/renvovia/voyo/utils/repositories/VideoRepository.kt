/*
 * Gets an episode's details and the episode that follows it, either from the GraphQL API through
 * the Apollo client or from the local download store, chosen by the isDownloadType flag. The
 * network path parses the string ids to integers first. It folds a bad id, a thrown exception or
 * empty response data into the same error result. The public lookups return null rather than an
 * error, so callers only learn that nothing was found.
 */
package com.renvovia.voyo.utils.repositories

import com.apollographql.apollo.coroutines.await
import com.renvovia.voyo.NextVideoQuery
import com.renvovia.voyo.R
import com.renvovia.voyo.VideoQuery
import com.renvovia.voyo.api.apolloClient
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.DownloadData
import com.renvovia.voyo.utils.classes.EpisodeData
import com.renvovia.voyo.utils.classes.ExtraPlayData
import com.renvovia.voyo.utils.classes.MyResult
import com.renvovia.voyo.utils.classes.PlayData
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.MyDownloadHelper
import com.renvovia.voyo.utils.sql.DownloadRepository

class VideoRepository(val app: globalapp) {
    private val downloadRepository = DownloadRepository(app)

    suspend fun loadVideo(id: String?): MyResult<EpisodeData> {
        // An id that does not parse to an integer fails here, before any request is sent.
        val intID = GlobalHelper.stringToInt(id) ?: return MyResult.Error(R.string.error_wrong_response)

        val query = VideoQuery
                .builder()
                .id(intID)
                .build()

        try {
            val responseDeferred = apolloClient.query(query).await()
            val vid = responseDeferred.data?.video()
            if(vid != null){
                return MyResult.Success(EpisodeData(vid, -1))
            }
        } catch (e: Exception) {}

        return MyResult.Error(R.string.error_wrong_response)
    }

    private suspend fun loadNextVideo(id: String?, categoryId: String?): MyResult<EpisodeData> {
        val intVideoID = GlobalHelper.stringToInt(id)
        val intCategoryID = GlobalHelper.stringToInt(categoryId)
        // Both ids must parse, because the next-item query needs the category and the current
        // media id.
        if(intCategoryID == null || intVideoID == null) return MyResult.Error(R.string.error_wrong_response)

        val query = NextVideoQuery
                .builder()
                .categoryId(intCategoryID)
                .mediaId(intVideoID)
                .build()

        try {
            val responseDeferred = apolloClient.query(query).await()
            val nextVideoItem = responseDeferred.data?.voyoNextPlayItem()

            if(nextVideoItem != null) return MyResult.Success(EpisodeData(nextVideoItem))
        } catch (e: Exception){}

        return MyResult.Error(R.string.error_wrong_response)
    }

    suspend fun getCurrentExtraVideoInfo(id: String?, isDownloadType: Boolean): ExtraPlayData? {
        if(id == null) return null

        if(!isDownloadType) {
            val mainVideoDetails = loadVideo(id)
            if(mainVideoDetails is MyResult.Success) {
                // Only the subtitle track, end credits, root category, long title and season are
                // taken from the full episode data.
                return ExtraPlayData(
                        mainVideoDetails.data.vtt,
                        mainVideoDetails.data.metaData.episodeEndCredits,
                        mainVideoDetails.data.metaData.rootCategoryId,
                        mainVideoDetails.data.metaData.episodeTitleLong,
                        mainVideoDetails.data.metaData.season
                )
            }
        } else {
            // Downloaded items are read from local storage, so no network call is made on this
            // path.
            val videoDownloadExtraData = downloadRepository.getContentDataSuspended(id)

            // todo add download subtitles. using vtt param
            if(videoDownloadExtraData != null) return ExtraPlayData(
                    null,
                    videoDownloadExtraData.episodeEndCredits,
                    videoDownloadExtraData.rootCategoryId,
                    videoDownloadExtraData.subTitle,
                    videoDownloadExtraData.season
            )
        }

        return null
    }

    suspend fun getNextVideoInfo(id: String?, categoryId: String?, isDownloadType: Boolean): PlayData? {
        if(id == null) return null

        if(!isDownloadType) {
            val nextVideoInfo = loadNextVideo(id, categoryId)
            if(nextVideoInfo is MyResult.Success) return nextVideoInfo.data.toPlayData(0)
        } else {
            val allDownloads = downloadRepository.getAllSuspended()

            val episodesList = DownloadData.getDownloadContentByVoyoKey(allDownloads, categoryId)
            // The order is updated before the index search, so the position found reflects that
            // order.
            MyDownloadHelper.updateEpisodeOrder(episodesList)

            val currentEpisodeIndex = episodesList.indexOfFirst { id == it.id }
            // If the current id is not in this category's downloads, there is no next episode.
            if(currentEpisodeIndex == -1) return null

            // getOrNull stops at the last episode: with three episodes and the current one at
            // index 2, index 3 gives null.
            val nextEpisodeData = episodesList.getOrNull(currentEpisodeIndex+1) ?: return null
            return PlayData(nextEpisodeData)
        }

        // Reached when the network lookup for the next item returns an error.
        return null
    }
}
