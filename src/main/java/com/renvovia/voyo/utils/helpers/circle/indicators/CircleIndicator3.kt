/*
 * Keeps two values, pageCount and currentPage, and draws from them. setViewPager sets both and
 * registers two listeners: a page callback that updates currentPage and an adapter observer that
 * recounts pages. A count change triggers a new measure, because the view's width grows with the
 * number of dots. onMeasure and onDraw use the same width formula, so the row fits the measured
 * width.
 */
package com.renvovia.voyo.utils.helpers.circle.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * A row of dots, one per page of a ViewPager2, the current page's dot filled white and the others
 * dimmed. It follows the pager's page changes and its adapter's item count.
 */
class CircleIndicator3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    /**
     * Radius 3dp and gap 8dp, converted to px with the screen density.
     */
    private val dotRadius = 3 * density
    private val dotSpacing = 8 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var viewPager: ViewPager2? = null
    private var pageCount = 0
    private var currentPage = 0

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // The dot changes only when a page is selected, not while a swipe is in progress.
        override fun onPageSelected(position: Int) {
            currentPage = position
            invalidate()
        }
    }

    /**
     * Only change, insert and remove notifications update the count; the others leave it as it is.
     */
    private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            updateCount()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            updateCount()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            updateCount()
        }
    }

    /**
     * Kept so the observer can be removed from this exact adapter later, even if the pager has
     * since received another adapter.
     */
    private var observedAdapter: RecyclerView.Adapter<*>? = null

    /**
     * Follows this pager from now on. Call it after the pager has its adapter.
     */
    fun setViewPager(viewPager: ViewPager2) {
        // Unregisters from the previous pager and adapter first, so a reused indicator does not
        // react to both.
        this.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        observedAdapter?.unregisterAdapterDataObserver(adapterObserver)

        this.viewPager = viewPager
        observedAdapter = viewPager.adapter
        observedAdapter?.registerAdapterDataObserver(adapterObserver)
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        currentPage = viewPager.currentItem
        updateCount()
    }

    private fun updateCount() {
        pageCount = viewPager?.adapter?.itemCount ?: 0
        // requestLayout is needed because the wanted width depends on pageCount.
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // At density 2 with 3 pages: 3 * 12 + 2 * 16 = 68 px, plus padding. resolveSize then
        // applies the parent's limit.
        val wanted = if (pageCount > 0) (pageCount * 2 * dotRadius + (pageCount - 1) * dotSpacing).toInt() else 0
        val width = resolveSize(wanted + paddingLeft + paddingRight, widthMeasureSpec)
        val height = resolveSize((2 * dotRadius).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pageCount <= 0) return
        val total = pageCount * 2 * dotRadius + (pageCount - 1) * dotSpacing
        // Centres the row across the full view width. Padding only adds to the measured size and
        // does not move the dots.
        var x = (width - total) / 2f + dotRadius
        val y = height / 2f
        for (i in 0 until pageCount) {
            // A currentPage outside 0 until pageCount leaves every dot dimmed.
            paint.color = if (i == currentPage) Color.WHITE else DIMMED
            canvas.drawCircle(x, y, dotRadius, paint)
            x += 2 * dotRadius + dotSpacing
        }
    }

    companion object {
        private val DIMMED = Color.argb(0x80, 0xFF, 0xFF, 0xFF)
    }
}
