/*
 * Shows the details page for a channel programme and starts its playback when the content is
 * clicked. onCreateView inflates the layout, hides the list, shows a progress bar and wires the
 * cast button. onResume then fills the page through fillPage, unless the DescriptionViewController
 * reports it is already filled. addHeader copies the arguments into descriptionData and
 * fromSearch, which the back listener and the click handler read later. A content click builds a
 * title from the metadata and hands the channel and its chunk range to the hosting activity as an
 * OnPlayListener.
 */
package channels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import cast.CastTvHelper

import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.VoyoCategoryQuery
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.DescriptionViewController
import com.renvovia.voyo.utils.Profile
import com.renvovia.voyo.utils.classes.EpisodeData
import com.renvovia.voyo.utils.classes.PlayData

class ChannelDetailsFragment : Fragment(), Listeners.OnContentListener {

    private var descriptionData: EpisodeData? = null
    private lateinit var back: View
    private lateinit var backButton: ImageView
    private lateinit var descriptionViewController: DescriptionViewController
    private lateinit var recyclerContainer: RecyclerView
    private lateinit var app: globalapp
    private lateinit var channelDetailsProgress: ProgressBar

    private var mediaRouteButton: View? = null

    /**
     * Ignores playData and buttonText. The title passed on is the metadata's original title,
     * replaced by a season/episode label when the metadata reports both as valid, or empty when
     * there is no metadata.
     */
    override fun onContentClick(playData: PlayData?, buttonText: String?) {
        var mTitle: String?
        var mEpisodeName = ""
        val metaData = descriptionData?.metaData
        if(metaData != null) {
            mTitle = metaData.originalTitle
            if (metaData.isValidSeasonAndEpisode) {

                // For season 2 and episode 5 this gives "S2 E5".
                mEpisodeName =
                    "S" + metaData.season + " E" + metaData.episode
                mTitle = mEpisodeName
            }
        }
        else mTitle = ""

        val channelId = descriptionData?.channelData
        // Nothing plays without channel data. Inside this branch, channel, startChunk and endChunk
        // must be non-null or the !! throws, and the activity must implement OnPlayListener or the
        // cast fails.
        if (channelId != null) {
            val listener = requireActivity() as Listeners.OnPlayListener
            listener.playEpg(
                channelId.channel!!,
                channelId.startChunk!!.toInt(),
                channelId.endChunk!!.toInt(),
                descriptionData?.title,
                mTitle,
                descriptionData?.imgUrl,
                channelId.isAvod
            )
        }
    }

    override fun onBackButton() {
        // not used
    }

    override fun onSwitchToDownloadTabListener() {
        // not used
    }

    override fun onContentDownloadClick(episodeData: EpisodeData?, category: VoyoCategoryQuery.VoyoCategory?) {
        // not used
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = requireActivity().applicationContext as globalapp
    }

    override fun onResume() {
        super.onResume()

        // Later resumes skip refilling, so the header and adapter are set up only once per
        // controller.
        if (descriptionViewController.isAlreadyFilled()) return
        fillPage()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, saveInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_video_details, container, false)
        recyclerContainer = view.findViewById(R.id.downloadContainer)
        // The list stays hidden and the progress bar visible until addHeader finds description
        // data.
        recyclerContainer.visibility = View.INVISIBLE
        back = view.findViewById(R.id.backView)
        backButton = view.findViewById(R.id.backIcon)
        descriptionViewController = DescriptionViewController(recyclerContainer, this)

        mediaRouteButton = view.findViewById(R.id.mediaButtonHome)

        channelDetailsProgress = view.findViewById(R.id.channelDetailsProgress)
        channelDetailsProgress.visibility = View.VISIBLE

        initListeners()

        return view
    }

    private fun initListeners() {
        CastTvHelper.setButtonListener(mediaRouteButton, requireActivity())
    }

    private fun fillPage() {
        // addHeader must come first because it sets fromSearch and descriptionData, which
        // addOnBackListener and onContentClick read.
        addHeader()
        addOnBackListener()
        descriptionViewController.initDetailsAdapter()
    }

    private fun addOnBackListener() {
        // The flag comes from the isPhone resource. When it is true, the back view always pops the
        // back stack. Otherwise it does so only when the page was opened from search, and in the
        // remaining case the back icon is hidden instead.
        val tablet = requireContext().resources.getBoolean(R.bool.isPhone)
        if (tablet) {
            back.setOnClickListener{
                (requireContext() as MainActivity).onBackPressedDispatcher.onBackPressed() }
        } else {
            if (fromSearch) {
                back.setOnClickListener{
                    (requireContext() as MainActivity).onBackPressedDispatcher.onBackPressed() }
            } else {
                backButton.visibility = View.GONE
            }
        }
    }

    private var fromSearch = false
    private fun addHeader() {
        // If the arguments are missing, descriptionData stays null and fromSearch false, so the
        // list stays hidden and the progress bar keeps showing.
        descriptionData = arguments?.getSerializable("descriptionData") as EpisodeData?
        fromSearch = arguments?.getBoolean("fromSearch", false) ?: false
        descriptionViewController.addHeaderDescriptionView(
            null,
            false,
            descriptionData,
            fromSearch,
            Profile.NORMAL_PROFILE.type
        )
        if (descriptionData != null) {
            recyclerContainer.visibility = View.VISIBLE
            channelDetailsProgress.visibility = View.INVISIBLE
        }
    }
}
