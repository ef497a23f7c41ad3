/*
 * Keeps one activity's view of the current cast session and, while a session is present, turns a
 * PlayData item and a stream url into a Cast load request. The constructor reads the shared
 * CastContext and any session that is already current. Between onResume and onPause, a listener
 * keeps castSession and the mini controller in step. The companion's button setup needs no
 * instance.
 */
package cast

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.common.images.WebImage
import com.renvovia.voyo.R
import com.renvovia.voyo.utils.classes.PlayData
import org.json.JSONObject

/**
 * Casting to a TV through the Cast framework. While no cast session is connected, isLocal is true
 * and everything plays on the device. Where the Cast framework cannot start (no Google Play
 * services), the helper stays local.
 */
class CastTvHelper(private val activity: AppCompatActivity) {

    /**
     * Null when the framework cannot start. Every use below goes through a safe call, so a null
     * context leaves the helper local and makes onResume and onPause do nothing.
     */
    private val castContext: CastContext? = getCastContext(activity)
    /**
     * Picks up a session that was already current when this helper was made, so isLocal is right
     * before onResume runs.
     */
    private var castSession: CastSession? = castContext?.sessionManager?.currentCastSession

    /**
     * Start and resume set the session; end and both failures clear it. Suspension and the
     * in-between events change nothing, so a suspended session stays stored and isLocal then
     * follows its isConnected.
     */
    private val sessionManagerListener = object : SessionManagerListener<CastSession> {
        override fun onSessionStarted(session: CastSession, sessionId: String) = onConnected(session)
        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) = onConnected(session)
        override fun onSessionEnded(session: CastSession, error: Int) = onDisconnected()
        override fun onSessionStartFailed(session: CastSession, error: Int) = onDisconnected()
        override fun onSessionResumeFailed(session: CastSession, error: Int) = onDisconnected()
        override fun onSessionSuspended(session: CastSession, reason: Int) {}
        override fun onSessionStarting(session: CastSession) {}
        override fun onSessionEnding(session: CastSession) {}
        override fun onSessionResuming(session: CastSession, sessionId: String) {}
    }

    /** True while play goes to the device's own player. */
    val isLocal: Boolean
        get() = castSession?.isConnected != true

    private fun onConnected(session: CastSession) {
        castSession = session
        setMiniControllerVisible(true)
    }

    private fun onDisconnected() {
        castSession = null
        setMiniControllerVisible(false)
    }

    private fun setMiniControllerVisible(visible: Boolean) {
        // A layout without castMiniController gives null and the call is skipped. GONE also frees
        // the space the controller took.
        activity.findViewById<View>(R.id.castMiniController)?.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /** Sends the item to the TV's receiver, which plays it from the given url. */
    fun loadRemoteMedia(playData: PlayData, url: String?) {
        // Nothing is sent, and nothing is reported, when there is no session, no remote client or
        // no url.
        val remoteMediaClient = castSession?.remoteMediaClient ?: return
        if (url == null) return

        val metadata = MediaMetadata(
            if (playData.isLiveStream()) MediaMetadata.MEDIA_TYPE_GENERIC else MediaMetadata.MEDIA_TYPE_MOVIE
        )
        metadata.putString(MediaMetadata.KEY_TITLE, playData.getTitleS())
        metadata.putString(MediaMetadata.KEY_SUBTITLE, playData.getSubtitleS())
        (playData.getLandScapeImage() ?: playData.getPortraitImage())?.let {
            metadata.addImage(WebImage(Uri.parse(it)))
        }

        // A drmToken travels as custom data {"drmToken": token}; without one the custom data is
        // null.
        val mediaInfo = MediaInfo.Builder(url)
            .setStreamType(
                if (playData.isLiveStream()) MediaInfo.STREAM_TYPE_LIVE else MediaInfo.STREAM_TYPE_BUFFERED
            )
            .setMetadata(metadata)
            .setCustomData(playData.urlTokenData?.drmToken?.let { JSONObject().put("drmToken", it) })
            .build()

        // The start time is taken as seconds and sent in milliseconds, so 90 becomes 90000. Live
        // streams always start at 0.
        val request = MediaLoadRequestData.Builder()
            .setMediaInfo(mediaInfo)
            .setAutoplay(true)
            .setCurrentTime(if (playData.isLiveStream()) 0L else playData.getStartTimeInt() * 1000L)
            .build()
        remoteMediaClient.load(request)
    }

    /**
     * The listener is registered here and removed in onPause, so events that came while paused are
     * missed. Re-reading the current session covers them before the mini controller is set.
     */
    fun onResume() {
        val sessionManager = castContext?.sessionManager ?: return
        sessionManager.addSessionManagerListener(sessionManagerListener, CastSession::class.java)
        castSession = sessionManager.currentCastSession
        setMiniControllerVisible(!isLocal)
    }

    fun onPause() {
        castContext?.sessionManager
            ?.removeSessionManagerListener(sessionManagerListener, CastSession::class.java)
    }

    companion object {

        private fun getCastContext(activity: Activity): CastContext? {
            return try {
                CastContext.getSharedInstance(activity.applicationContext)
            } catch (e: Exception) {
                // No Cast framework on this device: play stays local.
                null
            }
        }

        /**
         * Sets up the media route button: the view itself, or the one inside the layout given.
         * It stays hidden when casting is not available.
         */
        @JvmStatic
        fun setButtonListener(view: View?, activity: Activity) {
            // The view may itself be the button or a layout holding mediaButtonHome. A null view
            // or no such button ends the call.
            val button = view as? MediaRouteButton
                ?: view?.findViewById(R.id.mediaButtonHome) as? MediaRouteButton
                ?: return
            if (getCastContext(activity) == null) {
                button.visibility = View.GONE
                return
            }
            CastButtonFactory.setUpMediaRouteButton(activity.applicationContext, button)
        }
    }
}
