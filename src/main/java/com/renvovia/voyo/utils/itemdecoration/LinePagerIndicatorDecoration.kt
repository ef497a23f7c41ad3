/*
 * getItemOffsets adds indicatorHeight below every item, which makes the list taller by a strip.
 * onDrawOver then draws a centred row of rounded lines along the middle of that strip. The lines
 * are drawn after the items, so they sit on top. One line is drawn per adapter item, and the
 * active line is picked from the layout manager's visible positions.
 */
package com.renvovia.voyo.utils.itemdecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Page indicator for a horizontal, page-snapping list: one short line per item under the items,
 * the current page's line drawn brighter.
 */
class LinePagerIndicatorDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val density = context.resources.displayMetrics.density
    /**
     * Whole pixels, because the value also serves as a Rect offset.
     */
    private val indicatorHeight = (16 * density).toInt()
    private val strokeWidth = 2 * density
    private val itemLength = 16 * density
    private val itemPadding = 4 * density

    private val paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@LinePagerIndicatorDecoration.strokeWidth
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val itemCount = parent.adapter?.itemCount ?: return
        // Draws nothing when there are no items or only one.
        if (itemCount <= 1) return

        // With 3 items at density 2: 3 * 32 + 2 * 8 = 112 px.
        val totalLength = itemLength * itemCount + itemPadding * (itemCount - 1)
        val startX = (parent.width - totalLength) / 2f
        // The vertical centre of the strip reserved at the bottom of the list.
        val y = parent.height - indicatorHeight / 2f

        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        // Uses the first item that is fully visible. During a swipe no item is fully visible, so
        // it falls back to the first item that is partly visible.
        val active = layoutManager.findFirstCompletelyVisibleItemPosition()
            .takeIf { it != RecyclerView.NO_POSITION }
            ?: layoutManager.findFirstVisibleItemPosition()

        for (i in 0 until itemCount) {
            val x = startX + i * (itemLength + itemPadding)
            paint.color = if (i == active) Color.WHITE else INACTIVE_COLOR
            c.drawLine(x, y, x + itemLength, y, paint)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = indicatorHeight
    }

    companion object {
        private val INACTIVE_COLOR = Color.argb(0x66, 0xFF, 0xFF, 0xFF)
    }
}
