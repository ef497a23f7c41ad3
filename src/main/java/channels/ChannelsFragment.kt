/*
 * Shows a channel list for catch-up TV and, for the chosen channel, its programmes grouped by TV
 * day in a pager, and opens a programme's details when one is picked. onCreateView binds the views
 * and the pager callback, then observes the channel list. filterChannels picks a channel,
 * getSelectedChannelData observes its catch-up assets, sortByDate groups them into days, and
 * setEpgVideo navigates. selectedChannel and selectedDayIndex are shared state kept across
 * reloads; clicks, page swipes and the channel argument all write to them. On tablets the first
 * programme of the selected day opens by itself in a nested navigation host, while on phones only
 * a click opens one.
 */
package channels

import analytics.GtmHelper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2

import com.renvovia.voyo.EpgCatchUpQuery.Asset
import com.renvovia.voyo.EpgCatchUpQuery.EpgCatchUp
import com.renvovia.voyo.EpgChannelsQuery
import com.renvovia.voyo.Listeners.ChannelListener
import com.renvovia.voyo.Listeners.OnBottomMenuClick
import com.renvovia.voyo.NavGraphWatchbackDirections
import com.renvovia.voyo.R
import com.renvovia.voyo.utils.classes.EpisodeData
import com.renvovia.voyo.utils.classes.PageEntity
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.viewmodels.EpgViewModel

class ChannelsFragment : Fragment(), ChannelListener {


    private lateinit var channelsView: ChannelsView
    private lateinit var epgViewModel: EpgViewModel

    /**
     * Index into the filtered channel list, not the raw one; it is reset to 0 when a reload leaves
     * it out of range.
     */
    private var selectedChannel = 0
    /**
     * Channel id from the navigation argument; it is cleared once matched so that later reloads
     * keep the user's own choice.
     */
    private var channelIdIntent: String? = null
    private lateinit var progressBar: ProgressBar
    /**
     * A value of -1 means no day has been chosen yet, and sortByDate then picks the last index
     * after reversal. It is not reset when the channel changes.
     */
    private var selectedDayIndex = -1
    private var viewPager2: ViewPager2? = null
    private lateinit var callback: ViewPager2.OnPageChangeCallback
    private var sortedChannelData: MutableList<MutableList<Asset>>? = null

    private lateinit var gtmHelper: GtmHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        epgViewModel = ViewModelProvider(this)[EpgViewModel::class.java]
        channelIdIntent = ChannelsFragmentArgs.fromBundle(requireArguments()).channelId
        gtmHelper = GtmHelper(
            requireActivity(),
            PageEntity.CONTENT_CATEGORY_PAGE_TYPE.value,
            getString(R.string.tv)
        )
    }

    private fun getChannels() {
        // A null result is treated as lost connectivity and leads to the offline screen through
        // the host activity, which must implement OnBottomMenuClick or the cast throws.
        epgViewModel.getEpgChannels().observe(viewLifecycleOwner) { channels ->
            if (channels == null) {
                (requireActivity() as OnBottomMenuClick).onShowNewFragmentClick(R.id.openNoInternet)
            } else {
                val epgChannels = channels.epgChannels()?.channels()
                epgChannels?.let { filterChannels(it) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_channels, container, false)
        // The views must be bound before the listeners and the data observer run, since both use
        // these lateinit fields.
        initViews(root)
        initListeners()
        getChannels()
        GlobalHelper.setTopPadding(requireActivity(), channelsView)

        return root
    }

    private fun initViews(root: View) {
        channelsView = root.findViewById(R.id.channelsFrag)
        progressBar = root.findViewById(R.id.channelProgress)
        viewPager2 = channelsView.findViewById(R.id.watchbackViewpager)
    }

    private fun initListeners() {
        channelsView.setChannelListener(this)
        callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Swiping the pager keeps selectedDayIndex and the day strip in step with the
                // visible page.
                selectedDayIndex = position
                channelsView.selectDay(position)
                channelsView.moveToSelectedDay(position)
            }
        }
        viewPager2?.registerOnPageChangeCallback(callback)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewPager2?.unregisterOnPageChangeCallback(callback)
    }

    private fun filterChannels(channels: List<EpgChannelsQuery.Channel>) {
        progressBar.visibility = View.VISIBLE
        // Stream channels are left out of the catch-up list
        val filteredChannels = arrayListOf<EpgChannelsQuery.Channel>()
        // Channels with a null id are dropped as well, since the id is what catch-up data is
        // requested by.
        for (i in 0 until channels.size) {
            if (channels[i].channelId() != null && !channels[i].channelId()!!.contains("stream")) {
                filteredChannels.add(channels[i])
            }
        }
        setSelectedChannelFromIntent(filteredChannels)
        // Example: if index 4 is kept from an earlier load and only 3 channels remain, selection
        // falls back to 0. An empty list gives null below, so no catch-up request is made.
        if (selectedChannel >= filteredChannels.size) selectedChannel = 0
        channelsView.setChannels(filteredChannels, selectedChannel)
        getSelectedChannelData(filteredChannels.getOrNull(selectedChannel)?.channelId())
    }

    private fun setSelectedChannelFromIntent(filteredChannels: ArrayList<EpgChannelsQuery.Channel>) {
        // When ids repeat, only the first match wins, because channelIdIntent becomes null and
        // channels with null ids are skipped.
        filteredChannels.forEachIndexed { index, channel ->
            if (channel.channelId() != null && channel.channelId() == channelIdIntent) {
                selectedChannel = index
                channelIdIntent = null
            }
        }
    }

    override fun onChannelClick(channel: String?, channelIndex: Int) {
        // The index is stored before loading so that a later channel reload keeps this selection.
        selectedChannel = channelIndex
        channelsView.moveToSelectedChannel(channelIndex)
        progressBar.visibility = View.VISIBLE
        getSelectedChannelData(channel)
        gtmHelper.sendChannelClickGtm(channel)
    }

    private fun getSelectedChannelData(ch: String?) {
        // The old channel's programmes are cleared first so they never show under the new
        // selection while loading.
        channelsView.setNullAdapter()
        if (ch == null) return
        val epgCatchUp = epgViewModel.getEpgCatchUp(ch)
        epgCatchUp.observe(viewLifecycleOwner) {
            it?.epgCatchUp()?.let { catchUp -> sortByDate(catchUp) }
            // The spinner is hidden even when the result or its catch-up field is null.
            progressBar.visibility = View.GONE
        }
    }

    private fun sortByDate(epgCatchUp: EpgCatchUp?) {
        val days = arrayListOf<Int?>()
        val sortedContentItems = arrayListOf<MutableList<Asset>>()

        // Group assets by TV day, keeping the order in which days first appear
        epgCatchUp?.assets()?.let {
            for (i in 0 until it.size) {
                val currentDay = it[i].tvDay()
                val currentAsset = it[i]

                if (days.contains(currentDay)) {
                    sortedContentItems[days.indexOf(currentDay)].add(currentAsset)
                } else {
                    days.add(currentDay)
                    val sortedContentItem = mutableListOf<Asset>()
                    sortedContentItem.add(currentAsset)
                    sortedContentItems.add(sortedContentItem)
                }
            }
        }
        // Days and groups are reversed together so that index i matches in both. Example: tvDay
        // values A, A, B, C give days [A, B, C] and groups [[a1, a2], [b], [c]]. After reversal
        // these are [C, B, A] and [[c], [b], [a1, a2]], and a first load selects index 2, which is
        // day A.
        days.reverse()
        sortedChannelData = sortedContentItems.reversed().toMutableList()
        if (selectedDayIndex == -1) selectedDayIndex = days.size - 1

        channelsView.setChannelDays(days, selectedDayIndex)
        channelsView.setChannelData(sortedChannelData, selectedDayIndex)

        // On tablets only, the first programme of the selected day is shown by itself, once the
        // kept day index is checked against the new data.
        if ((sortedChannelData != null) && (resources.getBoolean(R.bool.isPhone).not())) {
            sortedChannelData?.let {
                if (selectedDayIndex >= 0 && it.size > selectedDayIndex) {
                    setEpgVideo(0)
                }
            }
        }
    }

    override fun onDayClick(position: Int) {
        selectedDayIndex = position
        channelsView.moveToSelectedDay(position)
        channelsView.moveToSelectedPage(position)
    }

    override fun onEpgItemClick(itemIndex: Int?) {
        itemIndex?.let {
            setEpgVideo(it)
        }
    }

    private fun setEpgVideo(position: Int) {
        if (isSelectedChannelData().not()) return
        // isSelectedChannelData returns true for null data, so this elvis is what stops that case.
        val dayAssets = sortedChannelData?.get(selectedDayIndex) ?: return
        if (dayAssets.size <= position) return
        val episodeData = EpisodeData(dayAssets[position], 3)

        // Observer callbacks can arrive after the fragment is detached, and resources and
        // requireView below need it attached.
        if (!isAdded) return
        if (resources.getBoolean(R.bool.isPhone)) {
            val navController = Navigation.findNavController(requireView())
            if (GlobalHelper.isCorrectCurrentDestination(navController, R.id.channelsFragment))
                navController.navigate(
                    ChannelsFragmentDirections.actionChannelsFragmentToChannelDetailsFragment2(
                        false,
                        episodeData
                    )
                )
        } else {
            // On tablets, details open in a separate navigation host inside the activity. Failures
            // there are printed and otherwise ignored.
            try {
                val actionOpenChannelDetails =
                    NavGraphWatchbackDirections.openChannelDetails(false, episodeData)
                Navigation.findNavController(requireActivity(), R.id.channels_nav_container)
                    .navigate(actionOpenChannelDetails)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun isSelectedChannelData(): Boolean {
        sortedChannelData?.let {
            // This returns false only when the data is non-empty and has no day at
            // selectedDayIndex. For example, size 3 with index 3 or 5 gives false, and size 3 with
            // index 2 gives true.
            if (it.size <= selectedDayIndex) {
                if (it.size > 0) {
                    return false
                }
            }
        } ?: return true
        // Null data also counts as true, and setEpgVideo then stops at its own null check.
        return true
    }

}
