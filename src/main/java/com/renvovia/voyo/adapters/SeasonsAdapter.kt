/*
 * Shows a series' seasons as a list of rounded title buttons and highlights the selected one. The
 * selected index lives in the adapter, starts at the first row and is changed only through
 * setActiveSeason. A tap on a title passes the row's position and title to the season listener. A
 * tap on the info button looks up the same position in the series' separate season-info list,
 * serializes that entry to JSON with Gson and opens SeasonInfoDialog. Background colours depend on
 * whether MainOto5kaHelper.isOto accepts the profile type.
 */
package com.renvovia.voyo.adapters

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.VoyoCategoryQuery
import com.renvovia.voyo.utils.classes.SeasonData
import com.renvovia.voyo.utils.classes.SeriesData
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.MainOto5kaHelper
import com.renvovia.voyo.views.dialogs.SeasonInfoDialog

class SeasonsAdapter(
    private val seriesData: SeriesData,
    val profileType: String,
    val seasonListener: Listeners.OnSeasonListener,
    val fragment: Fragment?,
) : RecyclerView.Adapter<SeasonsAdapter.ViewHolder>() {

    /**
     * Index of the highlighted row, compared with the bind position. At 0 the first season is
     * highlighted until setActiveSeason is called.
     */
    private var selectedSeason = 0
    private var seasons: ArrayList<SeasonData> = seriesData.seasons

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var seasonText: TextView = itemView.findViewById(R.id.seasonText)
        private var seasonContainerBtn: ConstraintLayout = itemView.findViewById(R.id.seasonContainerBtn)
        var seasonInfo: ImageButton = itemView.findViewById(R.id.seasonInfoBtn)
        val context: Context = seasonText.context
        fun bind(title: String) {
            seasonText.text = title
        }

        /**
         * Both gradient stops use the same colour, so the button gets a flat fill with rounded
         * corners and a 6 radius from GlobalHelper.getRadius. The text colour is then set to
         * match.
         */
        fun setSelectedSeason(isSelectedSeason: Boolean, profileType: String) {
            val gradientColor = getBackgroundColor(isSelectedSeason, profileType)
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(gradientColor, gradientColor)
            )

            gradientDrawable.cornerRadius = GlobalHelper.getRadius(6, seasonContainerBtn.context)
            seasonContainerBtn.background = gradientDrawable
            setTextColor(isSelectedSeason)
        }

        /**
         * Picks one of four colours from selected or not and Oto or not. The unselected Oto colour
         * comes from MainOto5kaHelper for the given profile type instead of a fixed resource.
         */
        private fun getBackgroundColor(isSelectedSeason: Boolean, profileType: String): Int {
            if (isSelectedSeason) {
                return if (MainOto5kaHelper.isOto(profileType))
                    ContextCompat.getColor(seasonContainerBtn.context, R.color.selected_season_kids)
                else
                    ContextCompat.getColor(seasonContainerBtn.context, R.color.selected_season)
            } else {
                return if (MainOto5kaHelper.isOto(profileType))
                    MainOto5kaHelper.getBackgroundEpisodesColor(profileType,context)
                else
                    ContextCompat.getColor(seasonContainerBtn.context, R.color.non_selected_season)
            }
        }

        /**
         * Selected rows get white text and all other rows get the non-selected text colour, so a
         * recycled holder is always reset.
         */
        private fun setTextColor(isSelectedSeason: Boolean) {
            if (isSelectedSeason)
                seasonText.setTextColor(
                    ContextCompat.getColor(
                        seasonText.context,
                        R.color.white
                    )
                )
            else
                seasonText.setTextColor(
                    ContextCompat.getColor(
                        seasonText.context,
                        R.color.non_selected_season_text
                    )
                )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.seasons_item, parent, false)

        val viewHolder = ViewHolder(view)

        // The info listener is set once per holder. It reads bindingAdapterPosition at click time,
        // so a recycled holder still reports the row it now shows.
        viewHolder.seasonInfo.setOnClickListener {
            val position = viewHolder.bindingAdapterPosition
            // The info list is indexed by the same position as seasons, so the two lists are
            // treated as parallel.
            val seasonInfo: List<VoyoCategoryQuery.Season?>? = seriesData.seasonsInfo

            // Nothing opens when the info list is null or shorter than the position, or when the
            // holder is no longer bound. For example, with 3 info entries a click on row 3 does
            // nothing.
            if (seasonInfo!=null && position < seasonInfo.size && position != RecyclerView.NO_POSITION)
            {
                val seasonTmp = seasonInfo[position]

                // A null entry in the info list is skipped silently.
                seasonTmp?.let {
                    val seasonJson = Gson().toJson(seasonTmp)
                    val seriesTitle = seriesData.category?.title()

                    SeasonInfoDialog.showSeasonInfoDialog(fragment,seasonJson, seriesTitle, profileType)
                }
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = seasons[position]
        // The title listener is replaced on every bind and captures the position and title current
        // at that bind.
        holder.seasonText.setOnClickListener {
            seasonListener.onSeasonClick(
                position,
                data.title
            )
        }

        holder.setSelectedSeason(position == selectedSeason, profileType)
        holder.bind(data.title)
    }

    override fun getItemCount() = seasons.size

    /**
     * notifyDataSetChanged rebinds every row, so both rows repaint. For example, moving from 0 to
     * 2 clears row 0 and highlights row 2.
     */
    fun setActiveSeason(selectedSeason: Int) {
        this.selectedSeason = selectedSeason
        this.notifyDataSetChanged()
    }
}
