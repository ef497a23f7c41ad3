/*
 * Renders the posters of one box inside a box row. With isPetka it uses the Petka layout with
 * two-line titles and optional PDF buttons; otherwise it uses a poster layout whose title is
 * hidden. A click is resolved to the current item and forwarded to the BoxPosterListener as an
 * InitDescriptionData carrying the item key and any saved progress, plus a GtmContentData naming
 * the item and its box. Listeners and bookmarks arrive after construction through setListeners,
 * setListenerPetka and updateBookmarks; updateBookmarks writes a progress value onto each child
 * and then redraws the list.
 */
package com.renvovia.voyo.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.fragment.RelatedFragment
import com.renvovia.voyo.utils.classes.BoxChildData
import com.renvovia.voyo.utils.classes.BoxData
import com.renvovia.voyo.utils.classes.GtmContentData
import com.renvovia.voyo.utils.classes.InitDescriptionData
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.WatchedProgressHelper
import com.renvovia.voyo.utils.parsers.BookmarkData

class BoxChildAdapter(
    private val imageSize: String,
    private val imageWidth: Int,
    private val isPhone: Boolean,
    private val boxData: BoxData,
    private val isPetka: Boolean
) : RecyclerView.Adapter<BoxChildAdapter.ViewHolder>() {

    private var boxListener: Listeners.BoxPosterListener? = null
    private var petkaListener: Listeners.PetkaListener? = null
    /**
     * All reads go through this list; updateBookmarks sets progress on its elements, and both
     * click handlers index into it.
     */
    private var boxChildList = boxData.boxChildDataList

    fun setListeners(boxListener: Listeners.BoxPosterListener?) {
        this.boxListener = boxListener
    }

    fun setListenerPetka(petkaListener: Listeners.PetkaListener?) {
        this.petkaListener = petkaListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val v: View = if (isPetka){
             LayoutInflater.from(parent.context).inflate(R.layout.box_child_petka_item, parent, false)
         } else {
            LayoutInflater.from(parent.context).inflate(R.layout.box_child_item, parent, false)
        }

        val viewHolder = ViewHolder(v)

        // The handler is set once per holder and reads the position at click time, so it stays
        // correct after the holder is recycled.
        viewHolder.itemView.setOnClickListener {
            val itemPosition = viewHolder.bindingAdapterPosition
            if (itemPosition == RecyclerView.NO_POSITION) {
                return@setOnClickListener
            }
            val boxChildData = boxChildList[itemPosition]

            // Saved progress is added only when the child's progress data reports it, and it must
            // be set before the listener receives the description.
            val descriptionData = InitDescriptionData(boxChildData.voyoKeyId)
            setProgress(boxChildData, descriptionData)

            // Only the last two fields are filled: the item title, then the title of the enclosing
            // box.
            val gtmData = GtmContentData(
                null,
                null,
                null,
                null,
                null,
                boxChildData.title,
                boxData.title
            )

            boxListener?.onPosterClick(descriptionData, gtmData)
        }

        viewHolder.itemView.setOnLongClickListener {
            val itemPosition = viewHolder.bindingAdapterPosition

            // The long press shows a toast only when the position is resolved and below the list size.
            if (itemPosition != RecyclerView.NO_POSITION && itemPosition < boxChildList.size) {
                val boxChildData = boxChildList[itemPosition]
                Toast.makeText(
                    viewHolder.itemView.context,
                    boxChildData.title,
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Returning true consumes the long press, so the regular click handler does not also
            // fire.
            true
        }

        return viewHolder
    }

    /**
     * A null button means the inflated layout has no such view, and the call does nothing.
     * Otherwise the button is made visible and forwards the fragment's source and caption, the
     * item key, the box title and the mapped caption.
     */
    private fun setOnclickPdfBtn(btn: View?, pdf: RelatedFragment, voyoKey: String?, caption: String) {
        btn?.let {
            btn.visibility = View.VISIBLE

            btn.setOnClickListener{
                petkaListener?.onPdfButtonClick(pdf.src(), pdf.caption(), voyoKey, boxData.title, caption)
            }
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val boxChildData = boxChildList[position]

        val movieTitle = boxChildData.title
        val miniImageUrl = boxChildData.imgUrl
        val seenProgressData = boxChildData.seenProgressData
        val relatedMediaList = boxChildData.relatedMediaList

        // PDF buttons are set before bind; both read the same child at this position.
        holder.setRelatedMedia(relatedMediaList, boxChildData.voyoKeyId)
        holder.bind(movieTitle, miniImageUrl, seenProgressData.percent)
    }

    override fun getItemCount(): Int {
        return boxChildList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val movieTitle: TextView = itemView.findViewById(R.id.movie_item_title)
        private val movieImage: ImageView = itemView.findViewById(R.id.movie_item_img)
        var progressBar: ProgressBar = itemView.findViewById(R.id.progressStayedAt)
        private val progressShadow: View = itemView.findViewById(R.id.progressShadow)

        private val pdfButtonsContainer: View? = itemView.findViewById(R.id.pdfBtnsContainerBox)
        private val solutionBtn: View? = itemView.findViewById(R.id.solutionBtn)
        private val exercisesBtn: View? = itemView.findViewById(R.id.exercisesBtn)

        /**
         * The width is fixed once per holder from the size computed by BoxAdapter. clipToOutline
         * makes the poster follow the outline of its background.
         */
        init {
            movieImage.clipToOutline = true
            movieImage.getLayoutParams().width = imageWidth

            setTitle()
        }

        private fun setTitle() {
            if (!isPetka) {
                movieTitle.visibility = View.GONE
            }

            if (isPetka) {
                movieTitle.maxLines = 2
            }
        }

        /**
         * Only captions mapped to "Rešitve" or "Vaje" wire a button. Null or other captions are
         * skipped, and an empty list hides the container.
         */
        fun setRelatedMedia(relatedMediaList: List<RelatedFragment>, voyoKey: String?) {

            if (relatedMediaList.isEmpty()) {
                pdfButtonsContainer?.visibility = View.GONE
                return
            }

            // The container is optional, because a layout without it yields null from
            // findViewById.
            pdfButtonsContainer?.let { pdfButtonsContainer.visibility = View.VISIBLE }

            for (i in relatedMediaList.indices) {
                val pdfObject = relatedMediaList[i]
                val pdfCaption = GlobalHelper.getPdfCaption(pdfObject.caption())

                if (pdfCaption == null) {
                    continue
                }

                if (pdfCaption == "Rešitve") {
                    setOnclickPdfBtn(solutionBtn, pdfObject, voyoKey, pdfCaption)
                } else if (pdfCaption == "Vaje") {
                    setOnclickPdfBtn(exercisesBtn, pdfObject, voyoKey, pdfCaption)
                }
            }
        }

        fun bind(movieTitle: String?, miniImageUrl: String?, progress: Int) {
            this.movieTitle.text = movieTitle
            // With a null URL the pending Glide load is cleared, so a recycled holder does not
            // keep showing the previous poster.
            if (miniImageUrl != null) {
                Glide.with(movieImage.context)
                    .load(miniImageUrl.replace("PLACEHOLDER", imageSize)).into(movieImage)
            } else {
                Glide.with(movieImage.context).clear(movieImage)
            }

            // A percent of -1 hides the bar and its shadow; any other value, for example 40, shows
            // both with the bar at 40.
            if (progress != -1) {
                progressBar.visibility = View.VISIBLE
                progressShadow.visibility = View.VISIBLE
                progressBar.progress = progress
            } else {
                progressBar.visibility = View.GONE
                progressShadow.visibility = View.GONE
            }
        }
    }

    private fun setProgress(boxChildData: BoxChildData, descriptionData: InitDescriptionData) {
        if (boxChildData.seenProgressData.isProgressData) {
            val seenProgressData = boxChildData.seenProgressData

            descriptionData.setFirstVidProgressData(
                seenProgressData.firstVoyoKeyId,
                seenProgressData.arrayProgress
            )
        }
    }

    /**
     * A null bookmark leaves the existing progress untouched and skips the redraw.
     */
    fun updateBookmarks(voyoBookmark: BookmarkData?) {
        if (voyoBookmark == null) {
            return
        }

        for (boxChildData in boxChildList) {
            // Each child's progress is computed from that child and the bookmark, then stored on
            // the child, where onBindViewHolder and setProgress read it.
            val childProgressData = WatchedProgressHelper.getProgressDataBox(boxChildData, voyoBookmark)
            boxChildData.setSeenProgress(childProgressData)
        }

        // A full refresh is used because any number of children may have new progress.
        notifyDataSetChanged()
    }
}
