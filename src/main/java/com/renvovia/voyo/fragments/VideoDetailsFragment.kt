/*
 * Shows the details page for one video. It reads the id, watch progress, root category and group
 * flag from the navigation arguments, loads the video through VideoViewModel and fills a
 * DescriptionViewController with a header and a list of similar content. The load runs from
 * onResume until the controller reports it is filled; later resumes only refresh the watched
 * progress and resend the Gemius page data. A video flagged to show as a category makes the host
 * activity open that category instead, and a missing video sends the user to the home tab.
 * Listener callbacks are forwarded to the host activity, MyDownloadHelper or GtmHelper, so the
 * activity is cast to several Listeners interfaces and must implement them.
 */
package com.renvovia.voyo.fragments

import analytics.GtmHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cast.CastTvHelper
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.VideoQuery
import com.renvovia.voyo.VoyoCategoryQuery
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.DescriptionViewController
import com.renvovia.voyo.utils.Profile
import com.renvovia.voyo.utils.classes.EpisodeData
import com.renvovia.voyo.utils.classes.GtmContentData
import com.renvovia.voyo.utils.classes.InitDescriptionData
import com.renvovia.voyo.utils.classes.PlayData
import com.renvovia.voyo.utils.classes.SimilarData
import com.renvovia.voyo.utils.helpers.DeepLinkHandler
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.MainOto5kaHelper
import com.renvovia.voyo.utils.helpers.MyDownloadHelper
import com.renvovia.voyo.viewmodels.ParentViewModelFactory
import com.renvovia.voyo.viewmodels.VideoUrlViewModel
import com.renvovia.voyo.viewmodels.VideoViewModel
import com.renvovia.voyo.views.VideoDetailsView
import utils.GemiusHelper

class VideoDetailsFragment : Fragment(),
    Listeners.OnContentListener, Listeners.OnDetailsListener, Listeners.OnGtmEventListener {
    private var videoId: String? = null
    /**
     * Handed unchanged to the header view; it stays null when the arguments carry no description
     * data.
     */
    private var progressData: IntArray? = null
    private lateinit var videoViewModel: VideoViewModel
    private lateinit var videoUrlViewModel: VideoUrlViewModel
    private lateinit var descriptionViewController : DescriptionViewController
    private lateinit var recyclerContainer : RecyclerView
    private lateinit var videoDetailsView: VideoDetailsView
    private var mediaHomeLayout: View? = null
    private var title: String? = null
    private lateinit var app: globalapp
    private lateinit var myDownloadHelper: MyDownloadHelper
    /**
     * Set once in onCreate whenever the initial data carried a groupId, then passed to the header
     * view.
     */
    private var removeFromGroup = false
    /**
     * Starts as the normal profile and is replaced from the deep-link data once the video loads;
     * it drives the background colour and the kids flag.
     */
    private var profileType: String = Profile.NORMAL_PROFILE.type
    private var rootCategoryId: Int? = null
    /**
     * One shared instance: onContentClick writes its label, and every later GTM event sends
     * whatever label was written last.
     */
    private var gtmContentData: GtmContentData? = null
    private lateinit var detailsTopBarView: View
    private lateinit var parentViewModelFactory: ParentViewModelFactory
    private lateinit var gtmHelper: GtmHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments every field keeps its default, so getVideo later asks for a null id.
        val args = arguments?.let { VideoDetailsFragmentArgs.fromBundle(it) }
        val initDescriptionData = args?.initDescriptionData
        gtmContentData = args?.gtmContentData
        videoId = initDescriptionData?.id
        progressData = initDescriptionData?.progressData
        rootCategoryId = initDescriptionData?.rootCategoryId
        if (initDescriptionData?.groupId != null) removeFromGroup = true

        // The cast throws unless the application object is a globalapp.
        app = requireActivity().applicationContext as globalapp
        myDownloadHelper = MyDownloadHelper(this)
        gtmHelper = GtmHelper(requireActivity())
        // The view models are created here so they exist before onResume first calls getVideo.
        initViewModels()
    }

    private fun initViewModels() {
        parentViewModelFactory = ParentViewModelFactory(app)
        videoViewModel = ViewModelProvider(this).get(VideoViewModel::class.java)
        videoUrlViewModel = ViewModelProvider(this, parentViewModelFactory).get(VideoUrlViewModel::class.java)
    }

    private fun getVideo() {
        val video = videoViewModel.GetVideo(videoId, false)
        // The observer is bound to the fragment's own lifecycle, and every getVideo call adds a
        // new one; onResume calls it only while the page is still unfilled.
        video.observe(this) {
            val mainData: VideoQuery.Video? = it?.video()
            mainData?.let { data ->
                if(!showCategory(data)) {
                    val deepData = DeepLinkHandler(requireActivity() as AppCompatActivity).handleDeepLink(data)
                    // The profile type must be known before setBackground and fillPage, because
                    // both read it.
                    profileType = MainOto5kaHelper.getProfileType(deepData, requireActivity())
                    setBackground()
                    fillPage(data)
                    requireActivity().findViewById<View>(R.id.progressBarMain).visibility = View.GONE
                }
            }
            if (mainData == null) {
                requireActivity().findViewById<View>(R.id.progressBarMain).visibility = View.GONE
                (requireActivity() as Listeners.OnBottomMenuClick).onShowNewFragmentClick(R.id.homeFragment)
            }
        }
    }
    private fun showCategory(data: VideoQuery.Video): Boolean {
        // A missing meta or flag counts as false.
        val showAsCat = data.meta()?.showAsCategory() ?: false //prikaz celog videa kao kategorije
        if (showAsCat) {
            (requireActivity() as Listeners.OnPosterListener).showCat(
                "CAT_" + data.meta()?.categoryId().toString(),
                data.id().toString(),
                null,
                null,
                gtmContentData
            )
            return true
        }

        return false
    }

    override fun onResume() {
        super.onResume()
        // onCreateView runs before onResume and sets descriptionViewController, so this access is
        // safe from the lateinit error.
        if (descriptionViewController.isAlreadyFilled()){
            descriptionViewController.updateWatchedProgressBar()
            title?.let {
                GemiusHelper.sendCustomData("details", it, context)
            }
        }else {
            getVideo()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_video_details, container, false)
        videoDetailsView = view.findViewById(R.id.videoDetailsConstraint)
        mediaHomeLayout = view.findViewById(R.id.mediaButtonHomeLayout)
        recyclerContainer = view.findViewById(R.id.downloadContainer)
        detailsTopBarView = view.findViewById(R.id.detailsTopBarView)

        descriptionViewController = DescriptionViewController(recyclerContainer, this)
        // The first colour comes from the active profile and is replaced by setBackground once the
        // video's own profile type is known.
        recyclerContainer.setBackgroundColor(MainOto5kaHelper.getBackgroundDescriptionColor(MainOto5kaHelper.getActiveProfileType(requireActivity()), requireActivity()))

        initListeners()
        setTopMargin()
        setNavigationPaddingForEdgeToEdge()
        return view
    }

    private fun setNavigationPaddingForEdgeToEdge() {
        mediaHomeLayout?.let {
            // Only the right margin follows the navigation bar. For example, a 48 px bar on the
            // right side in landscape gives a right margin of 48. The insets are returned
            // unconsumed, so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(it) { view, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                val rightParams = view.layoutParams as ViewGroup.MarginLayoutParams
                rightParams.rightMargin = systemBars.right
                view.layoutParams = rightParams
                return@setOnApplyWindowInsetsListener insets
            }
        }

    }

    private fun setTopMargin() {
        val topParams = detailsTopBarView.layoutParams as ViewGroup.MarginLayoutParams
        // The status bar height is added to the margin from the layout. Each onCreateView inflates
        // fresh params, so the addition does not build up across view recreations.
        topParams.topMargin += GlobalHelper.getStatusBarHeight(requireActivity())
        detailsTopBarView.layoutParams = topParams
        detailsTopBarView.background = null
    }

    private fun initListeners() {
        CastTvHelper.setButtonListener(mediaHomeLayout, requireActivity())
        videoDetailsView.setListener(this)
        videoDetailsView.setBackButton()
    }

    private fun fillPage(data: VideoQuery.Video) {
        videoDetailsView.setIsKids(MainOto5kaHelper.isOto(profileType))

        title = data.title()
        GemiusHelper.sendCustomData("details", data.title(), context)
        // This repeats the call made in getVideo, so the colour is also correct when fillPage runs
        // on its own.
        setBackground()
        addHeader(data)
        addSimilar()
        // The similar list arrives asynchronously, so its view may be added after the adapter has
        // already been initialised.
        descriptionViewController.initDetailsAdapter()
    }

    private fun setBackground() {
        recyclerContainer.setBackgroundColor(
            MainOto5kaHelper.getBackgroundDescriptionColor(
                profileType,
                requireActivity()
            )
        )
    }

    private fun addHeader(data: VideoQuery.Video) {
        val episodeData = EpisodeData(data, 1)
        descriptionViewController.addHeaderDescriptionView(progressData, removeFromGroup, episodeData, false, profileType)
    }

    private fun addSimilar() {
        // This observer uses viewLifecycleOwner, so it is removed when the view is destroyed.
        val similarVideos = videoViewModel.GetSimilarContent(videoId, rootCategoryId)
        similarVideos.observe(viewLifecycleOwner){
            val items = it?.videoSimilar()?.items()
            // A null or empty result leaves the page without a similar section.
            if (!items.isNullOrEmpty()){
                val data = SimilarData.convertQueryToSimilarData(items)
                descriptionViewController.addSimilarView(data, profileType)
            }
        }
    }

    override fun onContentClick(playData: PlayData?, buttonText: String?) {
        // This does nothing when no GTM data was passed in; the label is still forwarded with the
        // play request.
        gtmContentData?.label = buttonText
        (requireActivity() as Listeners.OnPlayListener).playIt(playData, gtmContentData)
    }

    override fun onContentDownloadClick(episodeData: EpisodeData?, category: VoyoCategoryQuery.VoyoCategory?) {
        // A null episode is ignored; otherwise MyDownloadHelper decides whether to start or remove
        // the download.
        episodeData?.let { myDownloadHelper.toggleDownload(it, category) }
    }

    override fun onSwitchToDownloadTabListener() {
        (requireActivity() as Listeners.OnBottomMenuClick).onShowNewFragmentClick(R.id.openDownload)
    }

    override fun onBackButton() {
        // Sending back through the dispatcher lets any registered back callbacks run before the
        // default handling.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onSimilarVidClick(vidOrCatId: String?, voyoDataId: String?) {
        // Any exception, such as a ClassCastException from a host that does not implement
        // OnPosterListener, is printed and swallowed, so a click never crashes the page.
        try{
            (requireActivity() as Listeners.OnPosterListener).showVidOrCat(
                InitDescriptionData(vidOrCatId), null)
        }catch(e : Exception){
            e.printStackTrace()
        }

    }

    override fun onMyChoiceGtmClick(title: String) {
        // The section is null when the fragment received no GTM data.
        gtmHelper.sendMyChoiceGtmClick(title, gtmContentData?.contentSection)
    }

    override fun onShareButtonGtmClick(episodeData: EpisodeData?) {
        gtmHelper.sendShareClickEvent(episodeData, gtmContentData)
    }

    override fun onShowMoreGtmClick(episodeData: EpisodeData?) {
        // The button text sent with the event comes from the string resource, not from the view
        // itself.
        val buttonText = getString(R.string.show_more)
        gtmHelper.sendShowMoreClickEvent(episodeData, buttonText, gtmContentData)
    }

    override fun onSeasonGtmClick(title: String, season: String) {
    }

}
