/*
 * Shows one home-screen row of posters taken from a BoxData: the renderer decides the poster width
 * and image size once, and the row's renderer and data id decide whether holders get the numbered
 * top-10 layout and the season/episode label. Full binds set the rank number, label, progress bar,
 * title and Glide-loaded poster. updateBookmarks recomputes each item's progress and notifies with
 * a payload, so only the progress bar is redrawn. Clicks turn the tapped item into
 * InitDescriptionData plus GtmContentData for the poster listener, and isVisibleOnScreen reports
 * the row's view-tracking URL once the first bound poster is fully on screen.
 */
package com.renvovia.voyo.adapters

import android.content.Context
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.Const
import com.renvovia.voyo.utils.classes.BoxChildData
import com.renvovia.voyo.utils.classes.BoxData
import com.renvovia.voyo.utils.classes.GtmContentData
import com.renvovia.voyo.utils.classes.InitDescriptionData
import com.renvovia.voyo.utils.classes.ProgressData
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.WatchedProgressHelper
import com.renvovia.voyo.utils.parsers.BookmarkData

class HomeBoxChildAdapter(
    private val boxData: BoxData,
    private val boxListener: Listeners.BoxPosterListener?,
    private val context: Context,
    private val profileType: String,
) :
    RecyclerView.Adapter<HomeBoxChildAdapter.ViewHolder>() {

    /**
     * Cast to globalapp, so the application object must be that class or construction throws.
     */
    private val app: globalapp = context.applicationContext as globalapp
    private val isTop10 = GlobalHelper.isHomeBoxTop10(boxData.renderer)
    /**
     * When false, setSeasonEpisodeLabel leaves the label untouched.
     */
    private val isContinueWatchingRow = GlobalHelper.isContinueWatching10(boxData.dataId)
    /**
     * Assigned in the init block below, which runs before any ViewHolder is created and reads this
     * width.
     */
    private var imageWidth: Int

    /**
     * First holder ever bound; isVisibleOnScreen checks only this holder's visibility.
     */
    private var myHolder: ViewHolder? = null
    private var wasAlreadyVisibleOnScreen = false

    private val boxChildList: List<BoxChildData> = boxData.boxChildDataList
    /**
     * Every renderer currently maps to the same size call, so the result depends on
     * app.getMoviePosterImageSize alone.
     */
    private val imageSize: String? = getImageSize(boxData.renderer)

    private fun getImageSize(renderer: String?): String? {
        return when (renderer) {
            "voyobox-large" -> app.getMoviePosterImageSize(1.0)
            "voyobox-counter-v2" -> app.getMoviePosterImageSize(1.0)
            else -> app.getMoviePosterImageSize(1.0)
        }
    }

    /**
     * The large and counter-v2 renderers use the large poster dimension; every other renderer,
     * including null, uses the default one.
     */
    private fun getImageWidth(renderer: String?): Int {
        val poster = when (renderer) {
            "voyobox-large" -> R.dimen.numberOfMoviePosterLarge
            "voyobox-counter-v2" -> R.dimen.numberOfMoviePosterLarge
            else -> R.dimen.numberOfMoviePoster
        }
        return app.getMoviePosterWidthPx(poster)
    }

    init {
        imageWidth = getImageWidth(boxData.renderer)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // Setting View to recycler item view
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.movie_carousel_item, parent, false)
        // Click, long-click and font setup happen once per holder here, not per bind; the
        // listeners read the current position when fired, so recycled holders never act on stale
        // items.
        val holder = ViewHolder(view)
        val clickableView = getClickableArea(holder)
        setOnClickListener(clickableView, holder)
        setOnLongListener(clickableView, holder)
        holder.seasonEpisodeLabel.textSize = app.reduceFontSizeIfHighDpiLowWidthSize(holder.seasonEpisodeLabel.textSize)
        // The top-10 layout is applied at creation and never undone, which holds because one
        // adapter serves one row with a fixed renderer.
        if (isTop10) holder.setTop10()
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Any non-empty payload, such as the one sent by updateBookmarks, refreshes only the
        // progress bar and skips the rest of the rebind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.setProgressBar(boxChildList[position])
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val angData = boxChildList[position]
        val title = angData.title
        val img = angData.imgUrl
        // The rank number is set on every item, but it is only made visible by
        // setTop10NumberPosition.
        holder.setNumber(position)
        holder.setSeasonEpisodeLabel(angData)
        holder.setProgressBar(angData)
        holder.bind(title, img)

        if (myHolder == null) myHolder = holder

        // Reads the holder's on-screen geometry at bind time.
        if (holder.isMovieImageFullyVisible()) wasAlreadyVisibleOnScreen = true
    }



    override fun getItemCount(): Int {
        return boxChildList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val movieItemLayout: View = itemView.findViewById(R.id.movie_item_constraint)
        private val movieTitle:TextView = itemView.findViewById(R.id.movie_item_title)

        var movieImage:ImageView = itemView.findViewById(R.id.movie_item_img)
        var progressBar:ProgressBar = itemView.findViewById(R.id.progressStayedAt)
        private val progressShadow:View = itemView.findViewById(R.id.progressShadow)
        private val numberOnTop: TextView = itemView.findViewById(R.id.numberOnTop)

        var seasonEpisodeLabel: TextView = itemView.findViewById(R.id.seasonEpisodeLabel)

        init {
            // Clips the poster to its background outline, so the image takes the shape of the
            // layout's rounded corners.
            movieImage.clipToOutline = true
            movieImage.layoutParams.width = imageWidth
        }

        fun setTop10() {
            val count = app.resources.getDimensionPixelSize(R.dimen.top10_count_num_width)
            val countHeight = app.resources.getDimensionPixelSize(R.dimen.top10_count_num_height)
            val width = imageWidth
            // The number overlaps the poster's right edge by 53% of its width: with width 300 and
            // count 100 this gives 300 - 53 = 247.
            val leftMargin = width - (count * 0.53f).toInt()
            // poster height from its 27:40 aspect ratio
            val topMargin = (width / 27f * 40f).toInt() - (countHeight - 55)
            setTop10NumberPosition(leftMargin, topMargin)
            setTop10ItemPosition(count)
            setTop10ImageMargin()
            // Top-10 items hide the title and show the rank number instead.
            movieTitle.visibility = View.GONE
        }

        fun setNumber(pos: Int) {
            numberOnTop.text = (pos+1).toString()
        }

        private fun setTop10NumberPosition(left: Int, top: Int) {
            numberOnTop.visibility = View.VISIBLE
            val constraintLayoutParams = numberOnTop.layoutParams as ViewGroup.MarginLayoutParams
            constraintLayoutParams.setMargins(left, top, 0, 0)
        }

        private fun setTop10ItemPosition(count: Int) {
            val itemMargin = GlobalHelper.convertDpToPx(8f, context).toInt()
            // With count 100 this is (100 - 5.9999943).toInt() = 94; the item is then pulled left
            // by that amount less the 8dp item margin, for example -(94 - 16) = -78 when 8dp is
            // 16px.
            val carouselMarginLeft = (count - count * 0.059999943f).toInt()
            val constraintLayoutParams = movieItemLayout.layoutParams as ViewGroup.MarginLayoutParams
            constraintLayoutParams.setMargins(-(carouselMarginLeft - itemMargin), 0, 0, 0)
        }

        private fun setTop10ImageMargin() {
            val constraintLayoutParams = movieImage.layoutParams as ViewGroup.MarginLayoutParams
            constraintLayoutParams.setMargins(0, 0, 0, 0)
        }

        fun setSeasonEpisodeLabel(angData: BoxChildData) {
            if (!isContinueWatchingRow) return
            val seasonEpisodeTxt = angData.seenProgressData?.seasonEpisodeShort
            if (seasonEpisodeTxt != null) {
                seasonEpisodeLabel.text = getSeasonEpisodeLabel(seasonEpisodeTxt)
                seasonEpisodeLabel.visibility = View.VISIBLE
            } else seasonEpisodeLabel.visibility = View.GONE
        }

        /**
         * Builds a span that greys the first separator; "/" is swapped for a single character only
         * to find its index, so the index matches the unchanged input text, which is what gets
         * displayed.
         */
        private fun getSeasonEpisodeLabel(seasonEpisodeLabelInput: String): Spannable {
            val stringBuilder = "/"
            var spannable: Spannable = SpannableString("")
            try {
                val seasonEpisodeLabel = seasonEpisodeLabelInput.replace(stringBuilder, "\u2022")
                val index: Int = seasonEpisodeLabel.indexOf("\u2022")
                spannable = SpannableString(seasonEpisodeLabelInput)
                if (index != Const.UNDEFINED) spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_dot)), index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Exception) { e.printStackTrace() }
            return spannable
        }

        fun bind(title: String?, imgName: String?) {
            movieTitle.text = title
            // A null URL clears any pending load so a recycled holder does not keep showing the
            // previous item's poster.
            if (imgName != null) {
                Glide.with(movieImage.context)
                    .load(imgName.replace("PLACEHOLDER", imageSize.orEmpty()))
                    .into(movieImage)
            } else {
                Glide.with(movieImage.context).clear(movieImage)
            }
        }

        fun setProgressBar(boxChildData: BoxChildData) {
            val p: ProgressData = boxChildData.seenProgressData
            // A percent of -1 means no progress, and both the bar and its shadow are hidden; any
            // other value is shown as the bar's progress.
            if (p.percent != -1) {
                progressBar.visibility = View.VISIBLE
                progressShadow.visibility = View.VISIBLE
                progressBar.progress = p.percent
            } else {
                progressBar.visibility = View.GONE
                progressShadow.visibility = View.GONE
            }
        }


        fun isMovieImageFullyVisible(): Boolean {
            val scrollBounds = Rect()
            // getGlobalVisibleRect returns false when nothing of the poster is visible; otherwise
            // the poster counts as fully visible only when its visible rectangle equals its full
            // width and height.
            return movieImage.getGlobalVisibleRect(scrollBounds) &&
                scrollBounds.width() == movieImage.width && scrollBounds.height() == movieImage.height
        }
    }

    /**
     * In top-10 rows only the poster reacts to touches, and the item view is made non-clickable
     * and non-focusable so the widened, overlapping item area does not.
     */
    private fun getClickableArea(holder: ViewHolder) : View {
        var clickableView = holder.itemView
        if (isTop10) {
            clickableView = holder.movieImage
            holder.itemView.isClickable = false
            holder.itemView.isFocusable = false
        }
        return clickableView
    }

    private fun setOnClickListener(clickableView: View, holder: ViewHolder) {
        clickableView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            // Guards against the no-position value reported while a holder is being removed or
            // rebound.
            if (pos >= 0 && pos < boxChildList.size) {
                val angData = boxChildList[pos]

                val urlParseInfo =
                    InitDescriptionData(angData.voyoKeyId)

                // Progress is attached before the listener call so the description request can
                // start from the saved position.
                setProgress(angData, urlParseInfo)
                urlParseInfo.setUrlTrackingClick(
                    angData.urlTrackClick
                )
                val data = GtmContentData(contentSection = boxData.title, contentTitle = angData.title)

                // The analytics and description objects are built even when there is no listener;
                // without one the click does nothing further.
                if (boxListener == null) return@setOnClickListener
                boxListener.onPosterClick(urlParseInfo, data)
            }
        }
    }

    private fun setProgress(boxChildData: BoxChildData, urlParseInfo: InitDescriptionData) {
        val progressData = boxChildData.seenProgressData
        // Items without progress data leave the description data without a first-video position.
        if (!progressData.isProgressData) return
        urlParseInfo.setFirstVidProgressData(
            progressData.firstVoyoKeyId, progressData.arrayProgress)
    }

    private fun setOnLongListener(clickableView: View, holder: ViewHolder) {
        clickableView.setOnLongClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos >= 0 && pos < boxChildList.size) {
                val angData = boxChildList[pos]
                val title = angData.title
                if (title != null) Toast.makeText(holder.itemView.context, title, Toast.LENGTH_SHORT).show()
            }
            // Returning true consumes the long press, so a click is not also delivered after the
            // toast.
            return@setOnLongClickListener true
        }
    }

    fun updateBookmarks(voyoBookmark: BookmarkData?) {
        if (voyoBookmark == null) return
        // Each item's progress is replaced in place in the shared list and that row is notified
        // with a payload, so the partial bind above redraws only its bar.
        for (index: Int in 0 until boxChildList.size) {
            val boxChild: BoxChildData = boxChildList.get(index)
            boxChild.setSeenProgress(WatchedProgressHelper.getProgressDataBox(boxChild, voyoBookmark))
            notifyItemChanged(index, "update_child_progress_home")
        }
    }

    fun isVisibleOnScreen(): String? {
        val holder = myHolder
        // Returns the box's view-tracking URL when the first bound holder's poster is fully
        // visible, and null otherwise or before any bind.
        return boxData.urlTrackView.takeIf { holder != null && holder.isMovieImageFullyVisible() }
    }
}
