package com.renvovia.voyo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cast.CastTvHelper
import com.renvovia.voyo.ColorsCategoryQuery
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.PetkaCategoryQuery
import com.renvovia.voyo.R
import com.renvovia.voyo.activities.FrontParentActivity
import com.renvovia.voyo.databinding.FragmentPetkaBinding
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.Const
import com.renvovia.voyo.utils.classes.GtmContentData
import com.renvovia.voyo.utils.classes.InitDescriptionData
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.PetkaHelper
import com.renvovia.voyo.utils.helpers.ProfilesHelper
import com.renvovia.voyo.utils.parsers.PetkaParser
import com.renvovia.voyo.viewmodels.VoyoCategoryViewModel
import com.renvovia.voyo.views.PetkaView

/**
 * The education (Petka) front, start of nav_graph_petka. The root category's classes come from
 * ColorsCategoryQuery; a picked class gives its subjects (PetkaCategoryQuery's fresh items) as
 * boxes, a subject's title its videos as a grid, and a video's PDF button the PDF screen.
 */
class PetkaFragment : Fragment(), Listeners.BoxPosterListener, Listeners.PetkaListener,
    Listeners.ColorTagListener, Listeners.OnBackgroundSwitchListener,
    Listeners.OnPetkaHeaderLogoListener {

    private var binding: FragmentPetkaBinding? = null
    private lateinit var petkaView: PetkaView
    private lateinit var app: globalapp
    private lateinit var categoryViewModel: VoyoCategoryViewModel

    private var selectedClass = Const.UNDEFINED
    private var selectedClassId: String? = null
    /** The category whose answer is awaited; answers for others (an earlier tap) are dropped. */
    private var shownCategoryId: String? = null
    /** The subject shown alone (its title was tapped), null while the class's subjects show. */
    private var shownSubjectId: String? = null
    /** A class URL the front was opened with (a class link), used once. */
    private var classUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = requireActivity().applicationContext as globalapp
        categoryViewModel = ViewModelProvider(this)[VoyoCategoryViewModel::class.java]
        val intent = requireActivity().intent
        classUrl = intent?.extras?.getString("url_extra_param", null) ?: intent?.data?.path
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPetkaBinding.inflate(inflater, container, false)
        this.binding = binding
        petkaView = binding.root
        petkaView.setListeners(this, this, this, this)
        petkaView.setBackgroundColors(app.isBoyColorsPetka)
        initTitleBar(binding)

        // Back from a subject returns to its class; otherwise the activity handles it.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val classId = selectedClassId
                if (shownSubjectId != null && classId != null) {
                    showClass(classId)
                } else {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        GlobalHelper.setTopPadding(requireActivity(), petkaView)
        return petkaView
    }

    private fun initTitleBar(binding: FragmentPetkaBinding) {
        GlobalHelper.setLogo(binding.voyoLogo, this)
        CastTvHelper.setButtonListener(binding.mediaButtonHomeLayout.root, requireActivity())
        binding.accountIcon.setOnClickListener { GlobalHelper.startSettingsActivity(requireActivity()) }
        binding.toMyFavoritesPetka.visibility = if (app.isActiveProfile) View.VISIBLE else View.GONE
        binding.toMyFavoritesPetka.setOnClickListener {
            (requireActivity() as Listeners.OnBottomMenuClick).onShowNewFragmentClick(R.id.myChoiceFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toggleProgressBar(true)
        categoryViewModel.GetColorsCat(PetkaHelper.PETKA_ROOT_CATEGORY_ID.toString())
            .observe(viewLifecycleOwner) { colors ->
                toggleProgressBar(false)
                val items = colors?.voyoCategory()?.items()
                if (items == null) {
                    GlobalHelper.handleInvalidResponse(requireActivity())
                    return@observe
                }
                onClassesLoaded(items)
            }
    }

    override fun onResume() {
        super.onResume()
        binding?.let { ProfilesHelper.setAccountProfileIcon(it.accountIcon, app) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The picker gets the classes. A class link picks its class (the picker reports it like a
     * tap); else what was shown before (the screen coming back) or the first class is shown.
     */
    private fun onClassesLoaded(items: List<ColorsCategoryQuery.Item>) {
        val url = classUrl
        if (selectedClassId == null && url != null) {
            classUrl = null
            petkaView.setClasses(items, Const.UNDEFINED, this)
            // The picker's own adapter exists once the header row is laid out.
            petkaView.post {
                petkaView.setClassFromUrl(url)
                if (selectedClassId == null) selectClass(items, firstClassIndex(items))
            }
            return
        }
        val index = if (selectedClass != Const.UNDEFINED) selectedClass else firstClassIndex(items)
        petkaView.setClasses(items, index, this)
        // Coming back (from a video or a PDF) to a subject shows that subject again.
        val subjectId = shownSubjectId
        if (subjectId != null && selectedClassId != null) onSubjectClick(subjectId)
        else selectClass(items, index)
    }

    private fun firstClassIndex(items: List<ColorsCategoryQuery.Item>): Int =
        items.indexOfFirst { it is ColorsCategoryQuery.AsVoyoCategoryType }

    private fun selectClass(items: List<ColorsCategoryQuery.Item>, index: Int) {
        val item = items.getOrNull(index) as? ColorsCategoryQuery.AsVoyoCategoryType ?: return
        onColorTagClick(item.id().toString(), item.title(), Const.UNDEFINED, index)
    }

    override fun onColorTagClick(id: String?, name: String?, prev: Int, cur: Int) {
        if (id == null) return
        selectedClass = cur
        selectedClassId = id
        showClass(id)
    }

    /** The class's subjects, one box each, with the subject's colours and its videos. */
    private fun showClass(classId: String) {
        shownSubjectId = null
        loadCategory(classId) { category ->
            val freshItems = category.freshItems() ?: return@loadCategory
            petkaView.setBoxes(PetkaParser.parseSubjectsForClassBoxData(freshItems.filterNotNull()), false)
        }
    }

    /** A subject's title opens the subject: all its videos as one grid box. */
    override fun onSubjectClick(categoryId: String) {
        shownSubjectId = categoryId
        loadCategory(categoryId) { category ->
            petkaView.setBoxes(PetkaParser.parseSubjectBoxData(category), true)
        }
    }

    private fun loadCategory(categoryId: String, onLoaded: (PetkaCategoryQuery.VoyoCategory) -> Unit) {
        shownCategoryId = categoryId
        toggleProgressBar(true)
        categoryViewModel.GetPetkaCategory(categoryId, true).observe(viewLifecycleOwner) { data ->
            if (categoryId != shownCategoryId) return@observe
            toggleProgressBar(false)
            val category = data?.voyoCategory()
            if (category == null) {
                GlobalHelper.handleInvalidResponse(requireActivity())
                return@observe
            }
            onLoaded(category)
        }
    }

    override fun onPdfButtonClick(url: String?, caption: String?, voyoKey: String?, boxTitle: String, buttonText: String) {
        GlobalHelper.showPdfScreen(url, voyoKey, caption, boxTitle, buttonText, requireActivity())
    }

    override fun onPosterClick(initDescriptionData: InitDescriptionData, gtmContentData: GtmContentData?) {
        initDescriptionData.setRootCategoryId(PetkaHelper.PETKA_ROOT_CATEGORY_ID)
        (requireActivity() as Listeners.OnPosterListener).showVidOrCat(initDescriptionData, gtmContentData)
    }

    override fun onBackgroundChange(isChecked: Boolean) {
        petkaView.setBackgroundColors(isChecked)
    }

    override fun onClickLogo() {
        petkaView.scrollToTop()
    }

    private fun toggleProgressBar(isVisible: Boolean) {
        (activity as? FrontParentActivity)?.toggleProgressBar(isVisible)
    }
}
