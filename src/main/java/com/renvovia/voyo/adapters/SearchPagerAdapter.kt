/*
 * Serves a fixed list of ready-made page views to a ViewPager. Each page's key object is the View
 * itself, so instantiateItem adds it, destroyItem removes it, and isViewFromObject compares by
 * identity. getTabView builds a separate tab label for each page.
 */
package com.renvovia.voyo.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.renvovia.voyo.R

class SearchPagerAdapter (
    private val context: Context,
    private val views: List<View>
) : PagerAdapter() {

    fun getView(position: Int): View {
        return views[position]
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val view = views[position]
        collection.addView(view)
        return view
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(views[position])
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return null
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    /**
     * Looks up the view's index by identity. A view no longer in the list returns POSITION_NONE,
     * which tells ViewPager to drop that page.
     */
    override fun getItemPosition(obj: Any): Int {
        for (i in 0 until count) {
            if (obj === views[i]) {
                return i
            }
        }
        return POSITION_NONE
    }

    fun getTabView(position: Int): View {
        // Inflates a new tab view on every call. Positions 0 and 1 get string labels, and any
        // other position gets an empty label.
        val tabV = View.inflate(context, R.layout.tab_layout_item, null)
        val tabTextView = tabV.findViewById<TextView>(R.id.tabTextView)
        val text = when (position) {
            0 -> context.resources.getString(R.string.on_demand_text)
            1 -> context.resources.getString(R.string.watch_later_text)
            else -> ""
        }
        tabTextView.text = text
        return tabV
    }

}
