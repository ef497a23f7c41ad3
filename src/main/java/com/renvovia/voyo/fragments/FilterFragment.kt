/*
 * Lists the filter choices from the filters_array resource as rows and sends the tapped choice on
 * to the section screen. onCreate copies all navigation arguments into fields. onCreateView then
 * inflates one season_item row per string and marks the row whose index equals selected. Each row
 * gets a click that navigates on with its index, passing sectionName, sectionUrl, selectedTag,
 * savedId and savedName through unchanged. The back view pops through the activity's back
 * dispatcher.
 */
package com.renvovia.voyo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.renvovia.voyo.R
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.helpers.GlobalHelper

class FilterFragment : Fragment() {

    private var sectionUrl: String? = null
    private var sectionName: String? = null
    private var selected: Int = 0
    private var selectedTag: Int = 0
    private var savedId: String? = null
    private var savedName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filterFragmentArgs = FilterFragmentArgs.fromBundle(requireArguments())
        selected = filterFragmentArgs.selectedFilter
        sectionUrl = filterFragmentArgs.sectionUrl
        sectionName = filterFragmentArgs.sectionName
        selectedTag = filterFragmentArgs.selectedTag
        savedId = filterFragmentArgs.savedId
        savedName = filterFragmentArgs.savedName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_filter, container, false)

        val backView = view.findViewById<View>(R.id.backView)
        backView.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        val linearLayoutContainer = view.findViewById<LinearLayout>(R.id.filterLinear)
        val filtersArray = globalapp.appResources.getStringArray(R.array.filters_array)
        val filterList = filtersArray.toList()
        // The row index i is the filter value that gets sent on. For example, with three strings
        // and selected 1, the second row gets the selected colour and check mark, and tapping the
        // third row sends 2. If selected matches no index, no row is marked.
        for (i in filterList.indices) {
            // Inflating with a null parent drops the layout parameters set on season_item's root,
            // so addView below gives the row the container's defaults.
            val seasonView = View.inflate(requireContext(), R.layout.season_item, null)
            val seasonBackground = seasonView.findViewById<View>(R.id.seasonBgView)
            val seasonCheck = seasonView.findViewById<ImageView>(R.id.seasonCheck)
            val seasonText = seasonView.findViewById<TextView>(R.id.seasonText)
            seasonText.text = filterList[i]

            if (selected == i) {
                seasonBackground.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.selected_season
                    )
                )
                seasonCheck.visibility = View.VISIBLE
            }
            seasonView.setOnClickListener {
                val navController = NavHostFragment.findNavController(this)
                // A tap navigates only when both section values exist and
                // isCorrectCurrentDestination accepts filterFragment for this controller;
                // otherwise the tap does nothing.
                if (sectionName != null && sectionUrl != null &&
                    GlobalHelper.isCorrectCurrentDestination(
                        navController,
                        R.id.filterFragment
                    )
                ) {
                    navController.navigate(
                        FilterFragmentDirections.actionFilterFragmentToSectionFragment(
                            sectionName!!, sectionUrl!!, i, selectedTag, savedId, savedName
                        )
                    )
                }
            }
            linearLayoutContainer.addView(seasonView)
        }
        return view
    }
}
