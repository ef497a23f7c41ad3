/*
 * Shows category items as gradient tiles with titles and keeps at most one tile selected, marked
 * by a white border. A tile click, or a match in setClassFromIntent, goes through onClick. onClick
 * reports the previous and new positions to the listener, then rebinds the old and new rows.
 * onBindViewHolder adds the border when the row's position equals selectedPosition. Only items
 * whose __typename is "VoyoCategoryType" get drawn or reported. When isPetka is true, holders get
 * a fixed tile size and larger shadowed text, and the fallback gradient comes from PetkaHelper.
 */
package com.renvovia.voyo.adapters

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.renvovia.voyo.ColorsCategoryQuery
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.utils.Const
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.PetkaHelper

class ColorsAdapter(
    private val isPetka: Boolean,
    private val context: Context,
    private val mItems: List<ColorsCategoryQuery.Item>,
    private val clistener: Listeners.ColorTagListener?
) : RecyclerView.Adapter<ColorsAdapter.ViewHolder>() {
    /**
     * Index into mItems of the bordered tile; -1 means none is selected.
     */
    private var selectedPosition = -1

    fun removeBorderFromSelected() {
        if (selectedPosition != -1) {
            // notifyItemChanged only schedules a rebind, so clearing the field afterwards still
            // makes that row redraw without a border.
            notifyItemChanged(selectedPosition)
        }
        selectedPosition = -1
    }

    /*
	 * Sets if activity is started by click on voyo class chip
	 */
    fun setClassFromIntent(selectedClassUrl: String?): Int {
        // Selects the first category item whose url matches, firing the listener through onClick,
        // and returns its index; returns Const.UNDEFINED for a null url or no match.
        if (selectedClassUrl != null) {
            val colorTagItems = mItems
            for (i in colorTagItems.indices) {
                val item = colorTagItems[i]
                if (item.__typename() == "VoyoCategoryType") {
                    val categoryType = item as ColorsCategoryQuery.AsVoyoCategoryType
                    if (selectedClassUrl == categoryType.url()) {
                        onClick(item, i)
                        return i
                    }
                }
            }
        }
        return Const.UNDEFINED
    }

    fun setSelectedPosition(newSelectedPosition: Int) {
        val lastSelected = selectedPosition
        selectedPosition = newSelectedPosition
        // Only the previously selected row is rebound here, and the listener is not called; the
        // new row shows its border at its next bind.
        if (lastSelected != -1) {
            notifyItemChanged(lastSelected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = View.inflate(context, R.layout.color_tag_item, null)
        val holder = ViewHolder(view)
        if (clistener != null) {
            // The position is read at click time so it reflects moves since binding; NO_POSITION
            // is skipped because the holder may be leaving the list.
            holder.colorTile.setOnClickListener { _: View? ->
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    onClick(mItems[pos], pos)
                }
            }
        }
        return holder
    }

    /**
     * Click listener for ColorTag. Selected position keeps track of clicked white border.
     */
    private fun onClick(item: ColorsCategoryQuery.Item, pos: Int) {
        if (item.__typename() == "VoyoCategoryType") {
            val categoryType = item as ColorsCategoryQuery.AsVoyoCategoryType
            val clickedClassId = categoryType.id()
            val clickedClassName = categoryType.title()

            // The listener gets the old selectedPosition before it changes, so the first click
            // reports -1 and pos.
            clistener?.onColorTagClick(
                clickedClassId.toString(),
                clickedClassName,
                selectedPosition,
                pos
            )
        }

        // The old row must be refreshed before selectedPosition is overwritten, or its border
        // would stay.
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition)
        }
        selectedPosition = pos
        notifyItemChanged(pos)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mItems[position]

        if (item.__typename() == "VoyoCategoryType") {
            val categoryType = item as ColorsCategoryQuery.AsVoyoCategoryType

            holder.colorText.text = categoryType.title()

            val displayMetrics = context.resources.displayMetrics
            // Converts dp to px with rounding; at density 3 the radius is 12.5f and the border is
            // (6.5).toInt() = 6.
            val cornerRadius = (4 * displayMetrics.density + 0.5).toFloat()
            val borderWeight =
                (2 * displayMetrics.density + 0.5).toInt()
            val startColor = GlobalHelper.validateColor(categoryType.startColor())
            val endColor = GlobalHelper.validateColor(categoryType.endColor())

            // Falls back when either color fails validation. With isPetka, PetkaHelper's gradient
            // replaces the default, and the result is nullable, hence the safe calls below.
            val gradientDrawable =
                if (startColor != null && endColor != null) {
                    GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(startColor, endColor)
                    )
                } else {
                    val gradient = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            ContextCompat.getColor(
                                context,
                                R.color.start_color
                            ), ContextCompat.getColor(context, R.color.details_button)
                        )
                    )
                    if (isPetka) PetkaHelper.getGradient(categoryType.title()) else gradient
                }

            gradientDrawable?.cornerRadius = cornerRadius
            holder.colorTile.background = gradientDrawable

            // The built-in gradients are new objects on each bind, so recycled unselected rows
            // carry no leftover stroke.
            if (selectedPosition == position && gradientDrawable != null) {
                // Selected position gets a white border.
                gradientDrawable.setStroke(
                    borderWeight,
                    GlobalHelper.parseColorDefaultWhite("#FFFFFF")
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var colorTile: View = itemView.findViewById(R.id.colorTile)
        var colorText: TextView = itemView.findViewById(R.id.colorText)

        init {
            setPetkaClassButtons()
        }

        /**
         * Runs once per holder at creation, overriding the tile size in place with dimension
         * resources and setting 24sp shadowed text.
         */
        private fun setPetkaClassButtons() {
            if (isPetka) {
                val layoutParams = colorTile.layoutParams
                val width: Int = context.resources.getDimensionPixelSize(
                    R.dimen.petka_class_btn_width
                )
                val height: Int = context.resources.getDimensionPixelSize(
                    R.dimen.petka_class_btn_height
                )

                layoutParams.width = width
                layoutParams.height = height
                colorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)

                colorText.setTextAppearance(R.style.TextShadowStyle)
            }
        }
    }
}
