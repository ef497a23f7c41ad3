/*
 * Shows a vertical list of boxes, each drawn as a titled row that holds its own nested
 * RecyclerView of posters. The poster size string, poster width and phone flag are read once in
 * init, and on every bind they are handed to a fresh BoxChildAdapter along with the Petka flag,
 * both listeners and the bookmark data used for watch progress. The Petka and grid flags are read
 * in onCreateViewHolder, so setIsPetka and setIsGrid must be called before the first holders are
 * created. Later calls do not change the layout managers or title listeners already set on
 * existing holders.
 */
package com.renvovia.voyo.adapters

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.Const
import com.renvovia.voyo.utils.classes.BoxData
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.PetkaHelper
import com.renvovia.voyo.utils.helpers.StartSnapHelper
import com.renvovia.voyo.utils.itemdecoration.GridSpacing
import com.renvovia.voyo.utils.parsers.BookmarkData

class BoxAdapter(
    private val boxesDataList: ArrayList<BoxData>,
    private val bookmarkData: BookmarkData?,
    boxPosterListener: Listeners.BoxPosterListener,
    private val context: Context
) :
    RecyclerView.Adapter<BoxAdapter.ViewHolder>() {

    private val boxListener: Listeners.BoxPosterListener = boxPosterListener
    /**
     * Passed to each child adapter, where it replaces the "PLACEHOLDER" token in poster URLs.
     */
    private val imageSize: String
    private val imageWidth: Int
    private val isPhone: Boolean
    private var isPetka = false
    private var isGrid = false
    private var onSubjectListener: Listeners.PetkaListener? = null

    /**
     * The listener is stored even when isPetka is false, because onBindViewHolder passes it on to
     * every child adapter.
     */
    fun setIsPetka(isPetka: Boolean, onSubjectListener: Listeners.PetkaListener?) {
        this.isPetka = isPetka
        this.onSubjectListener = onSubjectListener
    }

    fun setIsGrid(isGrid: Boolean) {
        this.isGrid = isGrid
    }

    init {
        imageSize = (context.applicationContext as globalapp).getMoviePosterImageSize(1.0)
        imageWidth = (context.applicationContext as globalapp).getMoviePosterWidthPx(R.dimen.numberOfMoviePoster)
        isPhone = context.resources.getBoolean(R.bool.isPhone)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.box_item, parent, false)

        val viewHolder = ViewHolder(v)

        setGridLayout(viewHolder)

        setTitleSubjectListener(viewHolder)

        return viewHolder
    }

    /**
     * This runs once per created holder rather than on bind, so a recycled holder keeps its layout
     * manager and gets exactly one GridSpacing decoration; adding it on every bind would stack
     * decorations.
     */
    private fun setGridLayout(viewHolder: ViewHolder) {
        if (isGrid) {
            // The column count is read as a float resource and truncated, so a value of 3.5 gives
            // 3 columns.
            val column = ResourcesCompat.getFloat(context.resources, R.dimen.numberOfMoviePoster).toInt()

            viewHolder.carouselRecycler.layoutManager = GridLayoutManager(context, column)

            viewHolder.carouselRecycler.addItemDecoration(
                GridSpacing(column, 20, false, true)
            )
        } else {
            // Without grid mode the inner list keeps the layout manager it already has, with start
            // snapping attached.
            StartSnapHelper().attachToRecyclerView(viewHolder.carouselRecycler)
        }
    }

    private fun setTitleSubjectListener(viewHolder: ViewHolder) {
        if (!isPetka) {
            return
        }

        viewHolder.carouselTitle.setOnClickListener {
            // A holder whose position cannot be resolved, for example during a layout change,
            // ignores the click instead of indexing the list.
            val position = viewHolder.bindingAdapterPosition

            if (position == Const.UNDEFINED) {
                return@setOnClickListener
            }

            val boxData = boxesDataList[position]
            onSubjectListener?.onSubjectClick(boxData.categoryIdString)
        }
    }

    /**
     * A new child adapter is built on each bind and replaces any adapter left on a recycled
     * holder. Bookmark progress is applied before the adapter is attached, so the first layout
     * already shows it.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val boxData = boxesDataList[position]

        holder.setTitle(boxData, position)

        val adapter = BoxChildAdapter(
            imageSize,
            imageWidth,
            isPhone,
            boxData,
            isPetka
        )

        adapter.setListeners(boxListener)
        adapter.setListenerPetka(onSubjectListener)
        adapter.updateBookmarks(bookmarkData)

        holder.carouselRecycler.adapter = adapter
    }

    override fun getItemCount(): Int {
        return boxesDataList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var carouselTitle: TextView = itemView.findViewById(R.id.carouselTitle)
        var carouselRecycler: RecyclerView = itemView.findViewById(R.id.carouselRecycler)
        private var movieCarouselConstraint: ConstraintLayout = itemView.findViewById(R.id.movieCarouselConstraint)

        fun setTitle(boxData: BoxData?, position: Int) {
            // A missing or empty title hides the header and returns early, so Petka styling is
            // applied only to titled boxes.
            if (boxData?.title == null || boxData.title == "") {
                carouselTitle.visibility = View.GONE
                return
            }
            carouselTitle.visibility = View.VISIBLE
            setPetka(boxData, position)
            carouselTitle.text = boxData.title
        }

        private fun setPetka(boxData: BoxData, position: Int) {
            if (!isPetka) {
                return
            }

            val startColor = boxData.getStartColor()
            val endColor = boxData.getEndColor()

            // When both colours are present, a left-to-right gradient with a 10f corner radius is
            // used. If either colour is null, the gradient comes from PetkaHelper based on the
            // title.
            val gradient: GradientDrawable = if (startColor != null && endColor != null) {
                GlobalHelper.createGradientLR(startColor, endColor).apply {
                    cornerRadius = 10f
                }
            } else {
                PetkaHelper.getGradient(boxData.title)
            }

            PetkaHelper.setTitleStyle(gradient, carouselTitle)
            PetkaHelper.setTitlePosition(movieCarouselConstraint)
            // The background depends on the row position, so the same box can look different at
            // another index.
            PetkaHelper.setRecyclerBackground(position, movieCarouselConstraint, context)
        }
    }

}
