/*
 * Renders the downloads screen as one flat list whose rows come from DownloadScreenData entries,
 * each entry's type choosing a content block, section title, subsection title or empty-state row.
 * getItemViewType reads that type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the holder back by the same type and fills it. Content rows host a nested
 * RecyclerView backed by a DownloadContentAdapter, so each block lists its own download entries.
 * The list, activity and fragment are given once at construction and shared by every row.
 */
package com.renvovia.voyo.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.utils.classes.DownloadScreenData
import com.renvovia.voyo.utils.itemdecoration.SpacesItemDecoration

class DownloadContainerAdapter(private val downloadScreenList: ArrayList<DownloadScreenData>,
                               private val activity: Activity,
                               private val fragment: Fragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater
                    .from(activity)
                    .inflate(R.layout.holder_download_content_item, parent, false)
                ContentViewHolder(view)
            }
            1 -> {
                val view = LayoutInflater
                    .from(activity)
                    .inflate(R.layout.holder_download_section_item, parent, false)
                SectionViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater
                    .from(activity)
                    .inflate(R.layout.holder_download_subsection_item, parent, false)
                SubSectionViewHolder(view)
            }
            3 -> {
                val view = LayoutInflater
                    .from(activity)
                    .inflate(R.layout.holder_download_no_data_item, parent, false)
                NoDataViewHolder(view)
            }
            else -> {
                val view = LayoutInflater
                    .from(activity)
                    .inflate(R.layout.holder_download_no_data_item, parent, false)
                NoDataViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = downloadScreenList[position]
        // The casts are sound only because itemViewType comes from getItemViewType for this same
        // position, which decided the holder class in onCreateViewHolder.
        when (holder.itemViewType) {
            0 -> {
                (holder as ContentViewHolder).setDownloadHolder(itemData, activity, fragment)
            }
            1 -> {
                (holder as SectionViewHolder).setTitleHolder(itemData.title)
            }
            2 -> {
                (holder as SubSectionViewHolder).setTitleHolder(itemData.title)
            }
            3 -> {
                (holder as NoDataViewHolder).setTitleHolder(activity)
            }
        }
    }

    override fun getItemCount(): Int {
        return downloadScreenList.size
    }

    /**
     * Type codes are 0 content, 1 section, 2 subsection, 3 no data.
     */
    override fun getItemViewType(position: Int): Int {
        return downloadScreenList[position].type
    }

    private class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder and reused each time a recycled holder is rebound.
         */
        var downloadRecycler: RecyclerView = itemView.findViewById(R.id.downloadRecycler)

        fun setDownloadHolder(content: DownloadScreenData, activity: Activity, fragment: Fragment) {
            // The two flags never both reach the adapter as true: with isEpisodesOnly true and
            // isActive true, the adapter gets active false and episodes-only true; with
            // isEpisodesOnly false it gets isActive and false.
            val downloadContentAdapter: DownloadContentAdapter = if (content.isEpisodesOnly) {
                DownloadContentAdapter(content.downloadDataHolders, activity, fragment, false, content.isEpisodesOnly)
            } else {
                DownloadContentAdapter(content.downloadDataHolders, activity, fragment, content.isActive, false)
            }
            // A fresh adapter is set on every bind, replacing whatever this recycled holder showed
            // before.
            downloadRecycler.adapter = downloadContentAdapter
            setGridIfTablet(activity)
            (downloadRecycler.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        }

        /**
         * Only when the isPhone resource is false does the list switch to a two-column grid; on
         * phones the layout manager from the layout stays.
         */
        private fun setGridIfTablet(activity: Activity) {
            if (!activity.resources.getBoolean(R.bool.isPhone)) {
                val gridLayoutManager = GridLayoutManager(activity, 2)
                downloadRecycler.layoutManager = gridLayoutManager
                // Checking the count stops repeated binds of a recycled holder from stacking one
                // more spacing decoration each time.
                if (downloadRecycler.itemDecorationCount == 0) downloadRecycler.addItemDecoration(SpacesItemDecoration(10))
            }
        }
    }

    private class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleText: TextView = itemView.findViewById(R.id.sectionText)

        fun setTitleHolder(title: String) {
            titleText.text = title
        }
    }

    private class SubSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleText: TextView = itemView.findViewById(R.id.subSectionText)

        fun setTitleHolder(title: String) {
            titleText.text = title
        }
    }

    private class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var openHomeBtn: TextView = itemView.findViewById(R.id.openHomeButton)

        /**
         * The host activity must implement Listeners.OnBottomMenuClick, or the cast throws
         * ClassCastException when the button is tapped rather than at bind time.
         */
        fun setTitleHolder(activity: Activity) {
            openHomeBtn.setOnClickListener {
                (activity as Listeners.OnBottomMenuClick).onShowNewFragmentClick(R.id.homeFragment)
            }
        }
    }
}
