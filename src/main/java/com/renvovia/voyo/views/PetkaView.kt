package com.renvovia.voyo.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.voyo.ColorsCategoryQuery
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.adapters.BoxAdapter
import com.renvovia.voyo.adapters.PetkaHeaderAdapter
import com.renvovia.voyo.utils.classes.BoxData

/**
 * Root of the education (Petka) front (fragment_petka): one vertical list holding the header row
 * (logo, boy/girl background switch and the class picker) and below it the subject boxes of the
 * chosen class, or one subject's videos as a grid.
 */
class PetkaView : ConstraintLayout {

    private lateinit var mainSectionRecycler: RecyclerView
    private lateinit var petkaBackground: ImageView
    private lateinit var petkaScrollView: ScrollView

    private var headerAdapter: PetkaHeaderAdapter? = null
    private var boxAdapter: BoxAdapter? = null
    private val concatAdapter = ConcatAdapter()

    private var boxPosterListener: Listeners.BoxPosterListener? = null
    private var petkaListener: Listeners.PetkaListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        mainSectionRecycler = findViewById(R.id.mainSectionRecycler)
        petkaBackground = findViewById(R.id.petkaBackground)
        petkaScrollView = findViewById(R.id.petkaScrollView)
        // The scroll view scrolls the list, so the list lays out all its rows, not only those that
        // fit the screen's height (which the scroll view hands down to it).
        mainSectionRecycler.layoutManager = object : LinearLayoutManager(context) {
            override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
                extraLayoutSpace[0] = 0
                extraLayoutSpace[1] = Int.MAX_VALUE / 4
            }
        }
        mainSectionRecycler.isNestedScrollingEnabled = false
        mainSectionRecycler.adapter = concatAdapter
    }

    /**
     * Call once, before the classes and boxes arrive: the header row is created here and stays the
     * list's first row.
     */
    fun setListeners(
        boxPosterListener: Listeners.BoxPosterListener,
        petkaListener: Listeners.PetkaListener,
        onBackgroundSwitchListener: Listeners.OnBackgroundSwitchListener,
        onPetkaHeaderLogoListener: Listeners.OnPetkaHeaderLogoListener
    ) {
        this.boxPosterListener = boxPosterListener
        this.petkaListener = petkaListener
        headerAdapter = PetkaHeaderAdapter(context, onBackgroundSwitchListener).also {
            it.addLogoListener(onPetkaHeaderLogoListener)
            concatAdapter.addAdapter(0, it)
        }
    }

    /** The class picker: the root category's classes, selectedClass marked (-1 for none). */
    fun setClasses(
        items: List<ColorsCategoryQuery.Item>?,
        selectedClass: Int,
        onClassBtnListener: Listeners.ColorTagListener
    ) {
        headerAdapter?.setTopBarRecycler(items, selectedClass, onClassBtnListener)
    }

    /** Picks the class whose URL the front was opened with; the picker reports it as a tap. */
    fun setClassFromUrl(classUrl: String?) {
        headerAdapter?.setSelectedClassFromIntent(classUrl)
    }

    /**
     * Shows the boxes below the header: a class's subjects as rows of posters (a subject's title
     * opens it), or with isGrid one subject's videos as a grid.
     */
    fun setBoxes(boxes: ArrayList<BoxData>, isGrid: Boolean) {
        val listener = boxPosterListener ?: return
        boxAdapter?.let { concatAdapter.removeAdapter(it) }
        // Petka and grid are read when the rows are created, so both are set before attaching.
        boxAdapter = BoxAdapter(boxes, null, listener, context).also {
            it.setIsPetka(true, petkaListener)
            it.setIsGrid(isGrid)
            concatAdapter.addAdapter(it)
        }
    }

    /** Boy colours (green) or girl colours (pink) behind the whole front. */
    fun setBackgroundColors(isBoyColors: Boolean) {
        val color = if (isBoyColors) R.color.petka_background_boy else R.color.petka_background_girl
        petkaBackground.setBackgroundColor(ContextCompat.getColor(context, color))
    }

    fun scrollToTop() {
        petkaScrollView.smoothScrollTo(0, 0)
    }
}
