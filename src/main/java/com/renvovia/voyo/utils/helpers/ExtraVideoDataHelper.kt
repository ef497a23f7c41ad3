/*
 * Fetches stream URLs for extra videos and reports each outcome to the OnExtraVideoData listener
 * passed in. It also shows or hides the lucky next and previous buttons of the activity. getUrl
 * collects an HLS URL from VideoUrlViewModel on the activity's lifecycle scope.
 * getNextVideoFromWebWithoutObservable asks the GraphQL next-video query for the item after a
 * category and media id. It hands that item to getUrlWithoutObservables, which loads the URL
 * through UrlRepository on an IO coroutine scope. Failures still reach the listener, with a null
 * URL and sometimes null episode data.
 */
package com.renvovia.voyo.utils.helpers

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.LuckyButtonQuery
import com.renvovia.voyo.NextVideoQuery
import com.renvovia.voyo.R
import com.renvovia.voyo.activities.PlayerActivity
import com.renvovia.voyo.api.getApolloClient
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.EpisodeData
import com.renvovia.voyo.utils.classes.MyResult
import com.renvovia.voyo.utils.classes.UIState
import com.renvovia.voyo.utils.repositories.UrlRepository
import com.renvovia.voyo.utils.repositories.VideoRepository
import com.renvovia.voyo.utils.sql.DownloadRepository
import com.renvovia.voyo.viewmodels.FrontViewModel
import com.renvovia.voyo.viewmodels.ParentViewModelFactory
import com.renvovia.voyo.viewmodels.VideoUrlViewModel
import com.renvovia.voyo.viewmodels.VideoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExtraVideoDataHelper(
    private val activity: AppCompatActivity,
    private val type: String?,
    onExtraVideoData: Listeners.OnExtraVideoData
) {
    companion object {
        private val TAG = ExtraVideoDataHelper::class.java.name
    }

    private var luckyNextBtn: View? = null
    private var luckyPreviousBtn: View? = null
    /**
     * setLuckyVisibility hides both buttons for the lucky type only while this is false, and
     * resets it to false on every call.
     */
    private var isLuckyClicked = false

    /**
     * This scope is not tied to the activity lifecycle, so coroutines from
     * getUrlWithoutObservables run on IO threads and call the listener from there.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    private val app: globalapp = activity.applicationContext as globalapp
    private var urlRepository = UrlRepository(app)
    internal val videoDataListener = onExtraVideoData

    /**
     * This block runs before the properties declared below it are initialized, so the two calls
     * here may only use the activity, type and fields declared above. initViews must run first
     * because initLuckyVisibility force-unwraps luckyNextBtn.
     */
    init {
        initViews()
        initLuckyVisibility()
    }

    private var parentViewModelFactory: ParentViewModelFactory = ParentViewModelFactory(app)
    private val videoViewModel: VideoViewModel = ViewModelProvider(activity)[VideoViewModel::class.java]
    private val videoUrlViewModel: VideoUrlViewModel = ViewModelProvider(activity, parentViewModelFactory)[VideoUrlViewModel::class.java]
    private val frontViewModel: FrontViewModel = ViewModelProvider(activity)[FrontViewModel::class.java]
    private val downloadRepository: DownloadRepository = DownloadRepository(app)
    private var videoRepository: VideoRepository = VideoRepository(app)
    private val downloadTracker: DownloadTracker = DownloadUtil.getDownloadTracker(activity)

    private fun initLuckyVisibility() {
        if (type == null) {
            return
        }

        // Only lucky_type shows the next button at start; the previous button keeps its layout
        // visibility.
        when (type) {
            "lucky_type" -> {
                luckyNextBtn!!.visibility = View.VISIBLE
            }
            else -> {

            }
        }
    }

    fun initViews(){
        luckyNextBtn = activity.findViewById(R.id.luckyNextBtn)
        luckyPreviousBtn = activity.findViewById(R.id.luckyPreviousBtn)
    }


    fun getUrl(episodeData: EpisodeData?, playWhen: String?) {
        if (episodeData == null) {
            return
        }

        activity.lifecycleScope.launch {

            // Every emitted state reaches the listener. Success passes its URL, and any other
            // state passes a null URL with the same episode and playWhen.
            videoUrlViewModel.getHlsUrl(episodeData.id, false).collect { result ->
                when (result) {
                    is UIState.Success -> {
                        videoDataListener.onNewExtraVideoData(episodeData, playWhen, result.data?.urlTokenData?.url)
                    }
                    else -> {
                        videoDataListener.onNewExtraVideoData(episodeData, playWhen, null)
                    }
                }
            }
        }
    }

    fun getNextVideoFromWebWithoutObservable(categoryId: String?, mediaId: String?) {
        // If either conversion returns null, the call ends with no listener callback.
        val catId = GlobalHelper.stringToInt(categoryId)
        val meId = GlobalHelper.stringToInt(mediaId)
        if (catId == null || meId == null) {
            return
        }

        val nextVideoQuery = NextVideoQuery.builder().categoryId(catId).mediaId(meId).build()
        val nextVideoCall = getApolloClient().query(nextVideoQuery)
        nextVideoCall.enqueue(object : ApolloCall.Callback<NextVideoQuery.Data>(){
            override fun onResponse(response: Response<NextVideoQuery.Data>) {
                // A response with no next item reports a null episode and URL under ADD_NEXT, as a
                // failed request does below.
                val videoItem = response.data?.voyoNextPlayItem() ?: run {
                    videoDataListener.onNewExtraVideoData(null, PlayerActivity.ADD_NEXT, null)
                    return
                }

                val episodeData = EpisodeData(videoItem)
                // A found item is forwarded with ADD_NEXT, so the URL lookup reports it as the
                // next video.
                getUrlWithoutObservables(episodeData, PlayerActivity.ADD_NEXT)
            }

            override fun onFailure(e: ApolloException) {
                videoDataListener.onNewExtraVideoData(null, PlayerActivity.ADD_NEXT, null)
            }
        })
    }

    fun getUrlWithoutObservables(episodeData: EpisodeData?, playWhen: String?) {
        if (episodeData == null) {
            return
        }

        // A null episode or id returns without calling the listener.
        val epid = episodeData.id ?: return
        coroutineScope.launch {
            try {
                val result = urlRepository.loadLinkDeviceAndGetHlsUrl(epid, true)

                if (result is MyResult.Success) {
                    val mediaUrl = result.data.urlTokenData.url
                    println("on new extra video: $episodeData  url: $mediaUrl")
                    videoDataListener.onNewExtraVideoData(episodeData, playWhen, mediaUrl)

                } else {
                    videoDataListener.onNewExtraVideoData(episodeData, playWhen, null)
                }
            } catch (e: Exception) {
                // An exception reports a null episode with ADD_NEXT whatever playWhen was passed.
                // A non-success result instead keeps both the episode and playWhen.
                videoDataListener.onNewExtraVideoData(null, PlayerActivity.ADD_NEXT, null)
            }
        }
    }

    private fun updateLuckyButtonVisibility(data: LuckyButtonQuery.VoyoLuckyButton?) {
        // Both buttons are hidden first, so a null result, or a flag that is false or null, leaves
        // them hidden.
        luckyPreviousBtn!!.visibility = View.GONE
        luckyNextBtn!!.visibility = View.GONE

        if (data == null) {
            return
        }
        val hasNext = data.hasNext()
        val hasPrevious = data.hasPrevious()

        if (hasNext != null && hasNext) {
            luckyNextBtn!!.visibility = View.VISIBLE
        }
        if (hasPrevious != null && hasPrevious) {
            luckyPreviousBtn!!.visibility = View.VISIBLE
        }
    }

    fun setLuckyVisibility() {
        val type = type
        // The flag is cleared after every call, so a click set before one call spares the buttons
        // only for that call.
        if (type != null && type == "lucky_type") {
            if (!isLuckyClicked) {
                updateLuckyButtonVisibility(null)
            }
        }
        isLuckyClicked = false
    }

}
