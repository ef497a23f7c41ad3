/*
 * Hosts HomeView and feeds it. onCreate builds FrontHelper with this fragment as its load listener
 * and takes FrontViewModel, BookmarkViewModel and LiveStreamViewModel from the activity's store,
 * so they outlive this fragment's view. onResume asks FrontHelper for the front, which answers
 * through onFrontLoadCompleted, while paging, bookmark and live-stream updates reach HomeView
 * through the load-more listener and LiveData. The binding exists only from onCreateView to
 * onDestroyView, and onFrontLoadMore checks _binding before touching the view. Clicks go to the
 * host activity through the listener interfaces it is cast to.
 */
package com.renvovia.voyo.fragments

import analytics.GtmHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cast.CastTvHelper
import com.renvovia.voyo.BookmarkTopChoiceQuery
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.databinding.FragmentHomeBinding
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.Const
import com.renvovia.voyo.utils.classes.BoxChildData
import com.renvovia.voyo.utils.classes.EpisodeData
import com.renvovia.voyo.utils.classes.GtmContentData
import com.renvovia.voyo.utils.classes.InitDescriptionData
import com.renvovia.voyo.utils.classes.PageEntity
import com.renvovia.voyo.utils.classes.PlayData
import com.renvovia.voyo.utils.classes.frontdata.FrontType
import com.renvovia.voyo.utils.classes.streamdata.LiveStream
import com.renvovia.voyo.utils.helpers.FrontHelper
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.MyChoiceHelper
import com.renvovia.voyo.utils.helpers.PlayItFromFront
import com.renvovia.voyo.utils.helpers.ProfilesHelper
import com.renvovia.voyo.utils.helpers.SnackbarHelper
import com.renvovia.voyo.utils.helpers.TrackingHelper
import com.renvovia.voyo.utils.parsers.BookmarkData
import com.renvovia.voyo.utils.repositories.TrackingRepository
import com.renvovia.voyo.viewmodels.BookmarkViewModel
import com.renvovia.voyo.viewmodels.FrontViewModel
import com.renvovia.voyo.viewmodels.LiveStreamViewModel
import com.renvovia.voyo.viewmodels.ParentViewModelFactory
import com.renvovia.voyo.views.HomeView

/**
 * The home page of the main front ("/"). The front loads through FrontHelper; scrolling near its
 * end loads the next part. The hero plays at once (PlayItFromFront) and the lucky button plays
 * the video the server picks (LuckyButtonQuery).
 */
class HomeFragment : Fragment(), Listeners.OnLoadFrontListener, Listeners.BoxPosterListener,
    Listeners.OnSplashListener, Listeners.HomeListener, Listeners.RowListener {

    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws NullPointerException outside the onCreateView to onDestroyView window; code that may
     * run outside it checks _binding instead.
     */
    private val binding get() = _binding!!
    private lateinit var homeView: HomeView

    private lateinit var app: globalapp
    private lateinit var frontHelper: FrontHelper
    private lateinit var frontViewModel: FrontViewModel
    private lateinit var bookmarkViewModel: BookmarkViewModel
    private lateinit var liveStreamViewModel: LiveStreamViewModel
    private lateinit var gtmHelper: GtmHelper
    /**
     * It needs no context, so it is built when the fragment is constructed rather than in
     * onCreate.
     */
    private val trackingHelper = TrackingHelper(TrackingRepository())
    /**
     * Null until the first live-stream emission; it is passed to addBoxes so that a front loaded
     * later still shows the latest streams.
     */
    private var liveStreams: ArrayList<LiveStream>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = requireActivity().applicationContext as globalapp
        frontHelper = FrontHelper(requireActivity(), app, this)
        // These are activity-scoped, so the same instances survive the view being recreated.
        frontViewModel = ViewModelProvider(requireActivity())[FrontViewModel::class.java]
        bookmarkViewModel = ViewModelProvider(requireActivity(), ParentViewModelFactory(app))[BookmarkViewModel::class.java]
        liveStreamViewModel = ViewModelProvider(requireActivity())[LiveStreamViewModel::class.java]
        // Tagged with the home page type, so every event this helper sends is reported for the
        // home page.
        gtmHelper = GtmHelper(requireActivity(), PageEntity.HOME_PAGE_TYPE.value)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        homeView = binding.homePage
        // The safe cast passes null as the play listener when the activity does not implement
        // OnPlayListener.
        homeView.setListeners(this, this, requireActivity() as? Listeners.OnPlayListener, this, this)
        // lastVisible comes from HomeView and is sent with the bookmark holder; the fragment
        // itself is passed as the listener for the result.
        homeView.setOnLoadMoreListener { lastVisible ->
            frontViewModel.getFrontMoreCall(HOME_URL, lastVisible, this, bookmarkViewModel.bookmarkDataHolder)
        }

        CastTvHelper.setButtonListener(binding.mediaButtonHomeLayout.root, requireActivity())
        binding.accountIcon.setOnClickListener { GlobalHelper.startSettingsActivity(requireActivity()) }
        binding.toMyFavoritesNormal.setOnClickListener {
            (requireActivity() as Listeners.OnBottomMenuClick).onShowNewFragmentClick(R.id.myChoiceFragment)
        }
        ProfilesHelper.setAccountProfileIcon(binding.accountIcon, app)

        // Observed with viewLifecycleOwner, so this observer is removed with the view and a new
        // one is added in every onCreateView.
        bookmarkViewModel.getBookmarkData().observe(viewLifecycleOwner) { data ->
            data?.let { homeView.updateBookmarks(it) }
        }
        GlobalHelper.setTopPadding(requireActivity(), homeView)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Requested on every resume, so returning to the screen loads the front again through
        // FrontHelper.
        frontHelper.loadFront(HOME_URL, 5)
        liveStreamViewModel.getLiveStreamsUpdate().observe(viewLifecycleOwner) { data ->
            liveStreams = data
            homeView.updateLiveStream(data)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view be collected, and callbacks posted later see _binding
        // as null.
        _binding = null
    }

    override fun onFrontLoadCompleted(
        frontData: FrontType,
        bookmarkData: BookmarkData?,
        topChoiceForMe: BookmarkTopChoiceQuery.VideoRecommended?,
        isNew: Boolean
    ) {
        // activity may be null here if the fragment has been detached.
        homeView.addBoxes(frontData, bookmarkData, topChoiceForMe, liveStreams, activity, gtmHelper)
        // A front kept from before shows the bookmarks kept with it; fresh ones follow.
        if (!isNew) bookmarkViewModel.getStayedAtBookmark()
    }

    /**
     * Retrofit answers on the main thread only where it detects Android; elsewhere (Robolectric)
     * on its own thread, so the rows are added on the main thread here.
     */
    override fun onFrontLoadMore(frontData: FrontType, bookmarkData: BookmarkData?) {
        // activity is null once the fragment is detached, and then the rows are dropped; the
        // _binding check drops them as well when only the view is gone.
        activity?.runOnUiThread {
            if (_binding != null) homeView.addMoreBoxes(frontData, bookmarkData)
        }
    }

    override fun onPosterClick(initDescriptionData: InitDescriptionData, gtmContentData: GtmContentData?) {
        // The click is reported before the activity shows the video or category; the cast throws
        // if the activity is not an OnPosterListener.
        gtmHelper.sendClickOnContentEvent(gtmContentData)
        (requireActivity() as Listeners.OnPosterListener).showVidOrCat(initDescriptionData, gtmContentData)
    }

    override fun playItFromFront(boxChildData: BoxChildData) {
        // A new PlayItFromFront is created for each click, bound to the current activity.
        PlayItFromFront(requireActivity() as AppCompatActivity).playNow(boxChildData)
    }

    override fun addToWatchLater(
        isOnList: Boolean,
        boxChildData: BoxChildData,
        listener: Listeners.OnMyChoiceOnListListener
    ) {
        // A new MyChoiceHelper handles each change and reports the outcome to the row's listener.
        MyChoiceHelper(bookmarkViewModel, this, null).changeOnChecked(isOnList, boxChildData, listener)
    }

    override fun onSplashScrolled(boxChildData: BoxChildData) {
        gtmHelper.sendOnSplashEvent(boxChildData.title)
    }

    override fun onRowSeen(urlTrackView: String) {
        trackingHelper.makeTrackingViewCall(urlTrackView)
    }

    /** Plays the video the server picks; with no answer a warning is shown. */
    override fun onLuckyBtnClick() {
        // The cast is done before observing, so a wrong host fails at the click and not inside the
        // callback.
        val playListener = requireActivity() as Listeners.OnPlayListener
        // Observed with viewLifecycleOwner, so an answer that arrives after the view is destroyed
        // is dropped.
        frontViewModel.getLuckyButtonNext().observe(viewLifecycleOwner) { luckyButton ->
            val video = luckyButton?.video()
            if (video == null) {
                SnackbarHelper.showWarningSnack(requireActivity(), R.string.error_playing)
                return@observe
            }
            val episodeData = EpisodeData(video)
            // Ids and flags come from EpisodeData, the length straight from the query's video, and
            // the type is Const.LUCKY_VIDEO_TYPE.
            val playData = PlayData(
                episodeData.id, episodeData.metaData.categoryId?.toString(), episodeData.title, 0,
                video.length(), Const.LUCKY_VIDEO_TYPE, null, null, episodeData.subtitle, null,
                episodeData.isPhonyDrmProtected, episodeData.isAvod
            )
            // The analytics label is the play button's text.
            playListener.playIt(playData, GtmContentData(label = getString(R.string.play_btn_text)))
        }
    }

    companion object {
        /**
         * The main front's path, used both for the first load and for paging.
         */
        const val HOME_URL = "/"
    }
}
