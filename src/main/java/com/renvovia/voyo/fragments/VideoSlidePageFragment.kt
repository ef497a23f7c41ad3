/*
 * Shows one page of a video slider: a placeholder image loaded with Glide, with an ExoPlayer
 * trailer on top whose stream URL comes from VideoUrlViewModel. newInstance stores the arguments
 * and onCreate reads them back. onCreateView wires the views and calls initPlayer, which either
 * reuses the cached uri or has getTrailer fetch one after trailerDelay. While the fragment is
 * resumed, a main-thread runnable runs every 100 ms to show or hide the placeholder and to play or
 * pause depending on whether the player is on screen. The player is released in onPause or onStop,
 * depending on SDK level, and rebuilt in onResume starting from lastPosition; the tap handler, the
 * end listener and the poller share playingIsStopped and playedVideoTillTheEnd.
 */
package com.renvovia.voyo.fragments

import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.renvovia.voyo.GlideApp
import com.renvovia.voyo.R
import com.renvovia.voyo.activities.FrontParentActivity
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.PlayData
import com.renvovia.voyo.utils.classes.UIState
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.viewmodels.ParentViewModelFactory
import com.renvovia.voyo.viewmodels.VideoUrlViewModel

import kotlinx.coroutines.launch

class VideoSlidePageFragment : Fragment() {
    /**
     * Saved by releasePlayer and passed to seekTo in initializePlayer, so a rebuilt player
     * continues where the old one stopped.
     */
    private var lastPosition: Long = 0
    private var trailerDelay: Long = 0
    private lateinit var playerView: PlayerView
    private var player: ExoPlayer? = null
    private var id: String? = null
    private var playData: PlayData? = null
    /**
     * Set when the user pauses by tapping or when playback ends; while true, the poller no longer
     * changes playWhenReady.
     */
    private var playingIsStopped: Boolean = false
    private var playedVideoTillTheEnd: Boolean = false
    private lateinit var fullScreenBtn: LinearLayout
    private lateinit var muteBtn: LinearLayout
    private lateinit var muteImageView: ImageView
    private lateinit var imagePlaceholder: ImageView
    private lateinit var app: globalapp
    private var imageUrl: String? = null
    private lateinit var videoUrlViewModel: VideoUrlViewModel
    private lateinit var parentViewModelFactory: ParentViewModelFactory
    /**
     * Cached after the first successful fetch, so a player rebuilt in onResume plays this uri
     * without fetching again.
     */
    var uri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = requireActivity().applicationContext as globalapp
        playData = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("playdata_trailer_video_extra", PlayData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("playdata_trailer_video_extra") as? PlayData
            }
        }
        imageUrl = arguments?.getString("image_url_trailer_video_extra")
        val position = arguments?.getInt("position_slider_video_extra")
        // Only the slide at position 0 waits 3000 ms before fetching its trailer. Bundle.getInt
        // returns 0 for a missing key, so a fragment created without that argument also gets the
        // delay.
        trailerDelay = if (position != null && position == 0) 3000L else 0L
        id = playData?.id
        initViewModels()
    }

    private fun initViewModels() {
        parentViewModelFactory = ParentViewModelFactory(app)
        videoUrlViewModel =
            ViewModelProvider(
                this,
                parentViewModelFactory
            ).get(VideoUrlViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_video_slide_page, container, false)
        playerView = view.findViewById(R.id.videoViewSlider) as PlayerView
        fullScreenBtn = view.findViewById(R.id.fullScreenBtnLayout) as LinearLayout
        muteBtn = view.findViewById(R.id.muteBtnLayout) as LinearLayout
        muteImageView = view.findViewById(R.id.muteImageView) as ImageView
        imagePlaceholder = view.findViewById(R.id.image_placeholder) as ImageView
        if (imageUrl!=null) {
            val imageSize : String? = context?.let { GlobalHelper.getImageDetailsImageSize(1.0, it) }
            GlideApp
                .with(requireContext())
                .load(imageSize?.let { imageUrl!!.replace("PLACEHOLDER", it) })
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imagePlaceholder)
        }
        // onResume also calls initPlayer; the null check there keeps a second player from being
        // built.
        initPlayer()
        if (id!=null){
            setOnTrailerClicked()
        }
        playData?.let {
            setOnFullScreenClicked(it)
            // Passes the opposite of the stored flag. toggleMuteButton(true) sets volume 1 and
            // stores true, so the stored flag is true while sound is audible.
            muteBtn.setOnClickListener {
                toggleMuteButton(!app.isTrailerMuteOn())
            }
        }
        return view
    }

    /**
     * Does nothing while player is null, so the volume, the stored flag and the icon all stay as
     * they were.
     */
    private fun toggleMuteButton(isTrue: Boolean) {
        player?.let {
            if (isTrue) {
                it.volume = 1f
                app.setTrailerMuteIsOn(true)
                muteImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_mute_volume_up)
            } else {
                it.volume = 0f
                app.setTrailerMuteIsOn(false)
                muteImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_mute_volume_down)
            }
        }
    }

    private fun setOnFullScreenClicked(data : PlayData) {
        fullScreenBtn.setOnClickListener {
            val activity = activity as FrontParentActivity?
            activity?.playIt(data, null)
        }
    }

    private fun setOnTrailerPlayed() {
        player?.let {
            it.addListener(
                object: Player.Listener{
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        super.onPlaybackStateChanged(playbackState)
                        // If the video has reached the end, mark it as finished
                        if (playbackState == Player.STATE_ENDED){
                            playingIsStopped = true
                            playedVideoTillTheEnd = true
                        }
                    }
                }
            )
        }
    }

    private fun getTrailer(trailedId: String) {
        if (isDetached) return
        // The fetch runs on the main looper after trailerDelay; the runnable is not removed when
        // the view is destroyed, hence the check inside it.
        handler.postDelayed({
            // Additional safety inside the delayed block
            if (!isDetached && view != null) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Collection runs in the view lifecycle scope and stops when the view is
                    // destroyed; only Success results start playback, and other states are
                    // ignored.
                    videoUrlViewModel.getHlsUrl(trailedId, false).collect { result ->
                        if (result is UIState.Success) {
                            uri = result.data?.let { Uri.parse(it.urlTokenData.url) }
                            uri?.let { initializePlayer(it) }
                        }
                    }
                }
            }
        }, trailerDelay)
    }

    internal fun initializePlayer(urlString : Uri) {
        val mediaItem = MediaItem.fromUri(urlString)
        player?.let {
            it.setMediaItem(mediaItem)
            playerView.player = it
            // Seeks to window index 0 at lastPosition, which is 0 on first start and the saved
            // position after a release.
            it.seekTo(0, lastPosition)
            it.prepare()
            // Starts only when the user has not paused and the fragment is resumed; otherwise the
            // poller in runnable decides later.
            it.playWhenReady = !playingIsStopped && isResumed
        }
    }

    private fun setOnTrailerClicked() {
        playerView.videoSurfaceView?.setOnClickListener {
            player?.let {
                // Taken before toggling: a tap while playing sets playingIsStopped true and
                // pauses, and a tap while paused clears it and resumes.
                playingIsStopped = it.isPlaying
                it.playWhenReady = !it.isPlaying
                if (!it.isPlaying) {
                    // If the current position is close to the end of the video, seek to the start
                    if (it.currentPosition + 100 >= it.duration) {
                        it.seekTo(0, 0L)
                        playedVideoTillTheEnd = false
                    }
                    // Prepares again so that a player in the ended or idle state can start once
                    // playWhenReady is set.
                    it.prepare()
                }
            }
        }
    }

    private val handler = Handler(Looper.getMainLooper())
    private val runnable = object : Runnable {
        override fun run() {
            // Check the player status and visibility
            player?.let {
                val playbackState = it.playbackState
                val isBufferingOrIdle = playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_IDLE

                // The placeholder covers the video once it has ended or while there are no frames
                // to show (buffering or idle), and is hidden only while playing or ready.
                if (playedVideoTillTheEnd || isBufferingOrIdle) {
                    imagePlaceholder.visibility = View.VISIBLE
                } else {
                    imagePlaceholder.visibility = View.INVISIBLE
                }
                // Only control playback if it was not explicitly stopped
                if (!playingIsStopped) {
                    // Ties playback to on-screen visibility, so swiping the page out of view
                    // pauses it and swiping back resumes it.
                    it.playWhenReady = this@VideoSlidePageFragment.isVisible(playerView)
                }
            }

            // Reposts itself; onPause is the only place that stops the loop, through
            // removeCallbacks.
            handler.postDelayed(this, 100) // Run every 100ms
        }
    }

    override fun onResume() {
        super.onResume()
        initPlayer()
        // Applies the stored flag to the newly built player and sets the matching icon.
        toggleMuteButton(app.isTrailerMuteOn())
        handler.postDelayed(runnable, 0)
    }

    override fun onPause() {
        super.onPause()
        // On SDK 23 and below the player is released here; on later versions it is released in
        // onStop.
        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }
        handler.removeCallbacks(runnable)
        // Pauses playback even when the player was not released above.
        player.let {
            it?.playWhenReady = false
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            releasePlayer()
        }
    }

    private fun initPlayer() {
        // The guard makes repeated calls from onCreateView and onResume harmless.
        if (player!=null){
            return
        }
        player = ExoPlayer.Builder(requireContext()).build()
        setOnTrailerPlayed()
        // With no cached uri the trailer is fetched using id; without an id nothing plays.
        uri.let {
            if (it==null){
                id?.let { idd ->
                    getTrailer(idd)
                }
            }else{
                initializePlayer(it)
            }
        }
    }

    /**
     * True when the view is shown and its global visible rectangle overlaps a screen-sized
     * rectangle taken from the system display metrics; Rect.intersect returns false when they do
     * not overlap.
     */
    fun isVisible(view: View?): Boolean {
        if (view == null) {
            return false
        }
        if (!view.isShown) {
            return false
        }
        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen = Rect(
            0,
            0,
            Resources.getSystem().displayMetrics.widthPixels,
            Resources.getSystem().displayMetrics.heightPixels
        )
        return actualPosition.intersect(screen)
    }

    private fun releasePlayer() {
        player?.let {
            // The position is saved before release so that initializePlayer can resume from it.
            lastPosition = it.currentPosition
            it.playWhenReady = false
            it.release()
            player = null
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(playData: PlayData, imageUrl : String?, position: Int): VideoSlidePageFragment {
            val fragment = VideoSlidePageFragment()
            val bundle = Bundle()
            bundle.putParcelable("playdata_trailer_video_extra", playData)
            bundle.putString("image_url_trailer_video_extra", imageUrl)
            bundle.putInt("position_slider_video_extra", position)
            fragment.arguments = bundle
            return fragment
        }
    }
}
