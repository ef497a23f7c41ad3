/*
 * Shows or hides the soft keyboard through InputMethodManager. The Fragment and Activity hide
 * variants each pick a view and pass it to Context.hideKeyboard, which hides input for that view's
 * window.
 */
package com.renvovia.voyo.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

object KeyboardHelper {

    @JvmStatic
    fun View.showKeyboard(context: Context) {
        // Focus is requested first so the keyboard targets this view.
        requestFocus()
        val inputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(this, 0)
    }

    fun Fragment.hideKeyboard() {
        // Does nothing when the fragment has no view or no activity.
        view?.let { activity?.hideKeyboard(it) }
    }

    fun Activity.hideKeyboard() {
        hideKeyboard(currentFocus ?: View(this))
    }

    fun Context.hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
