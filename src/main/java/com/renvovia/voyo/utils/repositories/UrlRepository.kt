/*
 * Fetches playback URLs for videos and for EPG channel chunks through GraphQL queries and wraps
 * each outcome in MyResult, with a string resource as the error. Linking the device is a separate
 * query: on success it stores the returned token in app.userToken. The two loadLinkDevice methods
 * run linking first and ask for the URL only if linking succeeded; otherwise they pass the linking
 * error straight through. Each catch block turns any exception into error_playing.
 */
package com.renvovia.voyo.utils.repositories

import com.apollographql.apollo.coroutines.await
import com.renvovia.voyo.EpgHlsUrlQuery
import com.renvovia.voyo.LinkDeviceToUserQuery
import com.renvovia.voyo.R
import com.renvovia.voyo.VideoUrlQuery
import com.renvovia.voyo.api.apolloClient
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.UrlTokenData
import com.renvovia.voyo.utils.classes.AdBreak
import com.renvovia.voyo.utils.classes.MyResult
import com.renvovia.voyo.utils.classes.UrlAndBookmarkData
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.parsers.BookmarkData

class UrlRepository (private val app: globalapp){
    suspend fun loadUrl(id: String): MyResult<UrlAndBookmarkData> {
        // An id that does not parse as an integer fails before any network call is made.
        val intId = GlobalHelper.stringToInt(id)
            ?: return MyResult.Error(R.string.error_playing)

        val query = VideoUrlQuery
            .builder()
            .id(intId)
            .build()

        return try {
            val response = apolloClient.query(query).await()

            val url = response.data?.videoUrl()?.url()
            // Success needs a non-empty url. Bookmark groups from the same response are parsed
            // alongside it, and the url is passed as both UrlTokenData arguments.
            if (!url.isNullOrEmpty()) {
                val tokenData = UrlTokenData(url, url)
                val bookmarkData = BookmarkData.parseBookmarksVideoUrl(
                    response.data?.voyoBookmark()?.groups()
                )
                return MyResult.Success(UrlAndBookmarkData(tokenData, bookmarkData))
            }

            // A response with no usable url but a non-empty info is reported as a playing error,
            // even if GraphQL errors are also present.
            if (response.data?.videoUrl()?.info().isNullOrEmpty().not()) {
                return MyResult.Error(R.string.error_playing)
            }

            // Only the first error's message is examined; later errors are ignored.
            if (response.hasErrors() && response.errors.isNullOrEmpty().not()) {
                return errorOf(response.errors!![0].message)
            }

            // Reached when the response has no url, no info and no errors.
            MyResult.Error(R.string.error_wrong_response)
        } catch (e: Exception) {
            MyResult.Error(R.string.error_playing)
        }
    }

    /** The "code=404.300" marker in a GraphQL error's message selects the too-many-devices text. */
    private fun errorOf(errorMsg: String): MyResult.Error = when {
        errorMsg.contains("code=404.300") -> MyResult.Error(R.string.too_many_devices_snackbar_text)
        else -> MyResult.Error(R.string.error_playing)
    }

    /**
     * Sends the device name, a fixed "Android" family and the device model.
     */
    suspend fun linkDeviceToUser(): MyResult<String> {
        val query = LinkDeviceToUserQuery
            .builder()
            .deviceName(app.deviceName)
            .deviceFamily("Android")
            .deviceModel(app.deviceModel)
            .build()

        return try {
            val response = apolloClient.query(query).await()

            val token = response.data?.linkDeviceToUser()?.token()
            if (token != null) {
                // The token is written to app.userToken before it is returned, so callers that
                // chain on success see it already stored.
                app.userToken = response.data?.linkDeviceToUser()?.token()!!
                return MyResult.Success(response.data?.linkDeviceToUser()?.token()!!)
            } else if (response.hasErrors() && response.errors.isNullOrEmpty().not()) {
                return errorOf(response.errors!![0].message)
            }
            MyResult.Error(R.string.error_wrong_response)
        } catch (e: Exception) {
            MyResult.Error(R.string.error_playing)
        }
    }

    /**
     * Requests the HLS URL for one channel over the chunk range start to end, along with its ad
     * breaks.
     */
    private suspend fun loadOnlyEpgUrl(ch: String, start: Int, end: Int): MyResult<UrlTokenData> {
        val query = EpgHlsUrlQuery
            .builder()
            .channel(ch)
            .chunkStart(start)
            .chunkEnd(end)
            .build()

        return try {
            val response = apolloClient.query(query).await()

            val data = response.data?.epgHlsUrl()
            val apolloBreaks = response.data?.epgHlsUrl()?.breaks()
            // Breaks are converted before the url check, so the conversion also runs when the url
            // is missing and the breaks may be null.
            val breaksParsed = AdBreak.convertBreakFromApolloToAdBreak(apolloBreaks)
            if (data?.url() != null) {
                return MyResult.Success(UrlTokenData(data.url()!!, null, breaksParsed))
            } else if (response.hasErrors() && response.errors.isNullOrEmpty().not()) {
                val errorMsg = response.errors!![0].message
                return when {
                    // Unlike errorOf, only the "code=422" marker is recognised here and it selects
                    // the subscription text; "code=404.300" falls through to error_playing.
                    errorMsg.contains("code=422") -> MyResult.Error(R.string.subscription_snackbar_text)
                    else -> MyResult.Error(R.string.error_playing)
                }
            }
            MyResult.Error(R.string.error_wrong_response)
        } catch (e: Exception) {
            MyResult.Error(R.string.error_playing)
        }
    }

    /**
     * When isPhonyDrm is false, linking is skipped and the URL is loaded directly.
     */
    suspend fun loadLinkDeviceAndGetHlsUrl(id: String, isPhonyDrm: Boolean): MyResult<UrlAndBookmarkData> {
        if (isPhonyDrm.not()) return loadUrl(id)

        val linkResult = linkDeviceToUser()

        // The else branch covers any MyResult subtype other than Success and Error.
        return when (linkResult) {
            is MyResult.Success -> loadUrl(id)
            is MyResult.Error -> linkResult
            else -> MyResult.Error(R.string.error_wrong_response)
        }
    }

    /**
     * Unlike the video path, the EPG path always links the device first.
     */
    suspend fun loadLinkDeviceAndGetEpgUrl(ch: String, start: Int, end: Int): MyResult<UrlTokenData> {
        val linkResult = linkDeviceToUser()

        return when (linkResult) {
            is MyResult.Success -> loadOnlyEpgUrl(ch, start, end)
            is MyResult.Error -> linkResult
            else -> MyResult.Error(R.string.error_wrong_response)
        }
    }
}
