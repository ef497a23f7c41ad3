/*
 * Connects an ExoPlayer to PlayerViewModel, which decides what plays. onCreate builds the player
 * and controls, then collects playNextDataState. Its SetVideo and AddVideo states become setVideo
 * and addVideo calls, after the model is put back to idle. Media item transitions report each new
 * media id back to the model, and every change of current item resets titles, ad breaks, seek
 * thumbnails, analytics status and the up-next label in onCurrentVideoChanged. A main-thread tick
 * runs between onStart and onStop and drives the up-next countdown, the seek lock in EPG ad breaks
 * and the progress analytics. Episodes delivered through onNewExtraVideoData either replace the
 * current item or queue behind it, and the player is released in onDestroy.
 */
package com.renvovia.voyo.activities

import android.app.PictureInPictureParams
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Rational
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.AspectRatioFrameLayout
import analytics.GtmHelper
import avod.AdsHelper
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.databinding.ActivityPlayerBinding
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.UrlTokenData
import com.renvovia.voyo.utils.classes.EpisodeData
import com.renvovia.voyo.utils.classes.GtmContentData
import com.renvovia.voyo.utils.classes.PlayData
import com.renvovia.voyo.utils.helpers.DownloadTracker
import com.renvovia.voyo.utils.helpers.DownloadUtil
import com.renvovia.voyo.utils.helpers.EpgAdsHelper
import com.renvovia.voyo.utils.helpers.ExtraVideoDataHelper
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.MainOto5kaHelper
import com.renvovia.voyo.utils.helpers.PlayNextLabelHelper
import com.renvovia.voyo.utils.helpers.PlayerHelper
import com.renvovia.voyo.utils.helpers.SeekAndThumbnailHelper
import com.renvovia.voyo.utils.helpers.SnackbarHelper
import com.renvovia.voyo.viewmodels.BookmarkViewModel
import com.renvovia.voyo.viewmodels.ParentViewModelFactory
import com.renvovia.voyo.viewmodels.PlayerVideoState
import com.renvovia.voyo.viewmodels.PlayerViewModel
import com.renvovia.voyo.views.rewind.yt.YouTubeOverlay
import kotlinx.coroutines.launch

/**
 * Plays the PlayData it is started with (extra "play_data_extra", and "gtm_text_extra" for the
 * analytics): a video from its bookmarked position, a live channel at its live edge, or an EPG
 * programme whose ad breaks cannot be skipped. With autoplay on, the next episode is queued behind
 * the current one and an up-next label counts down to it. Leaving saves the position reached.
 */
class PlayerActivity : AppCompatActivity(), Listeners.OnExtraVideoData {

    companion object {
        /** playWhen of a video that is queued after the current one; any other plays at once. */
        const val ADD_NEXT = "add_next"

        /**
         * Keys of the intent extras read in onCreate; a missing play data extra closes the
         * activity at once.
         */
        private const val PLAY_DATA_EXTRA = "play_data_extra"
        private const val GTM_TEXT_EXTRA = "gtm_text_extra"

        /** The up-next countdown assumes a tick about every 400 ms. */
        private const val TICK_MS = 400L
    }

    private lateinit var app: globalapp
    internal lateinit var binding: ActivityPlayerBinding
    internal lateinit var playerViewModel: PlayerViewModel
    private lateinit var bookmarkViewModel: BookmarkViewModel
    private lateinit var downloadTracker: DownloadTracker

    /**
     * Null before initializePlayer and after onDestroy; every use below goes through a null check
     * or a safe call, so callbacks arriving then do nothing.
     */
    private var player: ExoPlayer? = null
    private var gtmContentData: GtmContentData? = null
    private var gtmHelper: GtmHelper? = null
    /**
     * Set only for AVOD items in initializePlayer; while it is null, createMediaItem passes no ads
     * URI and onDestroy has nothing to release.
     */
    private var adsHelper: AdsHelper? = null

    /**
     * Holds the ad breaks of the current item and is replaced on every change of item; onTick asks
     * it whether the playback position lies inside a break.
     */
    internal val epgAdsHelper = EpgAdsHelper()
    private lateinit var seekAndThumbnailHelper: SeekAndThumbnailHelper
    private var playNextLabelHelper: PlayNextLabelHelper? = null
    private lateinit var extraVideoDataHelper: ExtraVideoDataHelper

    /**
     * Mirrors the value last passed to seekAndThumbnailHelper.toggleSeek, so setSeekAllowed calls
     * the helper only when the value changes.
     */
    private var seekAllowed = true
    private val tickHandler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every TICK_MS on the main looper, so one post starts an endless chain;
     * onStart removes any pending copy before posting so only one chain runs, and onStop and
     * onDestroy remove it.
     */
    private val tick = object : Runnable {
        override fun run() {
            onTick()
            tickHandler.postDelayed(this, TICK_MS)
        }
    }

    /**
     * Returns null before the player is built and after onDestroy.
     */
    fun getPlayer(): ExoPlayer? = player

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = applicationContext as globalapp
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        hideSystemBars()

        // IntentCompat uses the typed getParcelableExtra on newer API levels and the older untyped
        // call otherwise.
        val playData = IntentCompat.getParcelableExtra(intent, PLAY_DATA_EXTRA, PlayData::class.java)
        // Returning here skips all of the setup below, so the view models, helpers and player stay
        // unset for the short life of the activity.
        if (playData == null) {
            SnackbarHelper.showWarningSnack(this, R.string.error_playing)
            finish()
            return
        }
        // Optional; a null value is passed on unchanged to the analytics calls.
        gtmContentData = IntentCompat.getParcelableExtra(intent, GTM_TEXT_EXTRA, GtmContentData::class.java)

        // Both view models come from the same factory and are scoped to this activity, so they
        // outlive a configuration change while the player does not.
        val factory = ParentViewModelFactory(app)
        playerViewModel = ViewModelProvider(this, factory)[PlayerViewModel::class.java]
        bookmarkViewModel = ViewModelProvider(this, factory)[BookmarkViewModel::class.java]
        downloadTracker = DownloadUtil.getDownloadTracker(this)
        gtmHelper = GtmHelper(this)

        // A recreated activity keeps the view model, and with it the item that was playing.
        val isNewSession = playerViewModel.currentPlayData == null
        if (isNewSession) playerViewModel.initCurrentPlayData(playData)
        // The intent's playData is used only if currentPlayData is still null after the step
        // above.
        val currentPlayData = playerViewModel.currentPlayData ?: playData

        // Set before the first tick, so the EPG seek lock sees the first item's ad breaks even
        // before onCurrentVideoChanged has run.
        epgAdsHelper.adBreaks = currentPlayData.urlTokenData?.adBreaks

        // The player must exist before the collector can deliver SetVideo, because setVideo
        // returns early without it.
        initializePlayer(currentPlayData)
        initControls(currentPlayData)

        lifecycleScope.launch {
            // CREATED keeps the collection running while the activity is stopped, so a state that
            // is emitted in the background is still applied.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                playerViewModel.playNextDataState.collect { state -> onPlayerVideoState(state) }
            }
        }
        // Nothing plays until the collector above receives a SetVideo state or onNewExtraVideoData
        // supplies an item.
        playerViewModel.playFirstVideo()
    }

    private fun initializePlayer(playData: PlayData) {
        // Downloaded items read through DownloadUtil's factory; all others stream over HTTP with
        // the app's user agent, wrapped in DefaultDataSource, which also opens local and asset
        // URIs.
        val dataSourceFactory: DataSource.Factory = if (playData.isDownloadType) {
            DownloadUtil.getDataSourceFactory(this)
        } else {
            DefaultDataSource.Factory(
                this,
                DefaultHttpDataSource.Factory().setUserAgent(GlobalHelper.getUserAgentWithVersion())
            )
        }
        // The same factory instance goes to AdsHelper and to the player builder below.
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
        if (playData.isAvod) {
            adsHelper = AdsHelper(this).also { it.setAdsComponent(mediaSourceFactory, binding.videoView, this) }
        }

        val exoPlayer = ExoPlayer.Builder(this)
            .setRenderersFactory(DownloadUtil.buildRenderersFactory(this, false))
            .setMediaSourceFactory(mediaSourceFactory)
            .build()
        // The listener is removed again in onDestroy, before the player is released.
        exoPlayer.addListener(playerListener)
        player = exoPlayer
        adsHelper?.setPlayer(exoPlayer)
        binding.videoView.player = exoPlayer

        // Double taps on the sides seek back or forward; the overlay shows while they run.
        binding.youtubeOverlay
            .performListener(object : YouTubeOverlay.PerformListener {
                // Hides the playback controls so that they and the seek animation are not shown
                // together.
                override fun onAnimationStart() {
                    binding.youtubeOverlay.visibility = View.VISIBLE
                    binding.videoView.hideController()
                }

                override fun onAnimationEnd() {
                    binding.youtubeOverlay.visibility = View.INVISIBLE
                }
            })
            .playerView(binding.videoView)
            .player(exoPlayer)
        binding.videoView.controller(binding.youtubeOverlay)

        // These helpers are built once with the first item; extraVideoDataHelper keeps the type of
        // that first item even when later items have another type.
        seekAndThumbnailHelper = SeekAndThumbnailHelper(this)
        playNextLabelHelper = PlayNextLabelHelper(exoPlayer, playerViewModel, this)
        extraVideoDataHelper = ExtraVideoDataHelper(this, playData.type, this)
    }

    private fun initControls(playData: PlayData) {
        // Safe calls make a view missing from the inflated layout a no-op. Closing goes through
        // finish, so onStop saves the position that was reached.
        findViewById<View>(R.id.playerCloseView)?.setOnClickListener { finish() }
        findViewById<View>(R.id.imageView5)?.setOnClickListener { finish() }

        val pipImage = findViewById<View>(R.id.pipImage)
        // Picture-in-picture needs API 26 and the system feature; without them the button is
        // hidden.
        if (isPictureInPictureAvailable()) {
            pipImage?.setOnClickListener { enterPip() }
            findViewById<View>(R.id.pipOpenView)?.setOnClickListener { enterPip() }
        } else {
            pipImage?.visibility = View.GONE
        }

        // Toggles between ZOOM, which fills the view and crops the video, and FIT, which shows the
        // whole frame.
        findViewById<View>(R.id.zoomButton)?.setOnClickListener {
            binding.videoView.resizeMode =
                if (binding.videoView.resizeMode == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) AspectRatioFrameLayout.RESIZE_MODE_FIT
                else AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }

        // The flag stays set until addVideo queues the next item and clears it.
        binding.closeNext.setOnClickListener {
            playNextLabelHelper?.onCloseNextLabelClicked = true
            playNextLabelHelper?.toggleNextLabelVisibility(false)
        }
        // Titles are set here for the first item and again on every change of item.
        setTitles(playData)
    }

    /**
     * Each handled state first returns the model to idle, so the one-shot state is not applied a
     * second time; idle and any other states are ignored.
     */
    private fun onPlayerVideoState(state: PlayerVideoState) {
        when (state) {
            is PlayerVideoState.SetVideo -> {
                playerViewModel.setToIdle()
                setVideo(state.playData)
            }
            is PlayerVideoState.AddVideo -> {
                playerViewModel.setToIdle()
                addVideo(state.playData)
            }
            is PlayerVideoState.Error -> {
                playerViewModel.setToIdle()
                SnackbarHelper.showWarningSnackText(this, state.message)
            }
            else -> {}
        }
    }

    /** Starts playData, from its bookmark when there is one inside the video. */
    private fun setVideo(playData: PlayData) {
        val exoPlayer = player ?: return
        val mediaItem = createMediaItem(playData)
        // No URL token data, or no item could be built: the viewer is warned and the player
        // closes.
        if (mediaItem == null) {
            SnackbarHelper.showWarningSnack(this, R.string.error_playing)
            finish()
            return
        }
        // From the bookmark when there is one inside the video; otherwise from the default
        // position: the start, or the live edge of a live stream.
        if (!playData.isLiveStream() && playData.startTime != null && playData.isSeekPosition()) {
            exoPlayer.setMediaItem(mediaItem, playData.getSeekPosition())
        } else {
            exoPlayer.setMediaItem(mediaItem)
        }
        // setMediaItem replaces the whole playlist, so any queued next item is dropped before
        // prepare.
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
        // Called directly here; the transition listener calls it again only if onMediaChanged
        // leaves a different object as the current item.
        onCurrentVideoChanged(playData)
    }

    /** Queues playData after the current item; the up-next label then counts down to it. */
    private fun addVideo(playData: PlayData) {
        val exoPlayer = player ?: return
        // Items that cannot be built are silently skipped here, unlike in setVideo, which closes
        // the player.
        val mediaItem = createMediaItem(playData) ?: return
        // Only one item waits behind the current one.
        while (exoPlayer.mediaItemCount > exoPlayer.currentMediaItemIndex + 1) {
            exoPlayer.removeMediaItem(exoPlayer.mediaItemCount - 1)
        }
        exoPlayer.addMediaItem(mediaItem)
        playNextLabelHelper?.let {
            it.playingNext = true
            it.onCloseNextLabelClicked = false
            it.setOnNextViews(playData)
        }
    }

    private fun createMediaItem(playData: PlayData): MediaItem? {
        // Null here makes setVideo close the player and makes addVideo ignore the item.
        val urlTokenData = playData.urlTokenData ?: return null
        val mediaId = playData.id ?: ""
        // The ads URI is null unless this is an AVOD item, since adsHelper is null otherwise.
        val mediaItem = PlayerHelper.createMediaItem(urlTokenData, mediaId, playData.title, adsHelper?.getAdsUri(playData))
            ?: return null
        if (!playData.isDownloadType) return mediaItem
        // A downloaded item plays from the download cache with the tracks that were downloaded.
        val request = downloadTracker.getDownloadRequest(mediaId) ?: return mediaItem
        // buildUpon copies the item and adds the download's stream keys, custom cache key, mime
        // type and DRM key set id. Playback then reads the same cache entries and the stored
        // offline licence.
        return mediaItem.buildUpon()
            .setStreamKeys(request.streamKeys)
            .setCustomCacheKey(request.customCacheKey)
            .setMimeType(request.mimeType)
            .setDrmKeySetId(request.keySetId)
            .build()
    }

    /**
     * Resets all per-item state whenever the current item changes, whether through setVideo or
     * through a player transition.
     */
    private fun onCurrentVideoChanged(playData: PlayData) {
        setTitles(playData)
        epgAdsHelper.adBreaks = playData.urlTokenData?.adBreaks
        seekAndThumbnailHelper.setOnSeekThumbnails(playData)
        // Every new item starts with seeking unlocked; onTick locks it again if an EPG ad break
        // covers the position.
        if (!seekAllowed) setSeekAllowed(true)
        // Resets the analytics status so that progress events for the new item are sent afresh.
        gtmHelper?.resetPlayerEventStatus()
        playNextLabelHelper?.let {
            it.resetLabel()
            it.toggleNextLabelVisibility(false)
            val rootCategoryId = playData.extraPlayData?.rootCategoryId
            // The kids background applies only when the root category's profile type passes isOto;
            // items without a root category keep the label's normal background.
            if (rootCategoryId != null && MainOto5kaHelper.isOto(MainOto5kaHelper.getProfileType(rootCategoryId))) {
                it.setKidsBackgroundResource()
            }
        }
        extraVideoDataHelper.setLuckyVisibility()
    }

    private fun setTitles(playData: PlayData) {
        findViewById<TextView>(R.id.exoTitle)?.text = playData.getTitleS()
        findViewById<TextView>(R.id.exoSubtitle)?.text = playData.getSubtitleS()
    }

    private val playerListener = object : Player.Listener {
        // A transition without a media item is ignored; otherwise the model resolves the new media
        // id to its play data.
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            val mediaId = mediaItem?.mediaId ?: return
            val previous = playerViewModel.currentPlayData
            playerViewModel.onMediaChanged(mediaId)
            val current = playerViewModel.currentPlayData
            // Identity is compared, so the per-item reset runs only when the model really switched
            // objects.
            if (current != null && current !== previous) onCurrentVideoChanged(current)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // The last item has ended and nothing follows it.
            if (playbackState == Player.STATE_ENDED && player?.hasNextMediaItem() == false) {
                saveStayedAt()
                finish()
            }
        }

        // Only a warning is shown; the activity stays open on the failed item.
        override fun onPlayerError(error: PlaybackException) {
            SnackbarHelper.showWarningSnack(this@PlayerActivity, R.string.error_playing)
        }
    }

    private fun onTick() {
        val exoPlayer = player ?: return
        val playData = playerViewModel.currentPlayData ?: return
        val position = exoPlayer.currentPosition

        // Items with no end-credits value pass 0 to the up-next label.
        playNextLabelHelper?.setOnNextLabel(playData.extraPlayData?.endCredits ?: 0)

        // An EPG programme's ad breaks cannot be skipped: no seeking while one plays.
        if (playData.type == "epg_type") {
            setSeekAllowed(!epgAdsHelper.isCurrentlyEpgAdPlaying(position))
        }

        // Progress events are sent only while the player is playing, so pauses and buffering
        // produce none.
        if (exoPlayer.isPlaying) {
            gtmHelper?.sendVideoProgressEvent(
                gtmContentData, playData, exoPlayer,
                isInEndCredits = playerViewModel.isInEndCredits(position)
            )
        }
    }

    private fun setSeekAllowed(allowed: Boolean) {
        // Repeated ticks with the same result do not call the helper again.
        if (seekAllowed == allowed) return
        seekAllowed = allowed
        seekAndThumbnailHelper.toggleSeek(allowed)
    }

    /**
     * Sends the up-next label event; clicked is true for a tap and false when the label ran out.
     */
    fun sendOnLabelClickedOrExpiredEvent(clicked: Boolean) {
        gtmHelper?.sendVideoProgressEvent(
            gtmContentData, playerViewModel.currentPlayData, player,
            isNextVideoLabelClickedOrExpired = true,
            isNextVideoLabelClicked = clicked
        )
    }

    override fun onNewExtraVideoData(episodeData: EpisodeData?, playWhen: String?, url: String?) {
        // Answers come on background threads.
        runOnUiThread {
            // Incomplete answers and answers that arrive while the activity is finishing are
            // dropped.
            if (episodeData == null || url == null || isFinishing) return@runOnUiThread
            val playData = episodeData.toPlayData(0)
            // The bare URL becomes the item's token data, which is what createMediaItem needs to
            // build a media item.
            playData.urlTokenData = UrlTokenData(url)
            // ADD_NEXT stores the item as the model's next item and queues it; any other value
            // makes it the current item and plays it at once.
            if (playWhen == ADD_NEXT) {
                playerViewModel.nextPlayData = playData
                addVideo(playData)
            } else {
                playerViewModel.initCurrentPlayData(playData)
                setVideo(playData)
            }
        }
    }

    /** Saves where the viewer stayed in the current video (not for live channels or EPG). */
    private fun saveStayedAt() {
        val exoPlayer = player ?: return
        val playData = playerViewModel.currentPlayData ?: return
        val id = playData.id ?: return
        if (playData.isLiveStream() || playData.type == "epg_type") return
        val duration = exoPlayer.duration
        // An unknown or zero duration saves nothing, which also avoids dividing by zero below.
        if (duration == C.TIME_UNSET || duration <= 0) return
        val position = exoPlayer.currentPosition.coerceIn(0, duration)
        // Example: position 90,000 ms of 3,600,000 ms gives 2 percent by integer division, and 90
        // seconds stayed.
        val percent = (position * 100 / duration).toInt()
        bookmarkViewModel.addStayedAt(id, percent, (position / 1000).toInt())
    }

    override fun onStart() {
        super.onStart()
        // Removing before posting keeps a restart from starting a second tick chain.
        tickHandler.removeCallbacks(tick)
        tickHandler.post(tick)
    }

    override fun onStop() {
        super.onStop()
        // Ticks stop while the activity is not visible, and the position is saved before pausing.
        tickHandler.removeCallbacks(tick)
        if (player != null) {
            saveStayedAt()
            player?.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        tickHandler.removeCallbacks(tick)
        adsHelper?.release()
        // The listener is removed first, so release triggers no more callbacks into this activity;
        // then the field is cleared.
        player?.removeListener(playerListener)
        player?.release()
        player = null
    }

    private fun isPictureInPictureAvailable(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

    private fun enterPip() {
        // The version check is repeated because enterPip uses API 26 classes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        binding.videoView.hideController()
        // The picture-in-picture window uses a fixed 16:9 aspect ratio, whatever the video's own
        // shape.
        enterPictureInPictureMode(PictureInPictureParams.Builder().setAspectRatio(Rational(16, 9)).build())
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Controls are disabled in the small window; the up-next label is hidden on entry and is
        // not restored here on exit.
        binding.videoView.useController = !isInPictureInPictureMode
        if (isInPictureInPictureMode) playNextLabelHelper?.toggleNextLabelVisibility(false)
    }

    private fun hideSystemBars() {
        // The content is drawn edge to edge with the system bars hidden; a swipe shows them for a
        // moment.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, window.decorView).let {
            it.hide(WindowInsetsCompat.Type.systemBars())
            it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }
}
