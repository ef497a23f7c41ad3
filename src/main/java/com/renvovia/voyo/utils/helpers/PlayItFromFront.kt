/*
 * Starts playback from a front-page box. It shows the progress bar, resolves the first video id
 * through the category query when the box has none, then loads that video and passes a PlayData
 * with GTM data to FrontParentActivity.playIt. The activity is cast to FrontParentActivity, so any
 * other activity type throws ClassCastException. When a lookup yields nothing, playIt receives
 * nulls.
 */
package com.renvovia.voyo.utils.helpers

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.renvovia.voyo.R
import com.renvovia.voyo.VideoQuery
import com.renvovia.voyo.VoyoCategoryQuery
import com.renvovia.voyo.activities.FrontParentActivity
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.Const
import com.renvovia.voyo.utils.classes.BoxChildData
import com.renvovia.voyo.utils.classes.EpisodeData
import com.renvovia.voyo.utils.classes.GtmContentData
import com.renvovia.voyo.utils.classes.ImageHolderPL
import com.renvovia.voyo.utils.classes.PlayData
import com.renvovia.voyo.viewmodels.VideoViewModel
import com.renvovia.voyo.viewmodels.VoyoCategoryViewModel

class PlayItFromFront(val activity: AppCompatActivity) {


    private var app: globalapp = activity.applicationContext as globalapp
    private val TAG = PlayItFromFront::class.simpleName
    private var videoViewModel = ViewModelProvider(activity).get(VideoViewModel::class.java)
    private var categoryViewModel = ViewModelProvider(activity).get(VoyoCategoryViewModel::class.java)

    fun playNow(boxChildData: BoxChildData) {
        (activity as FrontParentActivity).toggleProgressBar(true)
        // Const.UNDEFINED_S marks a box with no video id yet. The category's startWith id is
        // written back into the box so that openPlayer reads it.
        if (boxChildData.getFirstVideoId() == Const.UNDEFINED_S) {
            val source: LiveData<VoyoCategoryQuery.Data?> = categoryViewModel.GetVoyoCategory(boxChildData.getCategoryId(), true)
            source.observe(activity, { res ->
                val cat = res?.voyoCategory()
                if (cat != null) {
                    // A missing startWith or a missing category both end in playIt(null, null).
                    cat.startWith()?.id()?.let { id ->
                        boxChildData.setFirstVideoId("$id")
                        openPlayer(boxChildData)
                    } ?: (activity as FrontParentActivity).playIt(null, null)
                } else {
                    (activity as FrontParentActivity).playIt(null, null)
                }
            })
        } else {
            openPlayer(boxChildData)
        }
    }

    private fun openPlayer (boxChildData: BoxChildData) {
        // The try covers only building the query and registering the observer. Exceptions thrown
        // later inside the observer lambda are not caught here.
        try {
            var playData: PlayData? = null
            val source: LiveData<VideoQuery.Data?> = videoViewModel.GetVideo(boxChildData.getFirstVideoId(), true)
            source.observe(activity, { res ->
                res?.let {
                    it.video()?.let { it2 ->
                        val item = EpisodeData(it2, -1)
                        // Title, subtitle, image and DRM/AVOD flags come from the loaded episode.
                        // Start time and length come from the box's seen-progress data.
                        playData = PlayData(boxChildData.getFirstVideoId(),
                            boxChildData.getCategoryId(),
                            item.title,
                            boxChildData.getSeenProgressData().getStartTime(),
                            boxChildData.getSeenProgressData().getLength(),
                            item.subtitle,
                            ImageHolderPL(boxChildData.getImgUrl(), item.imgUrl),
                            item.isPhonyDrmProtected, item.isAvod)
                        // isPhonyDrm receives the same value as the constructor's DRM argument.
                        playData!!.isPhonyDrm = item.isPhonyDrmProtected
                    }
                }

                // The GTM data carries only the play button label. playIt runs even when the
                // response or video is null, and then receives a null PlayData.
                val gtmData = GtmContentData(null, null, null, null, activity.getString(R.string.play_btn_text), null, null, null, null, null)
                (activity as FrontParentActivity?)?.playIt(playData, gtmData)
            })
        } catch (e : Exception) {
            (activity as FrontParentActivity?)?.playIt(null, null)
            // Logged after playIt has already been told to proceed without data.
            Log.d(this.TAG, "------- $e")
        }
    }

}
