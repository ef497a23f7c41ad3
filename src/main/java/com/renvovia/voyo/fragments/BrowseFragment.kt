/*
 * Shows a frameless, full-screen dialog listing menu entries as tappable items stacked upward from
 * the bottom of a ConstraintLayout. onCreate reads the entries and the selected section id from
 * the arguments, and onCreateView inflates the layout and builds one item per entry. Each item
 * passes its MenuType to the host activity's MenuItemListener. Tapping the background dismisses
 * the dialog, and onDismiss tells MainActivity to clear its browse-menu flag. The host activity is
 * cast unchecked to both types, so it must be a MainActivity implementing that listener.
 */
package com.renvovia.voyo.fragments

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.utils.classes.MenuType

class BrowseFragment : DialogFragment() {
    private lateinit var browseConstraint: ConstraintLayout
    private var menuTypes: Array<out MenuType>? = null
    private var selectedSection: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme)

        // With no arguments, menuTypes stays null and loadMenu adds nothing; fromBundle throws if
        // a key is missing or null.
        arguments?.let {
            val menu = BrowseFragmentArgs.fromBundle(it)
            menuTypes = menu.menuTypes
            selectedSection = menu.selectedSection
        }
    }

    /**
     * Adds items bottom-up. For three types, the first sits bottomMargin above the container's
     * bottom, the second sits spacing above the first, and the third sits spacing above the
     * second.
     */
    private fun loadMenu() {
        val bottomMargin = resources.getDimensionPixelSize(R.dimen.browse_bottom_margin)
        val spacing = resources.getDimensionPixelSize(R.dimen.browse_button_spacing)
        // Only read from the second item on, by which point it holds the previous item's id.
        var previous: Int = browseConstraint.id

        val types = menuTypes
        if (types != null) {
            for (i in types.indices) {
                val view = View.inflate(context, R.layout.browse_menu_item, null)

                // Only an exact sectionId match is marked selected; if nothing matches, no item is
                // highlighted.
                if (types[i].sectionId == selectedSection) {
                    view.isSelected = true
                }

                view.setOnClickListener {
                    (requireActivity() as Listeners.MenuItemListener).onMenuItemClicked(types[i])
                }

                view.findViewById<TextView>(R.id.menuText).text = types[i].name
                // The view needs a unique id before the ConstraintSet can refer to it.
                view.id = View.generateViewId()
                browseConstraint.addView(view)

                // Cloned after addView so the set already contains the new view; constraints set
                // earlier are kept because each clone starts from the applied layout.
                val constraintSet = ConstraintSet()
                constraintSet.clone(browseConstraint)
                constraintSet.connect(view.id, ConstraintSet.START, browseConstraint.id, ConstraintSet.START, 64)
                if (i == 0) {
                    constraintSet.connect(view.id, ConstraintSet.BOTTOM, browseConstraint.id, ConstraintSet.BOTTOM, bottomMargin)
                } else {
                    // Stack each further item above the previous one
                    constraintSet.connect(view.id, ConstraintSet.BOTTOM, previous, ConstraintSet.TOP, spacing)
                }
                previous = view.id
                constraintSet.applyTo(browseConstraint)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_browse, container, false)
        browseConstraint = view.findViewById(R.id.browseConstraint)

        // Taps on the root outside the items close the dialog.
        view.setOnClickListener { dismiss() }

        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Must run after browseConstraint is assigned, since loadMenu adds children to it.
        loadMenu()

        return view
    }

    /**
     * The activity flag is reset before the base dismissal runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        (requireActivity() as MainActivity).setBrowseMenuToFalse()
        super.onDismiss(dialog)
    }
}
