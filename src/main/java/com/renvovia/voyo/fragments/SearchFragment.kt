/*
 * Runs a search screen: the AppCompat SearchView takes a query, SearchViewModel returns LiveData
 * of results, and the results are split into media and EPG items for the custom SearchView to
 * show. A submit shows the activity's progress bar, stores the term and calls getSearch with fetch
 * true. When the view is rebuilt, a stored non-empty term is searched again with fetch false. The
 * observer opens the no-internet screen on null, shows the no-results view and a snackbar when
 * nothing counts as a result, and otherwise hides the progress bar. Grid clicks go to the activity
 * and EPG clicks navigate to channel details.
 */
package com.renvovia.voyo.fragments

import analytics.GtmHelper
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.SearchQuery
import com.renvovia.voyo.utils.classes.EpisodeData
import com.renvovia.voyo.utils.classes.InitDescriptionData
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.SnackbarHelper
import com.renvovia.voyo.viewmodels.SearchViewModel
import com.renvovia.voyo.views.SearchView
import utils.GemiusHelper

/**
 * The custom SearchView reports clicks back through this interface once setListener(this) runs in
 * onCreateView.
 */
class SearchFragment: Fragment(), Listeners.SearchGridListener {

    private lateinit var searchView: SearchView
    private lateinit var noSearchView: View
    private lateinit var sv: androidx.appcompat.widget.SearchView
    private lateinit var searchViewModel: SearchViewModel
    private lateinit var gtmHelper: GtmHelper
    /**
     * Kept on the fragment instance rather than the view, so onCreateView can rerun the last
     * search when the view is recreated.
     */
    private var searchTerm: String? = null
    /**
     * Held in a field so that onStart can attach the same listener again after onStop clears it.
     */
    private var queryTextListener: androidx.appcompat.widget.SearchView.OnQueryTextListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        gtmHelper = GtmHelper(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_search, container, false)

        searchView = view.findViewById(R.id.searchConstraint)
        noSearchView = view.findViewById(R.id.no_search)
        searchView.setListener(this)

        searchView.setViewPager()

        sv = view.findViewById(R.id.searchView)
        GlobalHelper.setTopPadding(requireActivity(), searchView)
        // Expanded at once, so the text field shows instead of only the search icon.
        sv.isIconified = false

        sv.findViewById<TextView>(R.id.search_src_text).also {
            it.setTextColor(Color.WHITE)
            it.setHintTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.movie_title_gray
                )
            )
            it.typeface = ResourcesCompat.getFont(requireContext(), R.font.font_regular)
        }

        queryTextListener = object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // isAdded guards requireActivity, which throws when the fragment is not attached.
                if (isAdded) {
                    requireActivity().findViewById<View>(R.id.progressBarMain).visibility =
                        View.VISIBLE
                }
                searchTerm = query
                getSearch(query, true)
                // Returning false leaves the SearchView's default submit handling in place as
                // well.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }
        }
        sv.setOnQueryTextListener(queryTextListener)

        // For example, after a submit of "news" and a return to this screen, getSearch("news",
        // false) runs during view creation; an empty stored term is skipped.
        searchTerm?.let {
            if (it != "") {
                getSearch(it, false)
            }
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        GemiusHelper.sendCustomData("screen_view", getString(R.string.search), context)
    }

    private fun getSearch(q: String, fetch: Boolean) {
        sv.clearFocus()
        // Every call, replays included, sends an analytics search event.
        gtmHelper.sendSearchEvent(q)
        // Hidden before the request, so an earlier empty result does not stay visible while new
        // data loads.
        noSearchView.visibility = View.GONE
        with(searchViewModel){
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // so each rebuilt view registers its own.
            getSearchResults(q, fetch).observe(viewLifecycleOwner) {
                // No data means the request failed, so show the no-internet screen
                if (it == null) {
                    (requireActivity() as Listeners.OnBottomMenuClick).onShowNewFragmentClick(R.id.openNoInternet)
                    // Returns before the progress bar is hidden.
                    return@observe
                }

                // filterSearchResults also pushes matches into searchView; false means nothing
                // counted, so old items are cleared.
                if (!filterSearchResults(
                        it.searchVod()?.items(),
                        it.searchTimeshift()?.items()
                    )
                ) {
                    noSearchView.visibility = View.VISIBLE
                    searchView.clearRecycler()
                    SnackbarHelper.showWarningSnack(
                        requireActivity(),
                        R.string.no_results_text
                    )
                }

                requireActivity().findViewById<View>(R.id.progressBarMain).visibility =
                    View.GONE
            }
        }
    }

    /**
     * Splits VOD items by GraphQL typename into media items and timeshift items into EPG items. It
     * returns whether the search counts as having results and displays the lists only in that
     * case.
     */
    private fun filterSearchResults(
        searchVod: List<SearchQuery.Item>?,
        searchTs: List<SearchQuery.Item1>?
    ): Boolean {
        var hasResults = false
        val epgItems = mutableListOf<SearchQuery.AsEpgItemType>()
        val mediaItems = mutableListOf<SearchQuery.Item>()

        var hasVod = false
        var hasTs = false

        if (searchVod != null) {
            hasVod = true

            for (value in searchVod) {

                // Other typenames are left out of mediaItems but still count below, because the
                // result checks use the unfiltered lists.
                when (value.__typename()) {
                    "VideoType", "VoyoCategoryType" -> {
                        mediaItems.add(value)
                    }
                }
            }
        }

        if (searchTs != null) {
            hasTs = true

            for (value in searchTs) {

                if ("EpgItemType" == value.__typename()) {
                    // The cast depends on the typename check just above.
                    epgItems.add(value as SearchQuery.AsEpgItemType)
                }
            }
        }


        // The Voyo flavor counts either list: an empty VOD list with one timeshift item gives
        // true. Other flavors look only at VOD, so a timeshift-only match gives false and the
        // no-results view.
        if (GlobalHelper.isVoyoFlavor) {//voyo
            if (hasVod || hasTs) {
                if ((searchTs?.isNotEmpty() == true) || searchVod?.isNotEmpty() == true) {
                    hasResults = true
                }
            }
        } else {
            if (hasVod) {
                if (searchVod?.isNotEmpty() == true) {
                    hasResults = true
                }
            }
        }


        if (hasResults) {
            // epgItems is passed in both flavors, although only the Voyo flavor counts timeshift
            // items.
            searchView.displayResults(epgItems, mediaItems)
        }

        return hasResults
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onCreateView, so sv is already initialized here.
        sv.setOnQueryTextListener(queryTextListener)
    }

    override fun onStop() {
        super.onStop()
        // Once stopped, submits no longer reach this fragment; the listener is set again when
        // onStart runs.
        sv.setOnQueryTextListener(null)
    }

    override fun onGridVideoClick(id: String) {
        sv.clearFocus()
        // Any exception, such as a failed cast when the activity does not implement
        // OnPosterListener, is printed, and the click then has no effect.
        try {
            (requireActivity() as Listeners.OnPosterListener).showVidOrCat(InitDescriptionData(id), null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onEpgSearchItemClick(descriptionData: EpisodeData?) {
        var navDirections: NavDirections? = null
        sv.clearFocus()
        val navController = NavHostFragment.findNavController(this)
        // Navigation runs only while searchFragment is the current destination, the screen whose
        // action is used below.
        if (GlobalHelper.isCorrectCurrentDestination(navController, R.id.searchFragment)) {
            // A null descriptionData leaves navDirections null, so the click does nothing.
            descriptionData?.let {
                navDirections =
                    SearchFragmentDirections.actionSearchFragmentToChannelDetailsFragment2(
                        true,
                        it
                    )
            }
            navDirections?.let {
                navController.navigate(it)
            }
        }
    }
}
