/*
 * Binds one episode row of a RecyclerView: the constructor looks up every child view once, and
 * onBind fills in the title, description, thumbnail, duration or availability subtitle, PDF
 * shortcut buttons and download controls from an EpisodeData. Other public methods update parts of
 * the same row later: watched progress, rental time left, description expansion and the thumbnail
 * click. The companion functions work only on a DownloadButtonsHolder, so they can set download
 * visibility and icons without a holder instance. The "show more" decision waits for a posted
 * layout pass, because it depends on the description's measured line count.
 */
package com.renvovia.voyo.viewholders

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.renvovia.voyo.GlideApp
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.fragment.RelatedFragment
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.DetailsScreenData
import com.renvovia.voyo.utils.classes.DownloadButtonsHolder
import com.renvovia.voyo.utils.classes.DownloadData
import com.renvovia.voyo.utils.classes.DownloadOptions
import com.renvovia.voyo.utils.classes.DownloadProgress
import com.renvovia.voyo.utils.classes.EpisodeData
import com.renvovia.voyo.utils.classes.ProgressData
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.MainOto5kaHelper
import com.renvovia.voyo.utils.helpers.WatchedProgressHelper
import com.renvovia.voyo.utils.parsers.BookmarkData
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Fields typed nullable (downloadRentLeft, the view-more views, the PDF buttons,
 * childRecyclerView) are only touched through ?., so binding still works when the inflated layout
 * lacks those ids.
 */
class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var episodeConstraint: ConstraintLayout
    var episodeTitle: TextView
    var episodeSubtitle: TextView
    private var downloadRentLeft: TextView?
    private var episodeDescription: TextView
    var episodeImage: ImageView
    private val progressBar: ProgressBar
    private val progressShadow: View
    private var viewMoreItem: TextView?
    private var viewMoreShadow: View?
    private val context: Context
    /**
     * The unchecked cast throws ClassCastException if the application object is not a globalapp.
     */
    private val app: globalapp

    private var pdfBtnsContainer: View?
    private var solutionBtn: View?
    private var exercisesBtn: View?

    var childRecyclerView: RecyclerView?
    var downloadBtns: DownloadButtonsHolder

    private var gtmEventListener: Listeners.OnGtmEventListener? = null
    fun setGtmListener(gtmEventListener: Listeners.OnGtmEventListener?) {
        this.gtmEventListener = gtmEventListener
    }

    init {
        episodeConstraint = itemView.findViewById(R.id.episodeConstraint)
        episodeTitle = itemView.findViewById(R.id.episodeTitle)
        episodeSubtitle = itemView.findViewById(R.id.episodeSubtitle)
        downloadRentLeft = itemView.findViewById(R.id.downloadRentLeft)
        episodeDescription = itemView.findViewById(R.id.episodeDescription)
        episodeImage = itemView.findViewById(R.id.episodeImage)
        progressBar = itemView.findViewById(R.id.progressStayedAt)
        progressShadow = itemView.findViewById(R.id.progressShadow)
        viewMoreItem = itemView.findViewById(R.id.viewMoreItem)
        viewMoreShadow = itemView.findViewById(R.id.viewMoreShadow)
        // Clips the thumbnail to its view outline, so the image follows the shape of the view's
        // background instead of overflowing its corners.
        episodeImage.clipToOutline = true
        // Initialize the RecyclerView
        childRecyclerView = itemView.findViewById(R.id.childRecycler)

        // pdf buttons
        pdfBtnsContainer = itemView.findViewById(R.id.pdfBtnsContainer)
        solutionBtn = itemView.findViewById(R.id.solutionBtn)
        exercisesBtn = itemView.findViewById(R.id.exercisesBtn)

        // Initialize the downloadBtns
        downloadBtns = DownloadButtonsHolder(itemView)

        context = itemView.getContext()
        app = context.applicationContext as globalapp
    }

    /**
     * Runs each bind step in order. Because the holder is recycled, every step must set visibility
     * in both directions, or state from a previously bound episode stays on screen.
     */
    fun onBind(
        episodeData: EpisodeData,
        activity: Activity,
        profileType: String,
        isExpanded: Boolean
    ) {

        setKidsColors(activity, profileType)
        val episodeTitle = episodeData.title
        // When the title is null, setRelatedMedia is skipped and the PDF buttons keep whatever
        // visibility and listeners the view already had.
        if (episodeTitle != null) {
            setRelatedMedia(
                episodeData.relatedMediaList,
                activity,
                episodeData.id,
                episodeTitle
            )
        }

        // Only the side effect on downloadContainer's visibility is used here; the Boolean result
        // is discarded.
        isDownloadAllowed(app.isSubscribed, downloadBtns, episodeData)
        // With null options, status 3 always shows the download-done icon and never the arrow.
        setDownloadButton(episodeData.downloadProgress, downloadBtns, null)
        setShowMoreVisibility(episodeData, isExpanded)
        setTitleDescription(episodeData.subtitle, episodeData.description)

        val imgUrl = episodeData.imgUrl
        if (imgUrl != null) {
            // The image URL carries a "PLACEHOLDER" token that is replaced with "200x113" before
            // loading, with a cross-fade on arrival.
            GlideApp.with(activity).load(imgUrl.replace("PLACEHOLDER", "200x113"))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(episodeImage)
        }

        // The duration text is the default subtitle; the publishedTo branch below may extend it or
        // hide it.
        val minutes = app.convertSecToMin(episodeData.length)
        episodeSubtitle.text = minutes

        // check for the publishedTo
        if (episodeData.publishedTo > 0) {
            episodeSubtitle.visibility = View.VISIBLE
            // For profiles where isPetka is true, the subtitle shows only the duration and the
            // rest of onBind is skipped.
            if (MainOto5kaHelper.isPetka(profileType)) return

            // When unixDayDiff returns null, the subtitle keeps the plain duration text.
            val days = GlobalHelper.unixDayDiff(episodeData.publishedTo, context)
            if (days != null) {
                val available = activity.getString(R.string.available_episode)
                val lowerCaseDays = days.lowercase(Locale.ROOT)
                // Joins the duration, the available-episode string and the lowercased day text
                // with single spaces.
                val time = "${minutes} ${available} $lowerCaseDays"
                episodeSubtitle.text = time
            }
        } else {
            episodeSubtitle.visibility = View.GONE
        }
    }

    private fun setRelatedMedia(
        relatedMediaList: List<RelatedFragment>,
        activity: Activity,
        id: String?,
        title: String
    ) {

        // An empty list hides the container and both buttons. A non-empty list only shows the
        // container, and each button becomes visible only through setOnclickPdfBtn.
        if (relatedMediaList.isNotEmpty()) {
            pdfBtnsContainer?.visibility = View.VISIBLE
            for (it in relatedMediaList) {
                // Entries whose caption getPdfCaption maps to null are skipped; captions other
                // than the two below are ignored. If two entries map to the same caption, the
                // later one's listener replaces the earlier one.
                val caption = GlobalHelper.getPdfCaption(it.caption()) ?: continue
                when (caption) {
                    "Re\u0161itve" -> {
                        solutionBtn?.let { btn ->
                            setOnclickPdfBtn(btn, it, activity, id, title, caption)
                        }
                    }

                    "Vaje" -> {
                        exercisesBtn?.let { btn ->
                            setOnclickPdfBtn(btn, it, activity, id, title, caption)
                        }
                    }
                }
            }
        } else {
            pdfBtnsContainer?.visibility = View.GONE
            solutionBtn?.visibility = View.GONE
            exercisesBtn?.visibility = View.GONE
        }
    }

    private fun setOnclickPdfBtn(
        btn: View,
        pdf: RelatedFragment,
        activity: Activity,
        mediaId: String?,
        title: String,
        caption: String
    ) {
        // A missing src returns before the button is made visible, so that button keeps its
        // previous visibility.
        if (pdf.src() == null) return
        btn.visibility = View.VISIBLE
        // The listener captures the RelatedFragment and calls src() again at click time rather
        // than using the value checked above.
        btn.setOnClickListener {
            GlobalHelper.showPdfScreen(
                pdf.src(),
                mediaId,
                pdf.caption(),
                title,
                caption,
                activity
            )
        }
    }

    private fun setShowMoreVisibility(
        episodeData: EpisodeData,
        isExpanded: Boolean
    ) {
        // Covers both null and empty descriptions; blank text with spaces still counts as a
        // description.
        if (episodeData.description == "" || episodeData.description == null) {
            episodeDescription.visibility = View.GONE
            setViewMoreVisibility(View.GONE)
        } else {
            // INVISIBLE rather than GONE keeps the TextView in layout so that lineCount is real
            // when the posted block runs. For example, 5 measured lines > 3 while collapsed shows
            // "view more"; 2 lines hides it.
            episodeDescription.visibility = View.INVISIBLE
            episodeDescription.post {
                if (episodeDescription.lineCount > MAX_LINES_SHOW_MORE_DESCRIPTION) {
                    if (!isExpanded) {
                        setViewMoreVisibility(View.VISIBLE)
                    } else {
                        setViewMoreVisibility(View.GONE)
                    }
                } else {
                    setViewMoreVisibility(View.GONE)
                }
                episodeDescription.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only profile types for which isOto or isPetka is true tint the download-done background;
     * others leave its color filter as it was.
     */
    private fun setKidsColors(activity: Activity, profileType: String?) {
        if (MainOto5kaHelper.isOto(profileType)) {
            setKidsColors(activity, downloadBtns, false)
        } else if (MainOto5kaHelper.isPetka(profileType)) {
            setKidsColors(activity, downloadBtns, false)
        }
    }

    /**
     * The parameter takes any View visibility constant and applies it to both the label and its
     * shadow.
     */
    private fun setViewMoreVisibility(invisible: Int) {
        viewMoreItem?.visibility = invisible
        viewMoreShadow?.visibility = invisible
    }

    /**
     * Does nothing without an activity. The shadow gets a left-to-right gradient from transparent
     * into the item's background color, so text underneath fades into the "view more" label.
     */
    private fun setViewMoreColors(activity: Activity?, profileType: String?) {
        if (activity == null) return

        val backgroundColor = MainOto5kaHelper.getBackgroundEpisodesColor(profileType, activity)
        val relatedGradient = GlobalHelper.createGradientLR(Color.TRANSPARENT, backgroundColor)

        viewMoreItem?.setBackgroundColor(backgroundColor)
        viewMoreShadow?.background = relatedGradient

        if (MainOto5kaHelper.isOto(activity)) {
            viewMoreItem?.setTextColor(ContextCompat.getColor(activity, R.color.oto_view_more))
        }
    }

    fun setTitleDescription(title: String?, description: String?) {
        episodeTitle.text = title
        episodeDescription.text = description
    }

    fun setBackground(color: Int) {
        episodeConstraint.setBackgroundColor(color)
    }

    /**
     * A percent of -1 from WatchedProgressHelper means no progress to show; any other value is
     * written straight to the ProgressBar.
     */
    fun updateProgressWatched(episodeData: EpisodeData?, bookmarkData: BookmarkData?) {
        val progress: ProgressData =
            WatchedProgressHelper.getEpisodeProgress(episodeData, bookmarkData)
        if (progress.percent != -1) {
            progressBar.visibility = View.VISIBLE
            progressShadow.visibility = View.VISIBLE
            progressBar.progress = progress.percent
        } else {
            progressBar.visibility = View.GONE
            progressShadow.visibility = View.GONE
        }
    }

    fun setSubtitleAndRentTimeLeft(downloadData: DownloadData) {
        // Appends a " • " separator so the rent-time text shown in downloadRentLeft reads as a
        // continuation of the duration.
        val minutes = GlobalHelper.convertSecToMin(downloadData.length, context) + " \u2022 "
        episodeSubtitle.text = minutes
        downloadRentLeft?.visibility = View.VISIBLE
        downloadRentLeft?.text = downloadData.getRentTimeLeftDays(context)
    }

    /**
     * Expanding lifts the line cap and hides "view more". Collapsing only restores the 3-line cap
     * and leaves the label's visibility to setShowMoreVisibility.
     */
    fun onExpandedDescriptionToggle(
        isExpanded: Boolean,
        activity: Activity?,
        profileType: String?
    ) {
        setViewMoreColors(activity, profileType)
        if (isExpanded) {
            episodeDescription.maxLines = Int.MAX_VALUE
            setViewMoreVisibility(View.GONE)
        } else {
            episodeDescription.maxLines = MAX_LINES_SHOW_MORE_DESCRIPTION
        }
    }

    fun setOnContentClick(
        onContentListener: Listeners.OnContentListener?,
        detailsDataList: ArrayList<DetailsScreenData>
    ) {
        episodeImage.setOnClickListener {
            // The position is read when the click happens. -1 is RecyclerView.NO_POSITION,
            // reported while the item is being removed or rebound; the size check guards against a
            // list that shrank.
            val i = bindingAdapterPosition
            if (i < detailsDataList.size && i != -1) {
                val data = detailsDataList[i].episodeData ?: return@setOnClickListener
                // With no saved progress, playback starts from 0.
                val startTime = data.progressData?.getStartTime() ?: 0
                val videoData = detailsDataList[i].episodeData.toPlayData(startTime)
                onContentListener?.onContentClick(videoData, null)
            }
        }
    }

    companion object {
        /**
         * Shared by the collapsed maxLines and the line-count test, so both agree on when "view
         * more" applies.
         */
        private const val MAX_LINES_SHOW_MORE_DESCRIPTION = 3
        fun isDownloadAllowed(
            isSubscribed: Boolean,
            downloadBtns: DownloadButtonsHolder,
            episodeData: EpisodeData
        ): Boolean {
            // && binds tighter than ||, so this reads as (not subscribed and Voyo flavor) or not
            // downloadable. For example, subscribed but not downloadable still hides the container
            // and returns false.
            if (!isSubscribed && GlobalHelper.isVoyoFlavor() || !episodeData.isDownloadable) {
                downloadBtns.downloadContainer.visibility = View.GONE
                return false
            }
            downloadBtns.downloadContainer.visibility = View.VISIBLE
            return true
        }

        fun setKidsColors(
            context: Context,
            downloadBtns: DownloadButtonsHolder,
            isMovie: Boolean
        ) {
            // Tints the download-done background with kids_bg; the isMovie argument does not
            // change the result.
            downloadBtns.downloadDoneBackground.setColorFilter(
                ContextCompat.getColor(context, R.color.kids_bg)
            )
        }

        /**
         * Maps a download status code to one of setVisibility's modes: 1 for the button, 2 for
         * determinate progress, 3 for indeterminate progress. An unknown status falls through and
         * uses mode 1 without changing the icon.
         */
        fun setDownloadButton(
            downloadProgress: DownloadProgress,
            downloadBtns: DownloadButtonsHolder,
            downloadOptions: DownloadOptions?
        ) {
            val downloadButton = downloadBtns.downloadButton
            val downloadContainer = downloadBtns.downloadContainer
            val progressDownload = downloadBtns.progressDownload
            var visibility = 1
            when (downloadProgress.progressStatus) {
                3 -> {
                    visibility = 1
                    if (downloadOptions != null && downloadOptions.isShowArrows) {
                        downloadButton.setImageResource(R.drawable.ic_arrow_right)
                        // In arrow mode the container stops taking clicks, so the arrow acts as an
                        // indicator only.
                        downloadContainer.isClickable = false
                    } else {
                        downloadButton.setImageResource(R.drawable.ic_download_done)
                    }
                }

                0, 2 -> {
                    visibility = 2
                    // The float progress is rounded half up, so 42.5 becomes 43.
                    progressDownload.progress = downloadProgress.progress.roundToInt()
                }

                -1, 4 -> {
                    visibility = 1
                    downloadButton.setImageResource(R.drawable.ic_download)
                }

                -3, 5 -> {
                    visibility = 3
                }

                else -> {}
            }
            setVisibility(visibility, downloadBtns)
        }

        /**
         * Exactly one of the three download views is visible for modes 1, 2 and 3. Any other value
         * leaves all three untouched.
         */
        fun setVisibility(active: Int, downloadBtns: DownloadButtonsHolder) {
            val downloadButton = downloadBtns.downloadButton
            val progressDownload = downloadBtns.progressDownload
            val progressIndeterminate = downloadBtns.progressIndeterminate

            // -------- download button
            when (active) {
                1 -> {
                    downloadButton.visibility = View.VISIBLE
                    progressDownload.visibility = View.GONE
                    progressIndeterminate.visibility = View.GONE
                }

                2 -> {
                    downloadButton.visibility = View.GONE
                    progressDownload.visibility = View.VISIBLE
                    progressIndeterminate.visibility = View.GONE
                }

                3 -> {
                    downloadButton.visibility = View.GONE
                    progressDownload.visibility = View.GONE
                    progressIndeterminate.visibility = View.VISIBLE
                }
            }
        }
    }
}
