package com.renvovia.voyo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.databinding.FragmentMyChoiceBinding
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.GtmContentData
import com.renvovia.voyo.utils.classes.InitDescriptionData
import com.renvovia.voyo.viewmodels.BookmarkViewModel
import com.renvovia.voyo.viewmodels.ParentViewModelFactory

/**
 * "My list": the profile's default bookmark group (GRP_DEFAULT) as a poster grid. A poster opens
 * its video or series screen through the host's OnPosterListener.
 */
class MyChoiceFragment : Fragment(), Listeners.BoxPosterListener {

    private var binding: FragmentMyChoiceBinding? = null
    private lateinit var bookmarkViewModel: BookmarkViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = requireActivity().applicationContext as globalapp
        // Shared with the detail screens, so their add and remove results are the same data.
        bookmarkViewModel = ViewModelProvider(requireActivity(), ParentViewModelFactory(app))
            .get(BookmarkViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMyChoiceBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.settingsDetailsTitle.setText(R.string.my_selection_setting)
        binding.backView.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.myChoiceProgress.visibility = View.VISIBLE
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bookmarkViewModel.getBookmarksMyVoyo().observe(viewLifecycleOwner) { bookmarkData ->
            val binding = binding ?: return@observe
            binding.myChoiceProgress.visibility = View.GONE
            // A failed request leaves the screen empty; the view shows its warning only for an
            // empty group.
            binding.myChoiceView.addMyVoyo(bookmarkData?.grpDefaultType, this, this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPosterClick(initDescriptionData: InitDescriptionData, gtmContentData: GtmContentData?) {
        (requireActivity() as Listeners.OnPosterListener).showVidOrCat(initDescriptionData, gtmContentData)
    }
}
