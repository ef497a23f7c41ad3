package com.renvovia.voyo.utils.helpers

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.renvovia.voyo.R

/**
 * Looks of the education (Petka) front: the subject boxes' title chips, their place and the rows'
 * backgrounds, and the class and subject colours when the server sends none.
 */
object PetkaHelper {

    /** The education section's root category (its classes are its items), as MainOto5kaHelper knows it. */
    const val PETKA_ROOT_CATEGORY_ID = 1091

    /** Start and end colours that a title without its own colours gets, always the same for one title. */
    private val GRADIENTS = arrayOf(
        intArrayOf(Color.parseColor("#F57C00"), Color.parseColor("#FFB74D")),
        intArrayOf(Color.parseColor("#1E88E5"), Color.parseColor("#64B5F6")),
        intArrayOf(Color.parseColor("#43A047"), Color.parseColor("#A5D6A7")),
        intArrayOf(Color.parseColor("#8E24AA"), Color.parseColor("#CE93D8")),
        intArrayOf(Color.parseColor("#E53935"), Color.parseColor("#EF9A9A")),
        intArrayOf(Color.parseColor("#00897B"), Color.parseColor("#80CBC4"))
    )

    private const val CORNER_RADIUS = 10f

    /** A left-to-right gradient chosen by the title (a null title gets the first one). */
    fun getGradient(title: String?): GradientDrawable {
        val index = if (title == null) 0 else Math.floorMod(title.hashCode(), GRADIENTS.size)
        return GlobalHelper.createGradientLR(GRADIENTS[index][0], GRADIENTS[index][1]).apply {
            cornerRadius = CORNER_RADIUS
        }
    }

    /** Turns a box title into a coloured chip: the gradient behind large white bold text. */
    fun setTitleStyle(gradient: GradientDrawable, title: TextView) {
        val context = title.context
        val horizontal = GlobalHelper.convertDpToPx(16f, context).toInt()
        val vertical = GlobalHelper.convertDpToPx(6f, context).toInt()
        title.background = gradient
        title.setPadding(horizontal, vertical, horizontal, vertical)
        title.setTextColor(Color.WHITE)
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        title.setTypeface(title.typeface, Typeface.BOLD)
    }

    /** Centres the title chip over the box's posters, with some space above it. */
    fun setTitlePosition(boxLayout: ConstraintLayout) {
        val set = ConstraintSet()
        set.clone(boxLayout)
        set.connect(R.id.carouselTitle, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        set.setMargin(R.id.carouselTitle, ConstraintSet.TOP,
            GlobalHelper.convertDpToPx(12f, boxLayout.context).toInt())
        set.applyTo(boxLayout)
    }

    /** Every other subject row gets a light band behind it, so neighbouring subjects stand apart. */
    fun setRecyclerBackground(position: Int, boxLayout: ConstraintLayout, context: Context) {
        val bottom = GlobalHelper.convertDpToPx(12f, context).toInt()
        boxLayout.setPadding(boxLayout.paddingLeft, boxLayout.paddingTop, boxLayout.paddingRight, bottom)
        if (position % 2 == 0) boxLayout.setBackgroundColor(Color.argb(40, 255, 255, 255))
        else boxLayout.setBackgroundColor(Color.TRANSPARENT)
    }
}
