/*
 * Shows one content section of the app, either a regular one or the kids "Oto" one, and lets the
 * user narrow it to a coloured sub-category tag. On resume it loads the section front through
 * FrontHelper, which calls back into onFrontLoadCompleted. That callback fills the SectionView,
 * loads the tag row and, when state is saved, re-selects a tag. Selecting a tag through
 * onColorTagClick swaps the boxes for a grid from VoyoCategoryViewModel, and back returns to the
 * whole section. While the fragment is resumed, a main-thread Handler refreshes live streams about
 * every 45 seconds, and the bookmark and live-stream view models are shared through the activity.
 */
package com.renvovia.voyo.fragments

import analytics.GtmHelper
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import cast.CastTvHelper
import com.renvovia.voyo.BookmarkTopChoiceQuery
import com.renvovia.voyo.ColorsCategoryQuery
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.NavGraphDirections
import com.renvovia.voyo.R
import com.renvovia.voyo.VoyoCategoryQuery
import com.renvovia.voyo.activities.FrontParentActivity
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.GtmContentData
import com.renvovia.voyo.utils.classes.InitDescriptionData
import com.renvovia.voyo.utils.classes.PageEntity
import com.renvovia.voyo.utils.classes.frontdata.FrontType
import com.renvovia.voyo.utils.classes.streamdata.LiveStream
import com.renvovia.voyo.utils.helpers.FrontHelper
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.MainOto5kaHelper
import com.renvovia.voyo.utils.helpers.ProfilesHelper
import com.renvovia.voyo.utils.helpers.SectionGridHelper
import com.renvovia.voyo.utils.parsers.BookmarkData
import com.renvovia.voyo.viewmodels.BookmarkViewModel
import com.renvovia.voyo.viewmodels.FrontViewModel
import com.renvovia.voyo.viewmodels.LiveStreamViewModel
import com.renvovia.voyo.viewmodels.ParentViewModelFactory
import com.renvovia.voyo.viewmodels.VoyoCategoryViewModel
import com.renvovia.voyo.views.SectionView
import utils.GemiusHelper

/**
 * Implements the listener interfaces that SectionView, FrontHelper and the grid call back into, so
 * all user actions and load results for the section end up in this fragment.
 */
class SectionFragment : Fragment(), Listeners.BoxPosterListener, Listeners.ColorTagListener,
    Listeners.GridListener, Listeners.OnLoadFrontListener,
    Listeners.OnLiveStreamKidsListener, Listeners.OnGridSectionListener {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Replaced in onCreate before any refresh can run; holds the time of the last live-stream
     * refresh as read from GlobalHelper.getCurrentUnixTime.
     */
    private var lastRefresh: Int = Int.MIN_VALUE
    lateinit var sectionView: SectionView
    private lateinit var frontHelper: FrontHelper
    private lateinit var gtmHelper: GtmHelper
    private var sectionUrl: String? = null
    private var subSectionUrl: String? = null
    private var sectionName: String? = null
    private lateinit var frontViewModel: FrontViewModel
    private lateinit var categoryViewModel: VoyoCategoryViewModel
    private lateinit var mediaHomeLayout: View
    private lateinit var backView: View
    private lateinit var backIcon: View
    private lateinit var accountIcon: ImageView
    private lateinit var myActivity: FragmentActivity
    private lateinit var app: globalapp
    private var rootCategoryId: Int? = null
    private var isKids: Boolean = false
    private var isOtoSection: Boolean = false
    private lateinit var myFavoritesBtn: View
    private lateinit var sectionTitle: TextView
    private var allowFilter = true
    /**
     * Filter and tag state saved here are passed to the filter screen in onFilterClick and come
     * back through the navigation arguments; a selectedTag of -1 means no tag to restore.
     */
    private var selectedFilter: Int = 0
    private var selectedTag: Int = 0
    private var savedId: String? = null
    private var savedName: String? = null
    /**
     * True while a colour tag narrows the section; onBackPressed uses it to go back to the full
     * section instead of leaving the screen.
     */
    private var sectionSelected: Boolean = false
    private lateinit var liveStreamViewModel: LiveStreamViewModel
    /**
     * Cached so that onFrontLoadCompleted can pass the latest live streams to addBoxes; it stays
     * null until the first refresh delivers data.
     */
    var liveStreams: ArrayList<LiveStream>? = null
    private lateinit var bookmarkViewModel: BookmarkViewModel
    private var voyoBookmarkData: BookmarkData? = null
    private lateinit var logo: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init
        app = requireActivity().applicationContext as globalapp
        myActivity = requireActivity()
        frontHelper = FrontHelper(requireActivity(), app, this)
        // Setting the last refresh 45000 units back makes the first isRefreshNow check pass right
        // away, whether the clock counts seconds or milliseconds.
        lastRefresh = GlobalHelper.getCurrentUnixTime() - 45000

        // Must run after app and myActivity are set, because the view models are created from
        // them.
        initViewModels()

        val bundle = requireArguments()
        val args = SectionFragmentArgs.fromBundle(bundle)
        // A section URL given directly in the arguments wins; otherwise the string resource named
        // by sectionUrlRef is used.
        sectionUrl = args.sectionUrl ?: getString(args.sectionUrlRef)
        sectionName = args.sectionName
        selectedFilter = args.selectedFilter
        selectedTag = args.selectedTag
        savedId = args.savedId
        savedName = args.savedName
        subSectionUrl = args.subSectionUrl

        val screenViewName = if(sectionName == "Oto") "Oto" else sectionName
        GemiusHelper.sendCustomData("screen_view", screenViewName, context)

        // In the Oto app, a URL in the launching intent replaces the argument URL: the
        // "url_extra_param" extra comes first, then the intent's data URI. A savedName of null
        // also counts as not " ", so it marks the screen as an Oto section.
        if(MainOto5kaHelper.isOto(requireActivity())) {
            if (savedName != " "){
                isOtoSection = true
            }
            activity?.intent?.extras?.getString("url_extra_param", null)?.let { extrasUrl ->
                sectionUrl = extrasUrl
            } ?: run {
                activity?.intent?.data?.let {
                    sectionUrl = it.toString()
                }
            }
        }

        // -1 means no filter came in. For example, "Filmi" becomes filter 3 and any other section
        // becomes 0.
        if (selectedFilter == -1) {
            selectedFilter = if (sectionName == "Filmi") 3 else 0 // default filter when none is set
        }
        // The kids section and "Šport" never allow filtering; setSortable keeps it that way for
        // them.
        if (sectionName == "Oto") {
            isKids = true
            allowFilter = false
        } else if (sectionName == "Šport") allowFilter = false

        val contentPageType: String?
        val playlistName: String?
        if (isKids) {
            contentPageType = null
            playlistName = null
        } else {
            contentPageType = PageEntity.CONTENT_CATEGORY_PAGE_TYPE.value
            playlistName = sectionName
        }
        gtmHelper = GtmHelper(requireActivity(), contentPageType, playlistName)
    }

    /**
     * The front, bookmark and live-stream models are scoped to the activity, so other fragments of
     * the same activity share them. The category model is scoped to this fragment, so each section
     * keeps its own.
     */
    private fun initViewModels() {
        val viewModelFactory = ParentViewModelFactory(app)
        frontViewModel = ViewModelProvider(myActivity)[FrontViewModel::class.java]
        categoryViewModel = ViewModelProvider(this)[VoyoCategoryViewModel::class.java]
        bookmarkViewModel = ViewModelProvider(
            myActivity,
            viewModelFactory
        )[BookmarkViewModel::class.java]
        liveStreamViewModel =
            ViewModelProvider(requireActivity())[LiveStreamViewModel::class.java]
    }

    private fun addBookmarksListener() {
        // Observed with the view lifecycle as owner, so the observer is removed with this
        // fragment's view.
        bookmarkViewModel.getBookmarkData().observe(viewLifecycleOwner) { data ->
            data?.let {
                voyoBookmarkData = it
                sectionView.updateVoyoBookmarks(data)
            }
        }
    }

    /**
     * A front without a voyoCategoryId gets no tag row.
     */
    private fun setTopNavigationBar(frontData: FrontType?) {
        val categoryId = frontData?.section?.voyoCategoryId ?: return
        getColorsCat(categoryId.toString())
    }

    override fun onResume() {
        super.onResume()
        val sConstraint = if (sectionName != "Oto") sectionName else "Oto"
        GemiusHelper.sendCustomData("screen_view", sConstraint, context)
        // Starts the live-stream refresh loop at once; onPause stops it.
        handler.postDelayed(runnable, 0)
        sectionUrl?.let { frontHelper.loadFront(it, 5) }
        ProfilesHelper.setAccountProfileIcon(accountIcon, app)
    }

    private val runnable: Runnable = object : Runnable {
        // When isRefreshNow says it is too early, it has already re-posted this runnable for the
        // remaining time. So returning here still keeps the loop going.
        override fun run() {
            if (!isRefreshNow())
                return

            lastRefresh = GlobalHelper.getCurrentUnixTime()
            val myLifecycle = viewLifecycleOwner
            // The observer is bound to the view lifecycle, so it is dropped when the view is
            // destroyed.
            liveStreamViewModel.getLiveStreamsUpdate().observe(myLifecycle) { data ->
                liveStreams = data
                sectionView.updateLiveStream(data)
            }
            handler.postDelayed(this, 45L * 1000) // repeat every 45 seconds
        }
    }

    override fun onPause() {
        super.onPause()
        // Removes both the regular 45-second post and any shorter re-post made by isRefreshNow.
        handler.removeCallbacks(runnable) //stop refreshing
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_section, container, false)
        // initViews must come first, because initListeners and initUI use the lateinit views it
        // assigns. sectionView must be set before initUI and addBookmarksListener touch it.
        initViews(v)

        sectionView = v.findViewById(R.id.sectionConstraint)
        sectionView.setIsKids(isKids)
        sectionView.setSectionPosterListener(this)
        sectionView.setOnGridSectionListener(this)
        sectionView.setLiveStreamKidsListener(this)
        // The cast to the nullable type still throws ClassCastException if the host activity does
        // not implement OnPlayListener. Only null would pass unchecked.
        sectionView.setListeners(this, myActivity as Listeners.OnPlayListener?)
        initListeners()
        addBookmarksListener()
        initUI()

        // OnBackPressedCallback
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed(this)
            }
        }
        // Registered with the view lifecycle, so the callback is removed together with the view
        // and cannot outlive it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        GlobalHelper.setTopPadding(requireActivity(), sectionView)

        return v
    }

    private fun initViews(v: View) {
        backView = v.findViewById(R.id.backView)
        backIcon = v.findViewById(R.id.backIcon)
        accountIcon = v.findViewById(R.id.accountIcon)
        logo = v.findViewById(R.id.otoLogoTitle)
        sectionTitle = v.findViewById(R.id.sectionTitle)
        myFavoritesBtn = v.findViewById(R.id.toMyFavoritesOto)
        mediaHomeLayout = v.findViewById(R.id.mediaButtonHomeLayout)
    }

    private fun initUI() {
        setVisibilityIfKids()
    }

    /**
     * The kids layout hides the title and back controls and shows the logo and account icon. The
     * favourites button appears only for an active profile. An Oto section that is not kids only
     * gets the kids background.
     */
    private fun setVisibilityIfKids() {
        if (isKids) {
            sectionTitle.visibility = View.INVISIBLE
            setAppLogoOnTop()
            sectionView.background = ContextCompat.getDrawable(requireContext(), R.drawable.kids_bg)
            backView.visibility = View.GONE // back icon override
            backIcon.visibility = View.GONE
            accountIcon.visibility = View.VISIBLE
            if (app.isActiveProfile) myFavoritesBtn.visibility = View.VISIBLE
        } else if (isOtoSection)
            sectionView.background = ContextCompat.getDrawable(requireContext(), R.drawable.kids_bg)
    }

    private fun setAppLogoOnTop() {
        logo.visibility = View.VISIBLE
        GlobalHelper.setLogo(logo, this)
    }

    private fun initListeners() {
        CastTvHelper.setButtonListener(mediaHomeLayout, requireActivity())
        backView.setOnClickListener {
            onBackPressed(null)
        }
        accountIcon.setOnClickListener { GlobalHelper.startSettingsActivity(requireActivity()) }
        myFavoritesBtn.setOnClickListener {
            (requireActivity() as Listeners.OnBottomMenuClick)
                .onShowNewFragmentClick(R.id.myChoiceFragment)
        }
    }

    /**
     * There are three cases: a selected tag is cleared first; the host class named "OtoActivity"
     * closes all activities of its task; anything else falls through to the activity's back
     * handling. The callback is disabled before that, so the activity's onBackPressed goes to the
     * next handler instead of straight back into this one.
     */
    private fun onBackPressed(callback: OnBackPressedCallback?) {
        if (sectionSelected) { // when section selected, go back to section
            handleSectionBack()
        } else if(requireActivity().javaClass.simpleName == "OtoActivity") {
            requireActivity().finishAffinity()
        } else { // otherwise, go to previous screen
            callback?.isEnabled = false
            requireActivity().onBackPressed()
        }
    }

    /**
     * Resetting selectedTag to -1 and savedName to null stops getColorsCat from re-selecting the
     * tag when the front reload below completes.
     */
    private fun handleSectionBack() {
        selectedTag = -1 //reset tag
        sectionView.removeColorBorder()
        sectionSelected = false
        sectionView.cleanAndSetName(sectionName, 0)
        savedName = null
        savedId = null
        sectionUrl?.let { frontHelper.loadFront(it, 5) }
        GemiusHelper.sendCustomData("screen_view", sectionName, context)
    }

    private fun getColorsCat(id: String) {
        val colors = categoryViewModel.GetColorsCat(id)
        // Observed with the fragment as lifecycle owner, not the view. Once the tags are drawn, a
        // remembered tag index is re-applied with prev -1. If there is none, a saved name from a
        // deep link is looked up.
        colors.observe(this) { colorsCategory ->
            if (colorsCategory == null) return@observe
            val cat = colorsCategory.voyoCategory() ?: return@observe

            sectionView.setColorsRecycler(cat.items(), this)
            if (selectedTag != -1) {
                // set selected filter after switching colors
                onColorTagClick(savedId, savedName, -1, selectedTag)
            } else if (savedName != null) {
                setActiveBlueButtonFromDeepLink(cat.items())
            }
        }
    }

    /**
     * Only items typed "VoyoCategoryType" are checked. The loop does not stop at the first match,
     * so every matching item triggers onColorTagClick and the last match ends up selected.
     */
    private fun setActiveBlueButtonFromDeepLink(items: MutableList<ColorsCategoryQuery.Item>?) {
        if (items == null) return
        for (i in 0 until items.size) {
            val item = items[i]
            if (item.__typename() == "VoyoCategoryType") {
                val asVoyoCat = item as ColorsCategoryQuery.AsVoyoCategoryType
                val title = asVoyoCat.title()
                val url = asVoyoCat.url()
                // match either the sub-section url or the saved tag name
                if ((!subSectionUrl.isNullOrEmpty() && subSectionUrl == url) ||
                    (title != null && title == savedName)
                ) {
                    sectionView.setSelectedTag(i)
                    sectionView.scrollToSelectedTag(i)
                    onColorTagClick(asVoyoCat.id().toString(), asVoyoCat.title(), -1, i)
                }
            }
        }
    }

    /**
     * The GTM event is sent before contentFilter is overwritten with the saved tag name. So the
     * event carries the original filter and the forwarded data carries the tag. rootCategoryId
     * falls back to -1. Exceptions, including a host activity that is not an OnPosterListener, are
     * printed and swallowed.
     */
    override fun onPosterClick(initDescriptionData: InitDescriptionData, gtmContentData: GtmContentData?) {
        try {
            gtmContentData?.let {
                if (it.actionItem == "Content filter") gtmHelper.sendFilterOnContentEvent(it.contentFilter)
                else gtmHelper.sendClickOnContentEvent(it)
            }
            if (sectionSelected && gtmContentData != null) gtmContentData.contentFilter = savedName
            initDescriptionData.setRootCategoryId(if (rootCategoryId != null) (rootCategoryId ?: -1) else -1)
            (requireActivity() as Listeners.OnPosterListener).showVidOrCat(
                initDescriptionData,
                gtmContentData
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Stores the tag as the current selection, so later colour reloads, the filter screen and back
     * handling see it. It then shows the activity-wide progress bar until the category arrives. A
     * null id changes nothing.
     */
    override fun onColorTagClick(id: String?, name: String?, prev: Int, cur: Int) {
        if (id == null) return
        savedId = id
        savedName = name
        selectedTag = cur
        sectionSelected = true
        gtmHelper.sendFilterOnContentEvent(name)
        GemiusHelper.sendCustomData("screen_view", name, context)

        if (isKids) sectionView.setBorderAt(prev, cur)

        sectionView.cleanAndSetName(name, 1)
        sectionView.setSelectedTag(cur)
        (requireActivity().findViewById<View>(R.id.progressBarMain)).visibility =
            View.VISIBLE

        val category = categoryViewModel.GetVoyoCategory(id, true)
        category.observe(this) { voyoCategory ->
            (requireActivity().findViewById<View>(R.id.progressBarMain)).visibility =
                View.GONE
            if (voyoCategory == null || voyoCategory.voyoCategory() == null)
                return@observe

            // setSortable must run before setGridItems, so the grid uses the category's own
            // sortable flag. If either the category or the grid items are missing, the progress
            // bar is hidden and the current content stays.
            setSortable(voyoCategory)
            val gridItems = SectionGridHelper
                .setGridItems(voyoCategory.voyoCategory(), selectedFilter, allowFilter)
                ?: return@observe
            sectionView.changeToGrid(
                gridItems, voyoBookmarkData, this, allowFilter, this
            )
        }
    }

    /**
     * For Oto and Šport, allowFilter stays false. Other sections take the category's sortable
     * value, unless it is null, which keeps the previous value.
     */
    private fun setSortable(voyoCategory: VoyoCategoryQuery.Data) {
        if (sectionName == "Oto" || sectionName == "Šport") return
        voyoCategory.voyoCategory()?.sortable()?.let { sortable ->
            allowFilter = sortable
        }
    }

    /**
     * Unlike onPosterClick, grid items open with only their id and send no GTM data.
     */
    override fun onGridClick(id: String?, subtitle: String?, imgSrc: String?) {
        try {
            val descriptionData = InitDescriptionData(id)
            descriptionData.setRootCategoryId(if (rootCategoryId != null) (rootCategoryId ?: -1) else -1)
            (requireActivity() as Listeners.OnPosterListener).showVidOrCat(
                descriptionData,
                null
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Does nothing without both a URL and a name. Navigation happens only when the controller's
     * current destination is one of the two section destinations; a click from anywhere else is
     * ignored.
     */
    override fun onFilterClick() {
        val url = sectionUrl
        val name = sectionName
        if (url == null || name == null) return
        val directions = NavGraphDirections
            .openFilterFragment(selectedFilter, url, name, selectedTag, savedId, savedName)
        val controller = NavHostFragment.findNavController(this)

        val correctDestination = GlobalHelper.isCorrectCurrentDestination(controller, R.id.sectionFragment)
        val correctSecondDestination =
            GlobalHelper.isCorrectCurrentDestination(controller, R.id.sectionFragment2)

        if (correctDestination || correctSecondDestination)
            controller.navigate(directions)
    }

    override fun onFrontLoadMore(frontData: FrontType, bookmarkData: BookmarkData?) {}

    /**
     * addBoxes uses whatever liveStreams the refresh loop has cached, which may still be null.
     * setTopNavigationBar then loads the tag row, and rootCategoryId is stored for later poster
     * and grid clicks. Bookmarks are requested only when isNew is false.
     */
    override fun onFrontLoadCompleted(
        frontData: FrontType,
        bookmarkData: BookmarkData?,
        topChoiceForMe: BookmarkTopChoiceQuery.VideoRecommended?,
        isNew: Boolean
    ) {
        sectionView.addBoxes(frontData, bookmarkData, topChoiceForMe, liveStreams, activity, gtmHelper)
        setTitle(frontData)
        setTopNavigationBar(frontData)
        rootCategoryId = frontData.section?.voyoCategoryId
        if (!isNew) getBookmarks()
    }

    fun setTitle(frontData: FrontType) {
        // An empty or missing name from the arguments is replaced by the section title from the
        // loaded front.
        if (sectionName.isNullOrEmpty())
            sectionName = frontData.section?.title
        sectionTitle.text = sectionName
    }

    private fun getBookmarks() {
        bookmarkViewModel.getStayedAtBookmark()
    }

    /**
     * Treats the clock difference as seconds. For example, 30 seconds since the last refresh gives
     * 30000 ms, below 45000, so the runnable is re-posted in 15000 ms and false is returned. At 50
     * seconds it returns true.
     */
    private fun isRefreshNow(): Boolean {
        val miliseconds = 45 * 1000 // 45-by default
        val delta = (GlobalHelper.getCurrentUnixTime() - lastRefresh).toLong()
        if (delta * 1000 < miliseconds) {
            handler.postDelayed(runnable, (miliseconds - delta * 1000))
            return false
        }
        return true
    }

    override fun onLiveStreamListener() {
        // Does nothing unless the host is a FrontParentActivity. If it is, it shows its progress
        // bar and starts the fixed "KOCKICA" channel.
        if (myActivity !is FrontParentActivity) return

        val parent: FrontParentActivity = myActivity as FrontParentActivity
        parent.toggleProgressBar(true)
        parent.playEpg("KOCKICA", 0, 0,
            "RTL KOCKICA", "", "https://cdn.example/assets/img/kockica-img.jpg", false)
    }

    /**
     * Loads the same grid as onColorTagClick but records no tag state, so back and filter handling
     * do not see this selection. The local category value shadows the parameter.
     */
    override fun onGridClickKids(category: ColorsCategoryQuery.AsVoyoCategoryType) {
        val category = categoryViewModel.GetVoyoCategory(category.id().toString(), true)
        category.observe(this) { voyoCategory ->
            (requireActivity().findViewById<View>(R.id.progressBarMain)).visibility =
                View.GONE
            if (voyoCategory == null || voyoCategory.voyoCategory() == null)
                return@observe

            setSortable(voyoCategory)
            val gridItems = SectionGridHelper
                .setGridItems(voyoCategory.voyoCategory(), selectedFilter, allowFilter)
                ?: return@observe
            sectionView.changeToGrid(
                gridItems, voyoBookmarkData, this, allowFilter, this
            )
        }
    }
}
