/*
 * Hosts a catch-up guide made of three child views looked up from the inflated layout: a
 * horizontal channel strip, a horizontal day strip and a pager with one page of assets per day.
 * setChannelListener must run first, because it stores the listener passed to every adapter and
 * resolves the three child views that every other method reads. setChannels and setChannelDays
 * create the layout managers that moveToSelectedChannel and moveToSelectedDay reuse, so each move
 * works only after its matching setter. One day index drives the day strip scroll, the pager page
 * and, through selectDay, the highlighted day.
 */
package channels;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import channels.adapters.EpgChannelsAdapter;
import channels.adapters.EpgDataAdapter;
import channels.adapters.EpgDaysAdapter;

import com.renvovia.voyo.EpgCatchUpQuery;
import com.renvovia.voyo.EpgChannelsQuery;
import com.renvovia.voyo.Listeners;
import com.renvovia.voyo.R;

import java.util.ArrayList;
import java.util.List;

public class ChannelsView extends ConstraintLayout {
    private final String TAG = "ChannelsView";
    private Listeners.ChannelListener chListener;
    private RecyclerView channelRecyclerView;
    private RecyclerView daysRecyclerView;
    private ViewPager2 watchBackViewpager;

    private LinearLayoutManager llmChannels;
    private LinearLayoutManager llmDays;

    private EpgDaysAdapter daysAdapter;

    public ChannelsView(@NonNull Context context) {
        super(context);
    }

    public ChannelsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Besides keeping the listener, this looks up the children by id, so call it once the layout's
     * children exist and before any other method here.
     */
    public void setChannelListener(Listeners.ChannelListener listener) {
        chListener = listener;
        channelRecyclerView = findViewById(R.id.watchbackChannels);
        daysRecyclerView = findViewById(R.id.watchbackDates);
        watchBackViewpager = findViewById(R.id.watchbackViewpager);
    }

    public void setChannels(ArrayList<EpgChannelsQuery.Channel> channels, int selectedChannel) {
        EpgChannelsAdapter adapter = new EpgChannelsAdapter(getContext(), channels, chListener, selectedChannel);

        llmChannels = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        // A fresh layout manager already starts at position 0, so the scroll is skipped then; any
        // other index, e.g. 5, puts item 5 at the leading edge.
        if (selectedChannel != 0)
            llmChannels.scrollToPositionWithOffset(selectedChannel, 0);

        channelRecyclerView.setLayoutManager(llmChannels);
        channelRecyclerView.setAdapter(adapter);
    }

    public void setChannelDays(List<Integer> days, int selectedDay) {
        daysAdapter = new EpgDaysAdapter(getContext(), days, chListener);
        llmDays = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        // Unlike setChannels, this scrolls even for 0. The adapter's highlight is separate and
        // starts on the last day, not on selectedDay.
        llmDays.scrollToPositionWithOffset(selectedDay, 0);

        daysRecyclerView.setLayoutManager(llmDays);
        daysRecyclerView.setAdapter(daysAdapter);
    }

    public void setChannelData(List<List<EpgCatchUpQuery.Asset>> assetList, int selectedDay) {
        EpgDataAdapter adapter = new EpgDataAdapter(getContext(), assetList, chListener);
        watchBackViewpager.setAdapter(adapter);
        // Pages use the same day index as the day strip, so the outer asset list is read in the
        // day strip's order.
        watchBackViewpager.setCurrentItem(selectedDay);
    }

    /**
     * Top padding reuses the channel recycler's top dimension, and horizontal padding is reset to
     * 0.
     */
    public void setBottomPadding() {
        int paddingTop = getResources().getDimensionPixelSize(R.dimen.channel_recycler_top);
        int paddingBottom = getResources().getDimensionPixelSize(R.dimen.cast_padding_bottom);
        watchBackViewpager.setPadding(0, paddingTop, 0, paddingBottom);
    }

    public void moveToSelectedChannel(int selectedChannel) {
        llmChannels.scrollToPositionWithOffset(selectedChannel, 0);
    }

    public void selectDay(int day) {
        daysAdapter.selectDay(day);
    }

    public void moveToSelectedDay(int selectedDay) {
        llmDays.scrollToPositionWithOffset(selectedDay, 0);
    }

    public void moveToSelectedPage(int selectedDay) {
        watchBackViewpager.setCurrentItem(selectedDay);
    }
    /**
     * Clearing the adapter removes all pages until setChannelData installs a new one.
     */
    public void setNullAdapter() {
        watchBackViewpager.setAdapter(null);
    }
}
