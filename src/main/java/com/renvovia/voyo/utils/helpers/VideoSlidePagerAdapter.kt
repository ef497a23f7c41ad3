/*
 * Feeds a ViewPager2 with one VideoSlidePageFragment per PlayData entry, and every page gets the
 * same imageUrl.
 */
package com.renvovia.voyo.utils.helpers

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.renvovia.voyo.fragments.VideoSlidePageFragment
import com.renvovia.voyo.utils.classes.PlayData

class VideoSlidePagerAdapter(
    private val trailersIdList: ArrayList<PlayData>, private val imageUrl: String?,
    val fragment: Fragment
) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = trailersIdList.size

    /**
     * The position is passed along as well as the item, so each page knows its index.
     */
    override fun createFragment(position: Int): Fragment {
        return VideoSlidePageFragment.newInstance(
            trailersIdList[position],
            imageUrl,
            position
        )
    }
}
