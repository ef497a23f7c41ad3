/*
 * Shows the detail page for a video category: it reads the navigation arguments, loads the
 * category through VoyoCategoryViewModel and either opens a grid section or builds a
 * season-grouped episode list. onCreate parses the arguments, onCreateView inflates the layout and
 * creates the DescriptionViewController, and onResume loads the category only when that controller
 * is not yet filled. getCategory sends video lists to newSorting, which groups items by season and
 * passes a SeriesData to fillPageWithEpisodes to build the header, episode and similar-content
 * sections. Fields set during sorting (episodesIds, firstVidIndex, profileType,
 * categoryPortraitImage) are read later by the click callbacks from the view and controller.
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
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cast.CastTvHelper
import com.renvovia.voyo.Listeners.OnBottomMenuClick
import com.renvovia.voyo.Listeners.OnContentListener
import com.renvovia.voyo.Listeners.OnDetailsListener
import com.renvovia.voyo.Listeners.OnGtmEventListener
import com.renvovia.voyo.Listeners.OnPlayListener
import com.renvovia.voyo.Listeners.OnPosterListener
import com.renvovia.voyo.NavGraphDirections
import com.renvovia.voyo.R
import com.renvovia.voyo.VoyoCategoryQuery.AsVideoType
import com.renvovia.voyo.VoyoCategoryQuery.PortraitImage
import com.renvovia.voyo.VoyoCategoryQuery.VoyoCategory
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.Const
import com.renvovia.voyo.utils.DescriptionViewController
import com.renvovia.voyo.utils.Profile
import com.renvovia.voyo.utils.classes.EpisodeData
import com.renvovia.voyo.utils.classes.GtmContentData
import com.renvovia.voyo.utils.classes.GtmEvent
import com.renvovia.voyo.utils.classes.InitDescriptionData
import com.renvovia.voyo.utils.classes.PlayData
import com.renvovia.voyo.utils.classes.SeriesData
import com.renvovia.voyo.utils.classes.SimilarData
import com.renvovia.voyo.utils.helpers.DeepLinkHandler
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.GoogleReviewPopup
import com.renvovia.voyo.utils.helpers.MainOto5kaHelper
import com.renvovia.voyo.utils.helpers.MyDownloadHelper
import com.renvovia.voyo.viewmodels.ParentViewModelFactory
import com.renvovia.voyo.viewmodels.SettingsViewModel
import com.renvovia.voyo.viewmodels.VoyoCategoryViewModel
import com.renvovia.voyo.views.VideoDetailsView
import java.util.Locale
import utils.GemiusHelper

class VideoCategoryFragment :
    Fragment(),
    OnDetailsListener,
    OnContentListener,
    OnGtmEventListener {
    private lateinit var categoryViewModel: VoyoCategoryViewModel
    /**
     * Taken from the navigation arguments; when non-null, removeFromGroup is set and passed to the
     * header view.
     */
    private var groupId: String? = null
    /**
     * Video id from the arguments; the item with this id becomes the starting video and takes
     * precedence over the category's startWith.
     */
    private var firstVidId: String? = null
    private var seasonFromIntent: String? = null
    private var removeFromGroup = false

    private lateinit var descriptionViewController: DescriptionViewController
    private lateinit var myDownloadHelper: MyDownloadHelper
    private var categoryTitle: String? = null
    private var categoryPortraitImage: PortraitImage? = null

    /**
     * Position of the starting video in the category's full items list, not within a season; stays
     * null when no item matches.
     */
    private var firstVidIndex: Int? = null
    private var profileType = Profile.NORMAL_PROFILE.type
    private var seasons: Array<String?>? = null
    /**
     * One inner list per season, in the same order as seasons; each holds that season's video ids
     * in item order.
     */
    private var episodesIds: ArrayList<ArrayList<String>>? = null
    private var episodesNames: ArrayList<ArrayList<String>>? = null
    /**
     * End-credit marks per episode, parallel to episodesIds; 0 when a video has neither a length
     * nor an endCredits tag.
     */
    private var creditsArray: ArrayList<ArrayList<Int>>? = null
    private var rootCategoryId: Int? = null
    private var progressData: IntArray? = null
    private lateinit var recyclerContainer: RecyclerView
    private lateinit var detailsTopBarView: View
    private lateinit var mediaHomeLayout: View

    private lateinit var videoDetailsView: VideoDetailsView
    private lateinit var settingsViewModel: SettingsViewModel
    private lateinit var gtmHelper: GtmHelper

    private var gtmContentData: GtmContentData? = null
    private var fullId: String? = null
    /**
     * Second underscore-separated segment of fullId; it is the id sent to the category and
     * similar-content queries.
     */
    private var catId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val globalApp = requireActivity().applicationContext as globalapp

        val initDetails =
            arguments?.let { VideoCategoryFragmentArgs.fromBundle(it).initDescriptionData }
        gtmContentData =
            arguments?.let { VideoCategoryFragmentArgs.fromBundle(it).gtmContentData }

        fullId = initDetails?.id
        // Takes the element at index 1 of the split, e.g. "cat_42" gives "42"; the id must contain
        // at least one underscore.
        catId = fullId?.split("_")?.get(1)
        progressData = initDetails?.progressData
        groupId = initDetails?.groupId
        firstVidId = initDetails?.firstVidId
        seasonFromIntent = initDetails?.season
        rootCategoryId = initDetails?.rootCategoryId

        // removeFromGroup is only ever set to true here, so it reflects whether the page was
        // opened with a group id.
        if (groupId != null) removeFromGroup = true

        categoryViewModel = ViewModelProvider(this).get(
            VoyoCategoryViewModel::class.java
        )

        // The factory receives the application object, so this view model depends on app-level
        // state, unlike the category view model above.
        settingsViewModel = ViewModelProvider(this, ParentViewModelFactory(globalApp ))
            .get(SettingsViewModel::class.java)

        // Bound to this fragment and used only by onContentDownloadClick.
        myDownloadHelper = MyDownloadHelper(this)
        gtmHelper = GtmHelper(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // The review prompt runs on every resume, before the content check.
        GoogleReviewPopup.showReview(activity)

        // On the first resume the page is loaded. When returning to an already filled page, only
        // the watched progress is refreshed and the Gemius data is resent, so the list is not
        // rebuilt.
        if (!descriptionViewController.isAlreadyFilled()) getCategory()
        else {
            descriptionViewController.updateWatchedProgressBar()
            categoryTitle?.let {
                GemiusHelper.sendCustomData("details", it, context)
            }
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

        // Must run before onResume, which calls isAlreadyFilled on this lateinit controller. It is
        // recreated with each new view, so a recreated view is filled again.
        descriptionViewController = DescriptionViewController(recyclerContainer, this)

        initListeners()

        // Sets an initial background from the stored type; getCategory replaces it with the
        // category's own profile type once the data arrives.
        val typeIsChanged = MainOto5kaHelper.getType(requireActivity())
        setBackground(typeIsChanged)
        setTopMargin()
        setNavigationPaddingForEdgeToEdge()

        return view
    }

    private fun setNavigationPaddingForEdgeToEdge() {
        // The right margin follows the right navigation-bar inset, which is non-zero when the bar
        // sits at the side. The insets are returned unchanged, so they are not consumed here.
        ViewCompat.setOnApplyWindowInsetsListener(mediaHomeLayout) { view, insets ->
            val navInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.rightMargin = navInsets.right
            view.layoutParams = params

            insets
        }
    }

    private fun setTopMargin() {
        val params = detailsTopBarView.layoutParams as ViewGroup.MarginLayoutParams
        // Adds the status-bar height to the margin from the freshly inflated layout params, so the
        // top bar sits below the status bar on every new view.
        params.topMargin = params.topMargin + GlobalHelper.getStatusBarHeight(requireActivity())
        detailsTopBarView.layoutParams = params
        detailsTopBarView.background = null
    }

    private fun initListeners() {
        videoDetailsView.apply {
            setListener(this@VideoCategoryFragment)
            setBackButton()
        }
        CastTvHelper.setButtonListener(mediaHomeLayout, requireActivity())
    }

    override fun onSimilarVidClick(vidOrCatId: String?, voyoData: String?) {
        // The activity cast or the navigation may throw; such errors are only printed. The
        // voyoData argument is not used.
        try {
            (requireActivity() as OnPosterListener)
                .showVidOrCat(InitDescriptionData(vidOrCatId), null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getCategory() {
        // The observer is tied to the view lifecycle, so results that arrive after the view is
        // destroyed are not delivered.
        categoryViewModel.GetVoyoCategory(catId, false).observe(viewLifecycleOwner) { voyoCategoryQuery ->
            if (voyoCategoryQuery?.voyoCategory() == null) {
                requireActivity().findViewById<View>(R.id.progressBarMain).visibility = View.GONE
                GlobalHelper.handleInvalidResponse(requireActivity())
            } else {
                val deeplinkHandler = DeepLinkHandler(requireActivity() as AppCompatActivity)
                // The deep-link handler's returned route decides the profile type, which then
                // drives the background, the kids flag and the section styling.
                val openRouteReplaced = deeplinkHandler.handleDeepLink(
                    voyoCategoryQuery.voyoCategory()!!
                )
                profileType = MainOto5kaHelper.getProfileType(openRouteReplaced, requireActivity())
                setBackground(profileType)
                // Grid categories leave this screen for a section screen. Other categories are
                // listed only when their first item's class is AsVideoType; otherwise the page
                // stays empty but the progress bar is still hidden.
                if (voyoCategoryQuery.voyoCategory()!!.openAs() == "grid") {
                    openGrid(voyoCategoryQuery.voyoCategory()!!)
                } else if (voyoCategoryQuery.voyoCategory()!!.items() != null
                    && voyoCategoryQuery.voyoCategory()!!.items()!!.size > 0
                    && (voyoCategoryQuery.voyoCategory()!!.items()!![0].javaClass.simpleName == "AsVideoType")
                ) {
                    newSorting(voyoCategoryQuery.voyoCategory()!!)
                }
                requireActivity().findViewById<View>(R.id.progressBarMain).visibility = View.GONE
            }
        }
    }

    private fun openGrid(category: VoyoCategory?) {
        // Categories without a title are ignored, because the title is passed to the section
        // screen.
        if (category == null || category.title() == null) return
        val trimmedUrl = trimStringUntilBackslash(category.fullUrl())
        if (trimmedUrl != null && trimmedUrl.length >= 2) {

            // Drops the first and last characters of the trimmed URL and capitalises the rest,
            // e.g. "/movies/action" trims to "/movies/", then "movies", then "Movies".
            val title = trimmedUrl.substring(1, trimmedUrl.length - 1)
            val s: String = title.substring(0, 1)
            val firstLetterUpperCased = s.uppercase(Locale.getDefault()) +
                    title.substring(1)
            try {
                val actionFirst =
                    NavGraphDirections.openSectionSolo(
                        firstLetterUpperCased, trimmedUrl,
                        0, 0,
                        null, category.title(), null
                    )
                // Navigation errors are printed and the user stays on this screen.
                NavHostFragment.findNavController(this).navigate(actionFirst)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns the prefix up to and including the last '/', e.g. "a/b/c" gives "a/b/". It returns
     * null for null input or a string without any '/'.
     */
    private fun trimStringUntilBackslash(fullUrl: String?): String? {
        if (fullUrl != null) for (i in fullUrl.length - 1 downTo 0) {
            if (fullUrl[i] == '/') return fullUrl.substring(0, i + 1)
        }
        return null
    }

    private fun fillPageWithEpisodes(series: SeriesData) {
         // The kids flag must be set before the sections are added so they pick up the right
         // style.
         videoDetailsView.setIsKids(MainOto5kaHelper.isOto(profileType))
        addHeader(series)
        addEpisodes(series)
        // Similar content arrives asynchronously, so it may be added after initDetailsAdapter has
        // run.
        addSimilar()
        descriptionViewController.initDetailsAdapter()
    }

    private fun setBackground(profileType: String) {
        recyclerContainer.setBackgroundColor(
            MainOto5kaHelper.getBackgroundDescriptionColor(profileType, requireActivity())
        )
        val navigationBar = requireActivity().findViewById<View>(R.id.myNavigationBar)
        if (navigationBar != null) {
            // The navigation bar is hidden only when this content's profile is not normal while
            // the activity itself uses the normal profile. The null check covers activities whose
            // layout has no navigation bar.
            if (!MainOto5kaHelper.isNormal(profileType) && MainOto5kaHelper.isNormal(
                    requireActivity()
                )
            ) navigationBar.visibility = View.GONE else navigationBar.visibility =
                View.VISIBLE
        }
    }

    private fun addHeader(series: SeriesData) {
        // The first item comes from firstVidIndex, so setFirstVidIndex must have run during
        // sorting before this is built.
        val episodeData = EpisodeData(
            series.category, descriptionViewController.getFirstItemCategory(series, firstVidIndex),
            2, series.isOnlyOneEpisode
        )
        descriptionViewController.addHeaderDescriptionView(
            progressData, removeFromGroup, episodeData,
            false, profileType
        )
    }

    private fun addEpisodes(series: SeriesData) {
        // The season is chosen from the starting video's position and the season passed in the
        // arguments.
        val season = descriptionViewController.getSelectedSeason(series, firstVidIndex, seasonFromIntent)
        descriptionViewController.addEpisodesView(series, season, profileType)
    }

    private fun addSimilar() {
        categoryViewModel.GetSimilarContent(catId, rootCategoryId).observe(viewLifecycleOwner) { data ->
            val similar =
                data?.voyoCategorySimilar()?.items()
                // A null or empty similar list adds no section.
                if (similar != null && similar.isNotEmpty()) {
                    val similarList =
                        SimilarData.convertCategoryToSimilarData(similar)
                    descriptionViewController.addSimilarView(similarList, profileType)
                }
        }
    }

    override fun onContentClick(clickedContent: PlayData?, label: String?) {
        if (clickedContent != null) {
            // Passes the category's portrait image to the played item.
            categoryPortraitImage?.src()?.let { imageUrl ->
                clickedContent.setPortraitImage(imageUrl)
            }
            // The category type is set only for ids found among the parsed episodes; a null id is
            // searched as an empty string.
            if (isIdInCategory(clickedContent.id ?: "")) clickedContent.setCategoryType(
                catId
            )
            // Writes the label into the shared argument object, so later GTM events from this page
            // carry the latest label.
            gtmContentData?.label = label
            (requireActivity() as OnPlayListener).playIt(clickedContent, gtmContentData)
        }
    }

    private fun isIdInCategory(id: String): Boolean {
        // Linear search over every season's id list; it returns false before newSorting has filled
        // episodesIds.
        if (episodesIds != null) for (i in episodesIds!!.indices) {
            if (episodesIds!![i].contains(id)) return true
        }
        return false
    }

    override fun onContentDownloadClick(
        episodeData: EpisodeData?,
        expandedEpisode: VoyoCategory?
    ) {
        if (episodeData != null) {
            // Null episode data is ignored.
            myDownloadHelper.toggleDownload(episodeData, expandedEpisode)
        }
    }

    override fun onSwitchToDownloadTabListener() {
        (requireActivity() as OnBottomMenuClick).onShowNewFragmentClick(R.id.openDownload)
    }

    override fun onBackButton() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun newSorting(voyovideo: VoyoCategory) {
        categoryTitle = voyovideo.title()
        categoryPortraitImage = voyovideo.portraitImage()
        GemiusHelper.sendCustomData("details", categoryTitle, context)
        val videoList = voyovideo.items()

        // Two or more items are grouped by season in the order each season first appears. Exactly
        // one item builds a SeriesData without seasons, and an empty or null list shows nothing.
        if (videoList != null && videoList.size > 1) {
            val seasonTitlesForSort = ArrayList<String?>()
            val idsForSort = ArrayList<ArrayList<String>>()
            episodesIds = ArrayList()
            episodesNames = ArrayList()
            creditsArray = ArrayList()

            for (a in videoList.indices) {
                // Items of other types and videos without meta are skipped, but the index a keeps
                // counting them, so stored positions refer to the full items list.
                if (videoList[a]!!.__typename() == "VideoType") {
                    val videoType = videoList[a] as AsVideoType
                    val meta = videoType.meta()
                    if (meta != null) {
                        val seasonTitle = meta.season()
                        val videoId = videoType.id().toString()
                        val name = meta.episodeTitleLong() ?: ""
                        var credits: Int? = null
                        // The default credit mark is the length minus 10, e.g. 1500 gives 1490. An
                        // endCredits tag overrides it, the last such tag wins, and a null tag
                        // value leaves null, which is stored as 0.
                        if (videoType.length() != null) credits = videoType.length()!! - 10
                        if (meta.tags() != null) for (i in meta.tags()!!.indices) {
                            if (meta.tags()!!.get(i)!!.name() == "endCredits") credits =
                                meta.tags()!!.get(i)!!.value()
                        }

                        // Runs for every video with meta, so a later match overwrites an earlier
                        // one.
                        setFirstVidIndex(voyovideo, videoType, a)
                        // indexOf also matches a null season title, so untitled episodes share one
                        // group. Example: items with seasons S1, S2, S1 give seasons [S1, S2] and
                        // idsForSort [["0","2"],["1"]].
                        val indexTitle = seasonTitlesForSort.indexOf(seasonTitle)
                        if (indexTitle >= 0) {
                            idsForSort[indexTitle].add(a.toString())
                            episodesIds!![indexTitle].add(videoId)
                            episodesNames!![indexTitle].add(name)
                            creditsArray!![indexTitle].add(credits ?: 0)
                        } else {
                            seasonTitlesForSort.add(seasonTitle)
                            idsForSort.add(arrayListOf(a.toString()))
                            episodesIds!!.add(arrayListOf(videoId))
                            episodesNames!!.add(arrayListOf(name))
                            creditsArray!!.add(arrayListOf(credits ?: 0))
                        }
                    }
                }
            }

            seasons = seasonTitlesForSort.toTypedArray()
            // A SeriesData is built only when at least one video had meta.
            if (!seasons.isNullOrEmpty() && idsForSort.isNotEmpty()) {
                val series = SeriesData(voyovideo, idsForSort, seasons)
                fillPageWithEpisodes(series)
            }
        } else if (videoList != null && videoList.size == 1) {
                val series = SeriesData(voyovideo, null, null)
                fillPageWithEpisodes(series)
        }
    }

    // method to set first video to play
    private fun setFirstVidIndex(
        voyovideo: VoyoCategory, videoType: AsVideoType,
        count: Int
    ) {
        val tempThisId = videoType.id().toString()
        setFirstToParamFirstVideo(tempThisId, count)
        // The startWith video is considered only when the category defines one with an id.
        if (voyovideo.startWith()?.id() != null) {
            val tempStartWithId = voyovideo.startWith()!!.id().toString()
            setFirstToStartWithVideo(tempStartWithId, tempThisId, count)
        }
    }

    private fun setFirstToParamFirstVideo(tempThisId: String, count: Int) {
        val firstVidIdLocal = this.firstVidId
        if ((tempThisId == firstVidIdLocal)) firstVidIndex = count
    }

    private fun setFirstToStartWithVideo(
        tempStartWithId: String,
        tempThisId: String, count: Int
    ) {
        val firstVidIdLocal = this.firstVidId
        // startWith applies only when no explicit first video id was given (null or
        // Const.UNDEFINED_S), so a passed id always wins.
        if ((firstVidIdLocal == null
                    || (firstVidIdLocal == Const.UNDEFINED_S))
            && (tempStartWithId == tempThisId)
        ) firstVidIndex = count
    }

    override fun onMyChoiceGtmClick(title: String) {
        // The content section comes from the navigation arguments and is null when none were
        // supplied.
        gtmHelper.sendMyChoiceGtmClick(title, gtmContentData?.contentSection)
    }

    override fun onSeasonGtmClick(title: String, season: String) {
        // A fresh data object carrying only this event's category, action, title and season,
        // independent of gtmContentData.
        val seasonData = GtmContentData(null, null,
            "Content season", "Click", null,
            title, null, null, season, null)
        gtmHelper.sendCustomEventBundle(seasonData.bundle, GtmEvent.CONTENT_SEASON_CLICK.eventName)
    }

    override fun onShowMoreGtmClick(episodeData: EpisodeData?) {
        // The localised "show more" string is sent as the screen name.
        val screen = getString(R.string.show_more)
        gtmHelper.sendShowMoreClickEvent(episodeData, screen, gtmContentData)
    }

    override fun onShareButtonGtmClick(episodeData: EpisodeData?) {
        gtmHelper.sendShareClickEvent(episodeData, gtmContentData)
    }
}
