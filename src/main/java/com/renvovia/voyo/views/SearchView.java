/*
 * Shows search results in a tab strip over a pager, with one results page, or two in the voyo
 * flavor. setViewPager must run first: it builds the pages and tabs, sets firstTab and secondTab,
 * and finds each tab's counter view. displayResults then writes the two counts and fills each
 * page's grid. It builds a grid the first time its list is non-empty and refreshes that grid's
 * adapter afterwards, then picks which tab to show. clearRecycler resets the counters and any
 * existing grids to empty.
 */
package com.renvovia.voyo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvovia.voyo.Listeners;
import com.renvovia.voyo.R;
import com.renvovia.voyo.SearchQuery;
import com.renvovia.voyo.adapters.SearchGridAdapter;
import com.renvovia.voyo.adapters.SearchPagerAdapter;
import com.renvovia.voyo.utils.helpers.GlobalHelper;
import com.renvovia.voyo.utils.itemdecoration.GridSpacing;

import java.util.ArrayList;
import java.util.List;

public class SearchView extends ConstraintLayout {

    private final String TAG = SearchView.class.getSimpleName();
    private TabLayout.Tab firstTab;
    private TabLayout.Tab secondTab;
    private Listeners.SearchGridListener listener;
    private TextView counterOnDemand;
    private TextView counterWatchback;
    private RecyclerView otherRecycler;
    private RecyclerView epgRecycler;
    private SearchGridAdapter otherAdapter;
    private SearchGridAdapter epgAdapter;
    private SearchPagerAdapter pagerAdapter;

    public SearchView(@NonNull Context context) {
        super(context);
    }

    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(Listeners.SearchGridListener listener){
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void displayResults(List<SearchQuery.AsEpgItemType> resultListEpg,
                               List<SearchQuery.Item> resultListOther){
        // The counters are written before any list is checked, so a tab shows "0" even when its
        // grid is left untouched. The null checks cover calls made before setViewPager, and
        // counterWatchback is only set when a second tab exists.
        String dataSize = Integer.toString(resultListOther.size());
        if(counterOnDemand!=null)
            counterOnDemand.setText(dataSize);
        String epgSize = Integer.toString(resultListEpg.size());
        if(counterWatchback!=null)
            counterWatchback.setText(epgSize);

        boolean otherEmpty = resultListOther.isEmpty();
        boolean epgEmpty = resultListEpg.isEmpty();

        if(!otherEmpty){
            fillOtherRecycler(resultListOther);
        } else{
            // An empty result clears what an earlier search left in an existing adapter; if no
            // adapter was built yet there is nothing to clear.
            if(otherAdapter!=null)
                otherAdapter.refreshOtherList(null);
        }

        if(!epgEmpty){
            fillEpgRecycler(resultListEpg);
        } else{
            if(epgAdapter!=null)
                epgAdapter.refreshEpgList(null);
        }

        // Both lists non-empty, or only the other list, selects the first tab. Only the epg list
        // non-empty selects the second tab, e.g. 0 other and 3 epg items. Both empty keeps the
        // current selection.
        if(!(otherEmpty&&epgEmpty)){
            if(!otherEmpty && !epgEmpty){
                firstTab.select();
            } else {
                if(!otherEmpty){
                    firstTab.select();
                } else{
                    secondTab.select();
                }
            }
        }
    }

    /**
     * Only recyclers already created by the fill methods get this padding, so a grid built later
     * keeps its layout padding. The top gets the small margin and the bottom gets the larger cast
     * padding.
     */
    public void setBottomPadding(){
        int castExpandedPadding = getResources().getDimensionPixelSize(R.dimen.cast_padding_bottom);
        int smallPadding = getResources().getDimensionPixelSize(R.dimen.bottom_margin_16);
        if(otherRecycler!=null)
            otherRecycler.setPadding(0, smallPadding, 0, castExpandedPadding);
        if(epgRecycler!=null)
            epgRecycler.setPadding(0, smallPadding, 0, castExpandedPadding);
    }

    /**
     * Runs the setup branch only once, while otherAdapter is null, so the layout manager and
     * spacing decoration are never stacked on repeat searches. Later results just refresh the
     * existing adapter.
     */
    private void fillOtherRecycler(List<SearchQuery.Item> resultList){
        if(otherAdapter==null){
            // Page 0 of the pager holds the first tab's grid, which is why setViewPager must have
            // created pagerAdapter before the first non-empty result.
            otherRecycler = pagerAdapter.getView(0).findViewById(R.id.searchRecycler);
            otherRecycler.setAdapter(null);
            //load recycler with content for 1. tab
            int numberOfColumns = (int)  ResourcesCompat.getFloat(getContext().getResources(), R.dimen.numberOfMoviePoster);
            int mSpacing = getResources().getDimensionPixelSize(R.dimen.poster_spacing);

            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), numberOfColumns);

            otherRecycler.setLayoutManager(layoutManager);
            otherRecycler.addItemDecoration(new GridSpacing(numberOfColumns, mSpacing, false, false));
            // The adapter's first list is the epg list and the second is the other list, so this
            // grid passes null for epg; fillEpgRecycler does the reverse.
            otherAdapter = new SearchGridAdapter(getContext(), null,
                    resultList, listener);
            otherRecycler.setAdapter(otherAdapter);

        } else{
            otherAdapter.refreshOtherList(resultList);
        }
    }
    private void fillEpgRecycler(List<SearchQuery.AsEpgItemType> resultList) {
        if(epgAdapter==null){
            epgRecycler = pagerAdapter.getView(1).findViewById(R.id.searchRecycler);
            //load recycler with content for 2. tab
            int numberOfColumns = 2;
            int mSpacing = getResources().getDimensionPixelSize(R.dimen.poster_spacing);

            // Phones get a single column with the decoration's last flag set to true. Other
            // devices keep two columns with that flag false.
            if(getResources().getBoolean(R.bool.isPhone)){
                numberOfColumns = 1;
                GridLayoutManager layoutManagerEpg = new GridLayoutManager(getContext(), numberOfColumns);
                epgRecycler.setLayoutManager(layoutManagerEpg);
                epgRecycler.addItemDecoration(new GridSpacing(numberOfColumns, mSpacing, false, true));
            } else {
                GridLayoutManager layoutManagerEpg = new GridLayoutManager(getContext(), numberOfColumns);
                epgRecycler.setLayoutManager(layoutManagerEpg);
                epgRecycler.addItemDecoration(new GridSpacing(numberOfColumns, mSpacing, false, false));
            }

            epgAdapter = new SearchGridAdapter(getContext(), resultList,
                    null, listener);
            epgRecycler.setAdapter(epgAdapter);
        } else{
            epgAdapter.refreshEpgList(resultList);
        }
    }
    /**
     * Checking the recycler stands in for checking the adapter, since each fill method assigns
     * both together. Selecting the first tab puts the view back to its initial state.
     */
    public void clearRecycler(){
        if(firstTab!=null){
            firstTab.select();
        }
        if(counterOnDemand!=null)
            counterOnDemand.setText("0");
        if(counterWatchback!=null)
            counterWatchback.setText("0");
        if(epgRecycler!=null)
            epgAdapter.refreshEpgList(null);
        if(otherRecycler!=null)
            otherAdapter.refreshOtherList(null);
    }

    //Fragment holding SearchRecycler
    public void setViewPager(){
        TabLayout tabLayout = findViewById(R.id.searchTabs);
        ViewPager viewPager = findViewById(R.id.searchViewPager);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        List<View> pages = new ArrayList<>();
        // Both pages inflate the same layout with no parent, so each holds its own searchRecycler
        // that the fill methods look up by page index.
        pages.add(inflater.inflate(R.layout.fragment_search_results, null, false));
        if(GlobalHelper.isVoyoFlavor())
            pages.add(inflater.inflate(R.layout.fragment_search_results, null, false));

        pagerAdapter = new SearchPagerAdapter(getContext(), pages);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Custom tab views are set after setupWithViewPager, because that call creates one tab per
        // page returned by the adapter.
        for(int i=0; i<tabLayout.getTabCount(); i++){
            tabLayout.getTabAt(i).setCustomView(pagerAdapter.getTabView(i));
        }
        // In the play and bg flavors the tab strip is hidden, leaving only the pager visible.
        if(GlobalHelper.isPlayFlavor() || GlobalHelper.isBgFlavor()){
            tabLayout.setVisibility(GONE);
        }

        // Selected tabs get white text and a blue chip behind the counter; unselected tabs get
        // gray text and a dark chip. Tabs without a custom view are skipped.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if(customView==null)
                    return;
                TextView tabText = customView.findViewById(R.id.tabTextView);
                TextView tabCounter = customView.findViewById(R.id.tabCounter);
                tabText.setTextColor(getResources().getColor(R.color.white));
                tabCounter.setTextColor(getResources().getColor(R.color.white));
                tabCounter.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.blue_chip_button));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if(customView==null)
                    return;
                TextView tabText = customView.findViewById(R.id.tabTextView);
                TextView tabCounter = customView.findViewById(R.id.tabCounter);
                tabText.setTextColor(getResources().getColor(R.color.login_voyo_gray));
                tabCounter.setTextColor(getResources().getColor(R.color.login_voyo_gray));
                tabCounter.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.dark_chip_button));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The listener is already attached, so selecting the second tab and then the first fires
        // both styling callbacks on each tab. This leaves the second tab styled as unselected and
        // the first as selected.
        secondTab = tabLayout.getTabAt(1);
        if(secondTab != null){
            secondTab.select();
            counterWatchback = secondTab.getCustomView().findViewById(R.id.tabCounter);
        }
        firstTab = tabLayout.getTabAt(0);
        if(firstTab != null){
            firstTab.select();
            counterOnDemand = firstTab.getCustomView().findViewById(R.id.tabCounter);
        }
    }
}
