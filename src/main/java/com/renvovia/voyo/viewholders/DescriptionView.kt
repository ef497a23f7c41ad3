/*
 * Binds the header block of a content details screen inside a RecyclerView: a hero image or
 * trailer pager, title and subtitle, meta line, watch progress, summary, property table, quote and
 * action buttons. The constructor gets the view models from the fragment and starts two
 * coroutines, one of which feeds bookmark updates into setWatchedStayedAtProgress.
 * setDescriptionHeader must run before any bookmark update arrives, because the progress code
 * reads episodeData and the helpers it assigns. Download state reaches the download buttons
 * through DownloadTracker callbacks, which are registered on resume and removed on pause. Both
 * paths record their state in progressData and episodeData.downloadProgress, then redraw only the
 * views that depend on it.
 */
package com.renvovia.voyo.viewholders

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TableLayout
import android.widget.TextView

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.exoplayer.offline.Download
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.button.MaterialButton
import com.renvovia.voyo.GlideApp
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.compose.ContentTagsBoxes
import com.renvovia.voyo.compose.theme.TRANSPARENT
import com.renvovia.voyo.compose.theme.EcoColor as ecoColor
import com.renvovia.voyo.fragment.BookmarkGroupTypeFragment
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.DownloadButtonsHolder
import com.renvovia.voyo.utils.classes.EpisodeData
import com.renvovia.voyo.utils.classes.HeaderDescriptionData
import com.renvovia.voyo.utils.classes.ImageHolderPL
import com.renvovia.voyo.utils.classes.PlayData
import com.renvovia.voyo.utils.helpers.DownloadTracker
import com.renvovia.voyo.utils.helpers.DownloadUtil
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.MainOto5kaHelper
import com.renvovia.voyo.utils.helpers.MyChoiceHelper
import com.renvovia.voyo.utils.helpers.MyDownloadHelper
import com.renvovia.voyo.utils.helpers.SeriesMovieHelper
import com.renvovia.voyo.utils.helpers.SnackbarHelper
import com.renvovia.voyo.utils.helpers.VideoSlidePagerAdapter
import com.renvovia.voyo.utils.helpers.circle.indicators.CircleIndicator3
import com.renvovia.voyo.utils.parsers.BookmarkData
import com.renvovia.voyo.viewmodels.BookmarkViewModel
import com.renvovia.voyo.viewmodels.ParentViewModelFactory
import com.renvovia.voyo.viewmodels.VideoUrlViewModel
import com.renvovia.voyo.views.dialogs.DownloadMenuPopup

import kotlinx.coroutines.launch

/**
 * One instance serves one header row and is tied to the hosting fragment for view models,
 * coroutines and lifecycle observers, so it implements the bookmark-list, progress and
 * download-tracker callbacks itself.
 */
class DescriptionView(itemView: View, private val fragment: androidx.fragment.app.Fragment) :
    RecyclerView.ViewHolder(itemView), Listeners.OnMyChoiceOnListListener,
    Listeners.ProgressListener, DownloadTracker.DownloadListener {

    private lateinit var app: globalapp
    private lateinit var context: Context
    /**
     * Scoped to the activity in initViewModels, so every fragment in the same activity shares this
     * instance. observeBookmarkData reads it from outside the class.
     */
    lateinit var bookmarkViewModel: BookmarkViewModel
    private lateinit var videoUrlViewModel: VideoUrlViewModel
    private lateinit var parentViewModelFactory: ParentViewModelFactory
    private lateinit var episodeData: EpisodeData
    private var listener: Listeners.OnContentListener? = null
    private var onGtmEventListener: Listeners.OnGtmEventListener? = null
    private lateinit var myChoiceHelper: MyChoiceHelper
    private lateinit var myDownloadHelper: MyDownloadHelper
    /**
     * Holds null or a pair of ints: index 0 is taken from the bookmark's percent() and index 1
     * from its duration(). Null means no stored progress, which selects the Play label, the
     * trailer slider and a hidden remove-from-continue button.
     */
    private var progressData: IntArray? = null
    private var profileType: String? = null
    private var fromSearch = false
    var activity: FragmentActivity? = null
    /**
     * Kept across rebinds, so a summary that was expanded stays expanded until it is tapped again.
     */
    private var isShrunk = true
    private lateinit var downloadTracker: DownloadTracker
    /**
     * Prevents a second lifecycle observer when the holder is bound again. The ON_DESTROY handler
     * resets it so the next lifecycle can register again.
     */
    private var downloadObserverAdded = false

    private val tableLayout = itemView.findViewById<TableLayout>(R.id.propertiesTableLayout)
    private val buttonsLayout = itemView.findViewById<View>(R.id.buttonsLayout)
    private val contentTagsComposeView =
        itemView.findViewById<ComposeView>(R.id.contentTagsComposeView)
    private val progressLayout = itemView.findViewById<View>(R.id.progressLayout)
    private val detailsImage = itemView.findViewById<ImageView>(R.id.videoDetailsImage)
    private val topShadow = itemView.findViewById<View>(R.id.topShadow)
    private val bottomShadow = itemView.findViewById<View>(R.id.bottomShadow)
    private val title = itemView.findViewById<TextView>(R.id.videoDetailsTitle)
    private val videoDetailsImageTitle = itemView.findViewById<ImageView>(R.id.videoDetailsImageTitle)
    private val subtitle = itemView.findViewById<TextView>(R.id.videoDetailsSubtitle)
    private val rest = itemView.findViewById<TextView>(R.id.restrictionText)
    private val moreTextView = itemView.findViewById<TextView>(R.id.videoDetailsMore)
    private val trailerConstraint = itemView.findViewById<ConstraintLayout>(R.id.trailer_constraint)
    private val detailsMoreBoxLayout = itemView.findViewById<View>(R.id.detailsMoreBoxLayout)
    private val startContinuePlayBtn = itemView.findViewById<MaterialButton>(R.id.startPlayBtn)
    private val progressBar = itemView.findViewById<ProgressBar>(R.id.timeProgress)
    private val timeLeftText = itemView.findViewById<TextView>(R.id.timeLeft)
    private val timeTitleText = itemView.findViewById<TextView>(R.id.timeTitle)
    private val summaryLayout = itemView.findViewById<View>(R.id.summaryLayout)
    private val quoteLayout = itemView.findViewById<View>(R.id.quoteLayout)
    private val propertySummaryContainer: LinearLayout? =
        itemView.findViewById<LinearLayout?>(R.id.propertySummaryContainer)
    private val summaryText = itemView.findViewById<TextView>(R.id.videoDetailsSummary)
    private val viewMore = itemView.findViewById<TextView>(R.id.viewMore)
    private val viewMoreShadow = itemView.findViewById<View>(R.id.viewMoreShadow)
    private val myFavoritesButton = itemView.findViewById<ImageView>(R.id.detailsButton)
    private val sustainabilityBox = itemView.findViewById<ComposeView>(R.id.sustainabilityBox)
    private val plusIcon = itemView.findViewById<ImageView>(R.id.plusIcon)
    private val detailsButtonText = itemView.findViewById<View>(R.id.detailsButtonText)
    private val shareButton = itemView.findViewById<ImageView>(R.id.shareButton)
    private val shareGroup = itemView.findViewById<View>(R.id.shareGroup)
    private val downloadTextUnderBtn = itemView.findViewById<View>(R.id.downloadTextUnderBtn)
    private val downloadBtnOutsideContainer = itemView.findViewById<View>(R.id.downloadBtnOutsideContainer)
    private val removeFromContinueContainer = itemView.findViewById<View>(R.id.removeFromContinueContainer)
    private val removeFromContinueButton = itemView.findViewById<ImageView>(R.id.removeFromContinueButton)
    private val playButton = itemView.findViewById<ImageView>(R.id.playButton)
    /**
     * Keeps a reference to the constructor's itemView.
     */
    private val itemView1 = itemView
    /**
     * Wraps the download controls found in this row. updateMyDownloadButton,
     * updateDownloadProgress and the ContentViewHolder helpers all drive it.
     */
    private val downloadBtns = DownloadButtonsHolder(itemView)
    private val trailersPager = itemView.findViewById<ViewPager2>(R.id.trailersPager)
    private val indicator = itemView.findViewById<CircleIndicator3>(R.id.indicator)

    init {
        // The cast assumes the application class is globalapp. It throws ClassCastException
        // otherwise.
        app = fragment.requireActivity().applicationContext as globalapp
        // Must run before the coroutines below, because observeBookmarkData reads
        // bookmarkViewModel.
        initViewModels(fragment)

        // Both jobs are owned by the fragment's lifecycleScope, so they are cancelled when the
        // fragment is destroyed, not when this holder is recycled.
        fragment.lifecycleScope.launch {
            observeBookmarkData(fragment, this@DescriptionView)
        }
        fragment.lifecycleScope.launch {
            DescriptionViewLifecycleJob(fragment, this@DescriptionView).run()
        }
    }

    /**
     * Shows the quote row only when both the icon URL and the text are present. If either is null,
     * the row keeps its current visibility.
     */
    private fun addQuote() {
        val infoQuoteIcon: String? = episodeData.infoQuoteIcon
        val infoQuoteText = episodeData.infoQuoteText
        if (infoQuoteIcon == null || infoQuoteText == null) {
            return
        }

        quoteLayout.visibility = View.VISIBLE
        val infoQuoteTextView = quoteLayout.findViewById<TextView>(R.id.infoQuoteText)
        val infoQuoteImage = quoteLayout.findViewById<ImageView>(R.id.infoQuoteImage)
        // The quote text is parsed as HTML in compact mode, so markup such as bold tags renders
        // instead of showing as raw tags.
        infoQuoteTextView.text = Html.fromHtml(infoQuoteText, Html.FROM_HTML_MODE_COMPACT)

        // The load is keyed with GlobalHelper.threeHourSignatureForCache, so cached icons are
        // reused only while that signature stays the same.
        Glide
            .with(infoQuoteImage.context)
            .load(infoQuoteIcon)
            .signature(GlobalHelper.threeHourSignatureForCache)
            .into(infoQuoteImage)
    }

    private fun setTitleAndSubtitle() {
        // Limits the title image to half the screen width, e.g. a 1080 px wide device gives 540
        // px. The height limit comes from title_image_height, or 0 when resources are null.
        val titleMaxWidth = (GlobalHelper.getDeviceWidth(context) * 0.5).toInt()
        val titleMaxHeight = context.resources?.getDimensionPixelSize(R.dimen.title_image_height)

        val titleImage = episodeData.titleImage

        if (titleImage != null) {
            title.visibility = View.GONE
            videoDetailsImageTitle.visibility = View.VISIBLE
            // The title image replaces the text title. The "PLACEHOLDER" token in its URL is
            // swapped for "x300" before loading.
            GlideApp.with(context)
                .load(titleImage.replace("PLACEHOLDER", "x300"))
                .transition(DrawableTransitionOptions.withCrossFade())
                .fitCenter()
                .override(titleMaxWidth, titleMaxHeight ?: 0)
                .into(videoDetailsImageTitle)
        } else {
            title.text = episodeData.title
        }

        subtitle.text = episodeData.detailsSubtitle

        // Hides a subtitle that repeats the title text. When an image title is used, title.text is
        // not set here, so the comparison uses whatever text the view already holds.
        if (title.text == subtitle.text) {
            subtitle.visibility = View.GONE
        }
    }

    private fun setPlayContinueBtn() {
        // The label is fixed when this runs. getProgressForCurrent calls this method again, so the
        // label switches once bookmark progress arrives or disappears.
        val text = if (progressData == null)
            context.resources.getString(R.string.play_btn_text)
        else
            context.resources.getString(R.string.continue_btn_text)

        startContinuePlayBtn.setOnClickListener {
            // startTime is read at click time, so the newest progressData is used even if it
            // changed after binding.
            val playData = episodeData.toPlayData(startTime)
            listener?.onContentClick(playData, text)
        }
        startContinuePlayBtn.text = text
    }

    private fun setTopImageVideo() {
        // Trailers play only when nothing has been watched yet. Once progress exists, the static
        // image with its play button is shown instead.
        if (episodeData.isTrailersData && progressData == null)
            addTrailersSlider()
        else
            setImage()
    }

    private fun addTrailersSlider() {
        // A pager that already has an adapter is only made visible again. This avoids rebuilding
        // the adapter and losing the current page when progress toggles back to null.
        if (trailersPager.adapter != null) {
            trailersPager.visibility = View.VISIBLE
            indicator.visibility = View.VISIBLE
            playButton.visibility = View.GONE
            return
        }
        playButton.visibility = View.GONE
        val listBasePlay = ArrayList<PlayData>()
        val trailerData = episodeData.trailerData
        // Builds one PlayData per trailer. Every trailer gets the same trailer_title label and the
        // episode's poster and image as artwork, and null entries pass their null id and title
        // through.
        for (data in trailerData) {
            listBasePlay.add(PlayData(
                data?.id,
                null,
                data?.title,
                0,
                -1,
                context.resources.getString(R.string.trailer_title),
                ImageHolderPL(episodeData.posterPortraitImage, episodeData.imgUrl),
                false,
                false,
            ))
        }
        val defaultImg = episodeData.seriesMovieImg
        val adapter = VideoSlidePagerAdapter(listBasePlay, defaultImg, fragment)
        // Keeps two pages on each side alive so neighbouring trailer pages are not recreated while
        // swiping.
        trailersPager.offscreenPageLimit = 2
        trailersPager.adapter = adapter
        // The dot indicator is attached only when there are at least two trailers. With one
        // trailer it stays visible but unbound.
        if (trailerData.size > 1)
            indicator.setViewPager(trailersPager)
    }

    private fun setDownloadTrackerListeners() {
        if (downloadObserverAdded) return
        downloadObserverAdded = true
        // If the fragment is already resumed, the lifecycle replays events up to the current state
        // when the observer is added. ON_RESUME then runs at once, so downloadTracker must already
        // be assigned.
        fragment.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Registers for tracker callbacks while resumed. The forced refresh resets a
                // missing download to the default state, so the button is correct after returning
                // to the screen.
                if (event == Lifecycle.Event.ON_RESUME) {
                    downloadTracker.addProgressListener(this@DescriptionView)
                    downloadTracker.addListener(this@DescriptionView)
                    updateDownloadProgress(true)
                }
                if (event == Lifecycle.Event.ON_PAUSE) {
                    downloadTracker.removeListener(this@DescriptionView)
                    downloadTracker.removeProgressListener(this@DescriptionView)
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    fragment.lifecycle.removeObserver(this)
                    downloadObserverAdded = false
                }
            }
        })
    }

    /**
     * Entry point for binding. The field assignments must come before the set* calls, which read
     * context, episodeData and the helpers. The listeners from setOnContentListener and
     * setOnGtmListener must be set first, because MyChoiceHelper captures onGtmEventListener here
     * and setButtons checks listener.
     */
    fun setDescriptionHeader(headerDescriptionData: HeaderDescriptionData, fragment: androidx.fragment.app.Fragment, profileType: String?, episodeDataVal: EpisodeData) {
        this.context = fragment.requireContext()
        this.profileType = profileType
        this.progressData = headerDescriptionData.progressData
        this.episodeData = episodeDataVal
        this.fromSearch = headerDescriptionData.isFromSearch
        this.activity = fragment.requireActivity()
        this.myChoiceHelper = MyChoiceHelper(bookmarkViewModel, fragment, this, episodeData.voyoKey, episodeData.title, onGtmEventListener)
        this.myDownloadHelper = MyDownloadHelper(fragment)
        // Assigned before setDownloadTrackerListeners, because that observer may fire ON_RESUME
        // immediately and use the tracker.
        this.downloadTracker = DownloadUtil.getDownloadTracker(context)
        setDownloadTrackerListeners()

        setTopImageVideo()
        setPlayContinueBtn()
        setTitleAndSubtitle()
        setMore()
        setProgressBar()
        setSummary()
        setProperties()
        addQuote()
        setButtons()
        setOnBackListener()
    }

    /**
     * BookmarkViewModel is scoped to the activity and shared, while VideoUrlViewModel is scoped to
     * this fragment. Both are built by ParentViewModelFactory with the application instance.
     */
    private fun initViewModels(fragment: androidx.fragment.app.Fragment) {
        val globalapp = fragment.requireContext().applicationContext as globalapp
        parentViewModelFactory = ParentViewModelFactory(globalapp)
        bookmarkViewModel = ViewModelProvider(fragment.requireActivity(), parentViewModelFactory).get(BookmarkViewModel::class.java)
        videoUrlViewModel = ViewModelProvider(fragment, parentViewModelFactory).get(VideoUrlViewModel::class.java)
    }

    fun setOnContentListener(listener: Listeners.OnContentListener?) {
        this.listener = listener
    }

    fun setOnGtmListener(onGtmEventListener: Listeners.OnGtmEventListener?) {
        this.onGtmEventListener = onGtmEventListener
    }

    private fun setImage() {
        // Hides the trailer pager and its indicator that addTrailersSlider may have shown on an
        // earlier bind.
        trailersPager.visibility = View.GONE
        indicator.visibility = View.GONE
        playButton.visibility = View.VISIBLE
        val imgUrl: String? = episodeData.imgUrl
        // With a null or empty URL, nothing is loaded and no click handler is set, so the view
        // keeps whatever image it had.
        if (!imgUrl.isNullOrEmpty()) {
            setTopBottomShadowOnImage()

            // The computed size string replaces the URL's "PLACEHOLDER" token, using
            // GlobalHelper.getImageDetailsImageSize with factor 1.5.
            val imageSize = GlobalHelper.getImageDetailsImageSize(1.5, context)
            GlideApp.with(context)
                .load(imgUrl.replace("PLACEHOLDER", imageSize))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(detailsImage)

            detailsImage.setOnClickListener {
                listener?.onContentClick(episodeData.toPlayData(startTime), null)
            }
        }
    }

    /**
     * Fades the top and bottom edges of the image into the page colour. The top gradient runs from
     * the colour down to transparent and the bottom one runs upward. Nothing happens when activity
     * is null.
     */
    private fun setTopBottomShadowOnImage() {
        val activity = activity
        if (activity != null) {
            var colorShadow: Int
            colorShadow = if (MainOto5kaHelper.isOto(profileType)) {
                ContextCompat.getColor(activity, R.color.kids_bg_dark)
            } else {
                ContextCompat.getColor(activity, R.color.end_color_normal)
            }
            topShadow.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(colorShadow, Color.TRANSPARENT))
            bottomShadow.background = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(colorShadow, Color.TRANSPARENT))
        }
    }

    /**
     * For progressData [40, 1200] this gives 1200. Without progress, playback starts at 0.
     */
    private val startTime: Int
        get() = if (progressData == null) 0 else progressData!![1]

    private fun setMore() {
        // For the isPetka profile the whole meta box is hidden first. The text is still filled in
        // below, but nothing sets the box visible again.
        if (MainOto5kaHelper.isPetka(profileType)) detailsMoreBoxLayout.visibility = View.GONE

        val descriptionQuality = episodeData.metaData
        var moreText = descriptionQuality.moreText
        val isRestriction = descriptionQuality.isRestrictionText
        // When a restriction is shown, a bullet separator is appended to the meta text so the two
        // parts read as one line.
        if (isRestriction) {
            rest.visibility = View.VISIBLE
            rest.text = descriptionQuality.restrictionText
            moreText += " \u2022 "}

        // descriptionType 3 always hides the meta box. Other types hide it only when the meta text
        // is null or empty.
        if (episodeData.descriptionType == 3) {
            moreTextView.text = ""
            detailsMoreBoxLayout.visibility = View.GONE
        } else {
            if (moreText.isNullOrEmpty()) detailsMoreBoxLayout.visibility = View.GONE
            moreTextView.text = moreText
        }

        if (MainOto5kaHelper.isOto(profileType))
            detailsMoreBoxLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.kids_bg))

        // sustainability
        setSustainabilityBox()
    }

    /**
     * The sustainability badge is composed only for a rating above zero. With a null or zero
     * rating the view's visibility is left as it is.
     */
    private fun setSustainabilityBox() {
        val sustainabilityRating = episodeData.sustainabilityRating
        if (sustainabilityRating != null && sustainabilityRating > 0) {
            sustainabilityBox.visibility = View.VISIBLE
            sustainabilityBox.setContent {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = " • ",
                        color = colorResource(R.color.movie_title_gray),
                        fontSize = 14.sp,
                    )

                    IconRow()
                }
            }
        }
    }

    /**
     * Draws a bordered pill, 21 dp high and at most 100 dp wide, holding a tinted 12 dp eco icon
     * and an SVG logo.
     */
    @Composable
    fun IconRow() {
        Row(
            modifier = Modifier
                .height(21.dp)
                .wrapContentWidth() // To make the Row only as wide as needed
                .widthIn(max = 100.dp)
                .background(
                    color = TRANSPARENT,
                    shape = RoundedCornerShape(4.dp)
                )
                .border(
                    1.dp,
                    colorResource(R.color.restriction_border),
                    shape = RoundedCornerShape(4.dp))
                .padding(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.eco),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 0.5.dp, top = 0.5.dp, end = 0.5.dp, bottom = 0.dp)
                    .size(12.dp),
                tint = ecoColor
            )

            val context = LocalContext.current
            // The logo's address comes from the sustainability_logo string resource. Coil needs
            // the SvgDecoder factory to render it, because its default decoders handle bitmaps
            // only.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(stringResource(R.string.sustainability_logo))
                    .decoderFactory(SvgDecoder.Factory()) // Enables SVG support
                    .build(),
                contentDescription = "Channel Logo",
                modifier = Modifier
                    .height(6.dp) // Set the height
                    .padding(start = 4.dp),
                contentScale = ContentScale.Fit // Adjusts the image to fit within the given dimensions
            )
        }
    }

    /**
     * Hidden first, so a rebind with no progress clears the old bar. For progressData [40, 600]
     * and a length of 1800, the bar is set to 40 and the text shows 600 s out of 1800 s, converted
     * by GlobalHelper.convertSecToMin.
     */
    private fun setProgressBar() {
        progressLayout.visibility = View.GONE
        // Progress of zero or less counts as not started and leaves the bar hidden.
        if (progressData == null || progressData!!.size < 2) return
        val progress = progressData!![0]
        if (progress <= 0) return
        progressBar.progress = progress
        timeLeftText.text = (GlobalHelper.convertSecToMin(progressData!![1].toLong(), context)
                + " " + context.getString(R.string.out_of_short)
                + " " + GlobalHelper.convertSecToMin(episodeData.length, context))
        timeTitleText.text = episodeData.progressBarTitle
        progressLayout.visibility = View.VISIBLE
    }

    private fun setSummary() {
        // Runs before the description check, so the tablet layout split applies even when there is
        // no summary.
        seLayoutSplitForTablets()
        if (episodeData.isDescription) {
            summaryLayout.visibility = View.VISIBLE
            val description = episodeData.description
            summaryText.text = description

            setSummaryAndViewMoreBackground()

            // descriptionType 3 shows the full summary without a line limit or a view-more toggle.
            if (episodeData.descriptionType == 3) return
            summaryText.maxLines = 3
            summaryText.ellipsize = TextUtils.TruncateAt.END
            // The line count is known only after layout, so the check is posted to run after the
            // TextView has been measured.
            summaryText.post {
                val l = summaryText.layout
                if (l != null) {
                    val lines = l.lineCount
                    // View more appears only when more than two lines were laid out and the last
                    // visible line is truncated. Text that fits in three lines gets no toggle.
                    if (lines > 2) if (l.getEllipsisCount(lines - 1) > 0) {
                        viewMore.visibility = View.VISIBLE
                        viewMoreShadow.visibility = View.VISIBLE
                        // The whole summary area toggles between three lines and unlimited lines.
                        // The analytics event is sent only when it expands.
                        summaryLayout.setOnClickListener {
                            if (isShrunk) {
                                onGtmEventListener?.onShowMoreGtmClick(episodeData)
                                summaryText.maxLines = Int.MAX_VALUE
                                viewMore.visibility = View.INVISIBLE
                                viewMoreShadow.visibility = View.INVISIBLE
                                isShrunk = false
                            } else {
                                summaryText.maxLines = 3
                                viewMore.visibility = View.VISIBLE
                                viewMoreShadow.visibility = View.VISIBLE
                                isShrunk = true
                            }
                        }
                    }
                }
            }
        } else {
            // With no summary and no progress, the meta box's bottom margin is halved with integer
            // division, e.g. a general_margin of 33 px gives 16 px.
            if (progressData == null) {
                val params = detailsMoreBoxLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin =
                    context.resources.getDimensionPixelSize(R.dimen.general_margin) / 2
            }
        }
    }

    private fun setSummaryAndViewMoreBackground() {
        if (MainOto5kaHelper.isOto(profileType))
            viewMore.setTextColor(ContextCompat.getColor(context, R.color.oto_view_more))
        val backgroundColor =
            MainOto5kaHelper.getBackgroundDescriptionColor(profileType, activity)

        // The shadow is a left-to-right gradient from colour value 0 to the background colour, so
        // the summary text fades out under the solid view-more label.
        val bg = GlobalHelper.createGradientLR(0, backgroundColor)

        viewMore.setBackgroundColor(backgroundColor)
        viewMoreShadow.background = bg
    }

    /**
     * On tablets, descriptionType 3 stacks the properties and summary vertically. Phones and other
     * types keep the layout's orientation.
     */
    private fun seLayoutSplitForTablets() {
        val isTablet = !context.resources.getBoolean(R.bool.isPhone)
        val seriesOneDescription = episodeData.descriptionType == 3
        if (isTablet && seriesOneDescription)
            propertySummaryContainer?.orientation = LinearLayout.VERTICAL
    }

    private fun setProperties() {
        // Clears the rows from an earlier bind, so rows are not duplicated when the holder is
        // reused.
        tableLayout.removeAllViews()
        val metaData = episodeData.metaData
        if (metaData.isActorsText) {
            inflateItem(context.getString(R.string.properties_actors), metaData.getActors())
        }

        // Returns after the actors row, so the isPetka profile gets only actors and no content
        // tags.
        if (MainOto5kaHelper.isPetka(profileType)) return

        if (metaData.isPartText) {
            // The part row appears only for descriptionType 3 and a season other than "0".
            // partText is then assumed non-null.
            if (episodeData.descriptionType == 3 && metaData.season != "0")
                inflateItem(context.getString(R.string.properties_part), metaData.partText!!)
        }
        if (metaData.isGenreText) {
            inflateItem(context.getString(R.string.properties_genre), metaData.getGenre())
        }
        if (metaData.isDirectorText) {
            inflateItem(context.getString(R.string.properties_director), metaData.getDirector())
        }
        if (metaData.isCountryText) {
            inflateItem(context.getString(R.string.properties_country), metaData.getCountry())
        }
        if (episodeData.isPublishTo) {
            // GlobalHelper.unixDayDiff may return null, in which case the availability row is
            // skipped.
            val unixDayDiff = GlobalHelper.unixDayDiff(episodeData.publishedTo, context)
            if (unixDayDiff != null) {
                inflateItem(context.getString(R.string.available_text), unixDayDiff)
            }
        }
        val contentTags = episodeData.contentTags
        if (!contentTags.isNullOrEmpty()) {
            contentTagsComposeView.visibility = View.VISIBLE
            contentTagsComposeView.setContent {
                ContentTagsBoxes(contentTags)
            }
        }
    }

    private fun setOnBackListener() {
        // Applies only to descriptionType 3 on tablets when not opened from search. It enlarges
        // the play button to circle_button and sets the title to 24 sp and the subtitle to 17 sp.
        if (episodeData.descriptionType != 3) return
        val isPhone = context.resources.getBoolean(R.bool.isPhone)
        if (!isPhone && !fromSearch) {
            playButton.layoutParams.width = context.resources.getDimensionPixelSize(R.dimen.circle_button)
            playButton.layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.circle_button)
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
            subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        }
    }

    private fun setButtons() {
        // For descriptionType 3 the whole action row is hidden and nothing else is set up,
        // including the download button.
        if (episodeData.descriptionType == 3) {
            buttonsLayout.visibility = View.GONE
            return
        }
        setOnRemoveContinueWatchingData()
        val iconColor = MainOto5kaHelper.getBackgroundEpisodesColor(profileType, activity)
        myFavoritesButton.setColorFilter(iconColor)
        shareButton.setColorFilter(iconColor)
        removeFromContinueButton.setColorFilter(iconColor)
        // The favourites click handler is attached only if a content listener was already set when
        // this ran.
        if (listener != null) {
            myFavoritesButton.setOnClickListener {
                myChoiceHelper.changeOnChecked()
            }
        }

        if (episodeData.url == null) shareGroup.visibility = View.GONE
        shareButton.setOnClickListener {
            // The shared link is a fixed prefix followed by episodeData.url. The share group is
            // hidden when that url is null, but the click handler is still attached.
            val playUrl: String = "https://streaming.example/vsebina" + (episodeData.url)
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"

            // The subject line depends on the build flavor: one flavor gets a fixed phrase and the
            // others get an empty subject.
            if (GlobalHelper.isVoyoFlavor()) {
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Hej, poglej si na to na VOYO")
            } else sendIntent.putExtra(Intent.EXTRA_SUBJECT, "")

            onGtmEventListener?.onShareButtonGtmClick(episodeData)

            sendIntent.putExtra(Intent.EXTRA_TEXT, playUrl)
            context.startActivity((Intent.createChooser(sendIntent,
                context.getString(R.string.share))))
        }

        myChoiceHelper.setMyChoiceButton()

        // setDownloadButton
        val isSubscribed = app.isSubscribed
        // Download controls are set up only when ContentViewHolder.isDownloadAllowed accepts the
        // subscription state, the buttons and the episode.
        if (ContentViewHolder.isDownloadAllowed(isSubscribed, downloadBtns, episodeData)) {
            updateMyDownloadButton()
        }
    }

    private fun setOnRemoveContinueWatchingData() {
        // The remove button appears only when progress exists. Tapping it asks the shared bookmark
        // view model to delete the stayed-at entry, and the resulting bookmark emission clears the
        // progress.
        if (progressData == null) {
            removeFromContinueContainer.visibility = View.GONE
        } else {
            removeFromContinueContainer.visibility = View.VISIBLE
        }

        removeFromContinueContainer.setOnClickListener {
            bookmarkViewModel.deleteFromStayedAtBookmark(episodeData.id)
        }
    }

    private fun updateMyDownloadButton() {
        if (isDownloadButtonVisible()) {
            downloadTextUnderBtn.visibility = View.VISIBLE
            downloadBtnOutsideContainer.visibility = View.VISIBLE

            // The click depends on the current downloadProgress status. A completed download opens
            // the DownloadMenuPopup. Status -1, meaning no download, first passes the mobile/Wi-Fi
            // check. Any other status toggles the download directly. Every path except the
            // subscription warning then refreshes the button.
            downloadBtns.getDownloadContainer().setOnClickListener {
                // In the play flavor, users without a subscription get a warning snackbar and no
                // download action.
                if (GlobalHelper.isPlayFlavor() && !app.isSubscribed) {
                    SnackbarHelper.showWarningSnack(activity,
                        R.string.subscription_snackbar_text)
                    return@setOnClickListener}

                val downloadProgress = episodeData.downloadProgress
                if (downloadProgress.progressStatus == Download.STATE_COMPLETED) {
                    DownloadMenuPopup(context, listener).showMenu(episodeData, downloadBtns,
                        false)
                } else if (downloadProgress.progressStatus == -1) {
                    // network check
                    if (SeriesMovieHelper.isMobileOrWifiAvailable(app,
                            fragment.requireActivity() as Activity?, downloadProgress)) {
                        myDownloadHelper.toggleDownload(episodeData, null)
                    }
                } else {
                    myDownloadHelper.toggleDownload(episodeData, null)}
                updateDownloadProgress(false)}}}

    /**
     * Type 1 needs only isDownloadable. Any other type also needs isSeriesWithOneEpisode, e.g.
     * type 2 with a single episode passes only if it is also downloadable.
     */
    private fun isDownloadButtonVisible(): Boolean {
        if (episodeData.descriptionType != 1)
            if (!episodeData.isSeriesWithOneEpisode) return false
        return episodeData.isDownloadable
    }

    private fun inflateItem(title: String, text: String) {
        val inflater = LayoutInflater.from(context)
        // Inflated with a null parent, so the root's XML layout params are ignored and TableLayout
        // supplies its defaults when the row is added.
        val v = inflater.inflate(R.layout.table_properties_item, null, false)
        val tTitle = v.findViewById<TextView>(R.id.propertiesTitle)
        val tText = v.findViewById<TextView>(R.id.propertiesText)
        // A colon is appended to the label, e.g. "Genre" becomes "Genre:".
        tTitle.text = "$title:"
        tText.text = text
        tableLayout.addView(v)
    }

    /**
     * Switches the list icon between a check and a plus. The tag always mirrors the drawable that
     * was set, so other code can read the current state from the view.
     */
    override fun isOnAnyList(isOnAnyList: Boolean, voyoKey: String) {
        if (isOnAnyList) {
            plusIcon.tag = R.drawable.ic_check
            plusIcon.setImageResource(R.drawable.ic_check)
        } else {
            plusIcon.setImageResource(R.drawable.ic_plus_icon)
            plusIcon.tag = R.drawable.ic_plus_icon
        }
    }

    /**
     * The map of all downloads is not used. The state is re-read from the tracker for this episode
     * only.
     */
    override fun onProgress(downloads: HashMap<String, Download>) {
        updateDownloadProgress(false)
    }

    /**
     * Copies the tracker's state for this episode into episodeData.downloadProgress. If no
     * download exists, the old progress is kept unless the caller forces a reset to status -1 with
     * 0 percent, as the ON_RESUME handler does.
     */
    private fun updateDownloadProgress(onEmptyDefaultStateForce: Boolean) {
        if (!isDownloadButtonVisible()) return

        val download = downloadTracker.getDownload(episodeData.id)
        if (download != null) {
            episodeData.downloadProgress.updateProgress(download.state, download.getPercentDownloaded())
        } else if (onEmptyDefaultStateForce) {
            episodeData.downloadProgress.updateProgress(-1, 0f)
        }

        ContentViewHolder.setDownloadButton(episodeData.downloadProgress, downloadBtns, null)

        // The isOto and isPetka profiles both get the same kids colour scheme for the download
        // buttons.
        if (MainOto5kaHelper.isOto(profileType)) {
            ContentViewHolder.setKidsColors(context, downloadBtns, true)
        } else if (MainOto5kaHelper.isPetka(profileType)) {
            ContentViewHolder.setKidsColors(context, downloadBtns, true)
        }

        downloadBtns.getDownloadDoneBackground().visibility = View.VISIBLE
    }

    /**
     * Only removals of this episode's download are handled here. Progress and completion reach the
     * holder through onProgress.
     */
    override fun onDownloadsChanged(id: String, isRemoved: Boolean, download: Download) {
        if (id == episodeData.id) {
            if (isRemoved) {
                episodeData.downloadProgress.updateProgress(-1, 0f)
                updateDownloadProgress(false)
            }
        }
    }

    /**
     * Called for every successful bookmark emission. A missing stayedAtItems list leaves the
     * current progress untouched.
     */
    fun setWatchedStayedAtProgress(bookmarkData: BookmarkData?) {
        if (bookmarkData == null || bookmarkData.stayedAtItems == null) return
        getProgressForCurrent(bookmarkData.stayedAtItems)
    }

    /**
     * Reads episodeData.id, so it must only run after setDescriptionHeader has assigned it.
     */
    private fun getProgressForCurrent(items: List<BookmarkGroupTypeFragment.Item>?) {
        if (items == null) return
        // Cleared before the scan, so an episode that no longer appears in the list loses its
        // progress. If several items match, the last one wins.
        progressData = null

        for (item in items) {
            val startWith = BookmarkData.getStartWithIdFromBookmark(item)
            if (episodeData.id == startWith) {
                val data = item.data()
                if (data != null) {
                    val percent = data.percent()
                    val duration = data.duration()
                    if (percent != null && duration != null)
                        // An item whose percent or duration is null is skipped and leaves
                        // progressData as it was.
                        progressData = intArrayOf(percent, duration)
                }
            }
        }
        // Redraws only the parts that depend on progressData: the hero area, the play label, the
        // progress bar and the remove button.
        setTopImageVideo()
        setPlayContinueBtn()
        setProgressBar()
        setOnRemoveContinueWatchingData()
    }
}

/**
 * Suspends for as long as the fragment lives. The flow is collected only while the fragment's view
 * is at least STARTED, and the collection restarts from a fresh subscription each time it returns
 * to that state.
 */
suspend fun observeBookmarkData(fragment: androidx.fragment.app.Fragment, holder: DescriptionView) {
    // viewLifecycleOwner is only valid while the fragment has a view. Accessing it before the view
    // is created throws IllegalStateException.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        holder.bookmarkViewModel.bookmarkData.asUiStates().collect { result ->
            // Process item
            when (result) {
                is UiState.Error -> {}
                is UiState.Success -> {
                    val bookmarkData = result.data
                    holder.setWatchedStayedAtProgress(bookmarkData)
                }
                is UiState.idle -> {}
                is UiState.loading -> {}
            }
        }
    }
}
