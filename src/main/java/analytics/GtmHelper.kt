/*
 * Sends app analytics events to Firebase Analytics, mostly as GtmContentData bundles with an
 * action item and action set, all passing through sendCustomEventBundle. That method keeps only
 * string values and logs only when the Voyo flavor check passes and collection is enabled.
 * Construction registers profile type, page entity and content category as default parameters for
 * later events. Some senders skip repeats using per-instance state: section rows by position until
 * clearSections, splash titles for the instance's lifetime, and video start, completion, milestone
 * and credits events through PlayerEventsStatus until resetPlayerEventStatus.
 */
package analytics

import android.app.Activity
import android.os.Bundle
import androidx.media3.exoplayer.ExoPlayer
import com.google.firebase.analytics.FirebaseAnalytics
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.EpisodeData
import com.renvovia.voyo.utils.classes.FrontBox
import com.renvovia.voyo.utils.classes.GtmContentData
import com.renvovia.voyo.utils.classes.GtmEvent
import com.renvovia.voyo.utils.classes.GtmVideoData
import com.renvovia.voyo.utils.classes.PlayAction
import com.renvovia.voyo.utils.classes.PlayData
import com.renvovia.voyo.utils.classes.PlayLabel
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.MainOto5kaHelper

class GtmHelper(
    val activity: Activity,
    val pageEntity: String? = null,
    private val contentCategory: String? = null
) {

    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
    /**
     * The application context is cast to globalapp, which holds the stored analytics collection
     * flag read by isEnabled and toggleGtmSwitch.
     */
    val app: globalapp = activity.applicationContext as globalapp
    /**
     * Replaced with a fresh instance by resetPlayerEventStatus, so its once-only flags and
     * milestone list apply per video.
     */
    private var playerEventsStatus = PlayerEventsStatus()
    /**
     * Row positions that have already produced a section view event; emptied only by
     * clearSections.
     */
    private var frontAdaptersRowsSend = arrayListOf<Int>()
    /**
     * Splash banner titles already reported; never cleared, so each title is sent once per
     * instance.
     */
    private var splashAlreadySend = arrayListOf<String>()

    init {
        // Firebase adds these defaults to every event logged after this point, so each event
        // carries the profile type and page context without the senders adding them.
        val extraBundle = Bundle()
        extraBundle.putString("profile_type", MainOto5kaHelper.getActiveProfileType(activity))
        extraBundle.putString("page_entity", pageEntity)
        extraBundle.putString("content_category", contentCategory)
        firebaseAnalytics.setDefaultEventParameters(extraBundle)
    }

    /**
     * Reports only whether this is the Google flavor; sendCustomEventBundle does not call it and
     * checks the Voyo flavor instead.
     */
    fun isAvailable(): Boolean {
        return GlobalHelper.isGoogleFlavor()
    }

    /**
     * Besides returning the stored flag, this pushes it to Firebase on every call, so each send
     * first resynchronises Firebase's collection state with the app setting.
     */
    fun isEnabled(): Boolean {
        firebaseAnalytics.setAnalyticsCollectionEnabled(app.isAnalyticsCollectionOn())
        return app.isAnalyticsCollectionOn()
    }

    /**
     * Flips the stored flag, applies the new value to Firebase and to the app, and returns it,
     * e.g. on → off returns false.
     */
    fun toggleGtmSwitch(): Boolean {
        val nextCollectionSwitchValue = !app.isAnalyticsCollectionOn()
        firebaseAnalytics.setAnalyticsCollectionEnabled(nextCollectionSwitchValue)
        app.setAnalyticsCollection(nextCollectionSwitchValue)
        return nextCollectionSwitchValue
    }

    /**
     * Every sender ends here; the bundle is trimmed before the flavor and enabled checks, and
     * nothing is logged if either check fails.
     */
    fun sendCustomEventBundle(params: Bundle, eventName: String) {
        val trimmedBundle = removeParamsWithNullValues(params)
        if (GlobalHelper.isVoyoFlavor() && isEnabled()) {
            firebaseAnalytics.logEvent(eventName, trimmedBundle)
        }
    }

    /**
     * Copies only keys whose getString result is non-null, which drops null values and any value
     * that is not a String; e.g. {action: "Click", label: null} becomes {action: "Click"}.
     */
    private fun removeParamsWithNullValues(extraBundle: Bundle): Bundle {
        val trimmedBundle = Bundle()
        extraBundle.keySet().forEach { key ->
            val value = extraBundle.getString(key)
            if (value != null) {
                trimmedBundle.putString(key, value)
            }
        }
        return trimmedBundle
    }

    /**
     * Nothing is sent without a content section; actionItem and action are written onto the
     * caller's object itself.
     */
    fun sendClickOnContentEvent(gtmContentData: GtmContentData?) {
        if (gtmContentData?.contentSection == null) {
            return
        }
        gtmContentData.actionItem = "Content"
        gtmContentData.action = "Click"
        sendCustomEventBundle(gtmContentData.bundle, GtmEvent.CONTENT_CLICK.eventName)
    }

    /**
     * No null check here: a null title or section is dropped later by the bundle trimming.
     */
    fun sendMyChoiceGtmClick(title: String?, contentSection: String? = null) {
        val gtmContentData = GtmContentData(contentTitle = title, contentSection = contentSection)
        gtmContentData.actionItem = "Content"
        gtmContentData.action = "Bookmark"
        sendCustomEventBundle(gtmContentData.bundle, GtmEvent.CONTENT_BOOKMARKING.eventName)
    }

    fun sendFilterOnContentEvent(filterName: String?) {
        if (filterName == null) {
            return
        }
        val gtmContentData = GtmContentData(contentFilter = filterName)
        gtmContentData.actionItem = "Content filter"
        gtmContentData.action = "Use"
        sendCustomEventBundle(gtmContentData.bundle, GtmEvent.CONTENT_FILTER_USE.eventName)
    }

    fun sendShowMoreClickEvent(episodeData: EpisodeData?, label: String?, gtmContentData: GtmContentData?) {
        // Fields are set on the value returned by getGtmContentCopy, not on gtmContentData
        // directly.
        val gtmShowMoreData = getGtmContentCopy(gtmContentData)
        gtmShowMoreData.actionItem = "Content info"
        gtmShowMoreData.action = "Show more link click"
        gtmShowMoreData.label = label
        gtmShowMoreData.contentTitle = episodeData?.title
        gtmShowMoreData.contentSeason = episodeData?.metaData?.seasonOrNullIfEmpty
        gtmShowMoreData.contentEpisode = episodeData?.subtitle
        sendCustomEventBundle(gtmShowMoreData.bundle, GtmEvent.SHOW_MORE_CONTENT.eventName)
    }

    fun sendShareClickEvent(episodeData: EpisodeData?, gtmContentData: GtmContentData?) {
        val gtmShareData = getGtmContentCopy(gtmContentData)
        gtmShareData.actionItem = "Content"
        gtmShareData.action = "Share"
        gtmShareData.contentTitle = episodeData?.title
        sendCustomEventBundle(gtmShareData.bundle, GtmEvent.SHARE.eventName)
    }

    private fun getGtmContentCopy(gtmContentData: GtmContentData?): GtmContentData {
        // A null argument yields an empty GtmContentData, so the show-more and share events can
        // still be built.
        if (gtmContentData == null) {
            return GtmContentData()
        } else {
            return gtmContentData.copy()
        }
    }

    fun sendChannelClickGtm(channel: String?) {
        if (channel == null) {
            return
        }
        val gtmContentData = GtmContentData(label = channel)
        gtmContentData.actionItem = "Channel"
        gtmContentData.action = "Selection"
        sendCustomEventBundle(gtmContentData.bundle, GtmEvent.CHANNEL_SELECTION.eventName)
    }

    fun sendVideoProgressEvent(
        prevGtmContentData: GtmContentData?,
        playData: PlayData?,
        player: ExoPlayer?,
        isInEndCredits: Boolean = false,
        isNextVideoLabelClickedOrExpired: Boolean = false,
        isNextVideoLabelClicked: Boolean = false
    ) {
        // Also returns when duration or position is not positive, such as before the player has
        // loaded media.
        if (player == null || playData == null || player.duration <= 0 || player.currentPosition <= 0) {
            return
        }
        val gtmContentData = GtmContentData(
            contentTitle = playData.title,
            contentSeason = playData.extraPlayData?.season.takeIf { !it.isNullOrEmpty() },
            contentEpisode = playData.subtitle,
            label = prevGtmContentData?.label
        )
        gtmContentData.actionItem = "Content"
        // Milliseconds are truncated to whole seconds; e.g. 45500 ms gives 45.
        val currentTimeSeconds = (player.currentPosition / 1000).toInt()
        val durationSeconds = (player.duration / 1000).toInt()
        // Percent is truncated; e.g. 45 s of 600 s is 7.5, giving 7.
        val progressBaseOnDuration = ((currentTimeSeconds.toFloat() / durationSeconds) * 100).toInt()
        val gtmVideoData = GtmVideoData(
            videoCurrentTime = currentTimeSeconds.toString(),
            videoDuration = durationSeconds.toString(),
            videoPercent = progressBaseOnDuration.toString(),
            videoProvider = "Voyo",
            videoTitle = playData.title,
        )
        // This one bundle is reused for every event below, and putString overwrites keys in place,
        // so a later event in the same call keeps values set by an earlier one, such as the
        // completion label.
        val bundleData = gtmVideoData.addToBundle(gtmContentData.bundle)
        // The start event goes out on the first call with a valid position after a reset.
        if (!playerEventsStatus.startEventSend) {
            bundleData.putString("action", PlayAction.PLAY_GTM.value)
            sendCustomEventBundle(bundleData, GtmEvent.VIDEO_START.eventName)
            playerEventsStatus.startEventSend = true
        }
        // Completion fires at 99 percent or more, or when the caller reports the next-video label
        // was clicked or expired, and is recorded so it happens once; the label tells a click
        // apart from playing through.
        if (progressBaseOnDuration >= 99 || isNextVideoLabelClickedOrExpired) {
            if (!playerEventsStatus.endEventSend) {
                playerEventsStatus.endEventSend = true
                if (isNextVideoLabelClicked) {
                    bundleData.putString("label", PlayLabel.NEXT_VIDEO_CLICK_GTM.value)
                } else {
                    bundleData.putString("label", PlayLabel.PLAYTHROUGH_GTM.value)
                }
                bundleData.putString("action", PlayAction.PLAY_COMPLETE_GTM.value)
                sendCustomEventBundle(bundleData, GtmEvent.VIDEO_COMPLETE.eventName)
            }
        }
        // Only a call whose truncated percent equals a remaining milestone sends it, and the
        // milestone is removed so it is reported once; e.g. at 25 percent the list drops to 10,
        // 50, 75.
        if (playerEventsStatus.mileStones.contains(progressBaseOnDuration)) {
            playerEventsStatus.mileStones.remove(progressBaseOnDuration)
            bundleData.putString("action", PlayAction.PLAY_PROGRESS_GTM.value)
            sendCustomEventBundle(bundleData, GtmEvent.VIDEO_PROGRESS.eventName)
        }
        // The credits event fires on the first call flagged as in end credits and not again until
        // reset.
        if (isInEndCredits) {
            if (!playerEventsStatus.inEndCreditsRange) {
                playerEventsStatus.inEndCreditsRange = true
                bundleData.putString("action", PlayAction.CREDITS_SHOWN_GTM.value)
                sendCustomEventBundle(bundleData, GtmEvent.END_CREDITS_SHOWN.eventName)
            }
        }
    }

    /**
     * Call when a new video starts so start, completion, milestones and credits can fire again.
     */
    fun resetPlayerEventStatus() {
        playerEventsStatus = PlayerEventsStatus()
    }

    fun sendSearchEvent(q: String) {
        val bundle = Bundle()
        bundle.putString("search_term", q)
        sendCustomEventBundle(bundle, GtmEvent.VIEW_SEARCH_RESULTS.eventName)
    }

    fun sendDownloadEvent(title: String?, season: String? = null, episode: String? = null) {
        // Title, season and episode are joined with " | " when present; e.g. "Show", "S1", "E2"
        // gives "Show | S1 | E2", and an empty season is skipped.
        var fileName = title
        if (!season.isNullOrEmpty()) {
            fileName += " | $season"
        }
        if (!episode.isNullOrEmpty()) {
            fileName += " | $episode"
        }
        val gtmContentData = GtmContentData(
            contentTitle = title,
            contentSeason = season,
            contentEpisode = episode
        )
        gtmContentData.actionItem = "Content"
        gtmContentData.action = "Download"
        val bundle = gtmContentData.bundle
        bundle.putString("file_name", fileName)
        sendCustomEventBundle(bundle, GtmEvent.FILE_DOWNLOAD.eventName)
    }

    fun sendPushSettingEventGtm(upstreamCategoryName: String?) {
        if (upstreamCategoryName == null) {
            return
        }
        val gtmContentData = GtmContentData(label = upstreamCategoryName)
        gtmContentData.actionItem = "Push messages"
        gtmContentData.action = "Enable"
        sendCustomEventBundle(gtmContentData.bundle, GtmEvent.PUSH_MESSAGES_ENABLED.eventName)
    }

    // Sends a section view event once per row position, up to the last visible one
    fun sendSections(frontBoxes: ArrayList<FrontBox>?, lastVisPosition: Int, filterName: String? = null) {
        if (frontBoxes == null) {
            return
        }
        // A negative last position sends nothing.
        if (lastVisPosition >= 0) {
            for (position in 0..lastVisPosition) {
                // The position is recorded even when it is past the end of frontBoxes, so that row
                // is not sent later until clearSections runs.
                if (!frontAdaptersRowsSend.contains(position)) {
                    frontAdaptersRowsSend.add(position)
                    if (position < frontBoxes.size) {
                        val gtmContentData = GtmContentData(
                            contentSection = frontBoxes.get(position).contentSection,
                            contentFilter = filterName
                        )
                        gtmContentData.actionItem = "Content section"
                        gtmContentData.action = "View"
                        sendCustomEventBundle(gtmContentData.bundle, GtmEvent.CONTENT_SECTION_VIEW.eventName)
                    }
                }
                if ((position == lastVisPosition)) {
                    break
                }
            }
        }
    }

    fun clearSections() {
        // Lets the next sendSections call report every visible row again, e.g. after the list
        // content changes.
        frontAdaptersRowsSend = arrayListOf()
    }

    fun sendOnSplashEvent(title: String?) {
        if (title == null) return
        // The title is recorded before sending, so a repeat is skipped even when logging was
        // disabled the first time.
        if (!splashAlreadySend.contains(title)) {
            val gtmContentData = GtmContentData(label = title)
            gtmContentData.actionItem = "Splash banner"
            gtmContentData.action = "View"
            val bundle = gtmContentData.bundle
            splashAlreadySend.add(title)
            sendCustomEventBundle(bundle, GtmEvent.SPLASH_BANNER_VIEW.eventName)
        }
    }

    /**
     * Once-only bookkeeping for one video's playback events, read and updated by
     * sendVideoProgressEvent.
     */
    inner class PlayerEventsStatus {

        /**
         * Progress percentages that still trigger a progress event; each is removed when reported.
         */
        var mileStones: ArrayList<Int> = arrayListOf(10, 25, 50, 75)
        var startEventSend: Boolean = false
        var endEventSend: Boolean = false
        var inEndCreditsRange: Boolean = false
    }
}
