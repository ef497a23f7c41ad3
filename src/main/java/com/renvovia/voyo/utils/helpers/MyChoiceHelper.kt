/*
 * Adds an item, by its voyo key, to the GRP_DEFAULT bookmark group through BookmarkViewModel, or
 * removes it, and reports the resulting membership to a list listener. changeOnChecked flips a
 * locally held checked flag, sends an add or delete request, and observes the returned LiveData
 * with the fragment as lifecycle owner. Each emission goes through updateMyChoiceIcon, which reads
 * membership from the returned bookmark data, syncs the flag and notifies the listener. When an
 * activity is set, it is told the helper is busy before a request and idle after each result; the
 * second constructor never sets one.
 */
package com.renvovia.voyo.utils.helpers

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.utils.classes.BoxChildData
import com.renvovia.voyo.utils.parsers.BookmarkData
import com.renvovia.voyo.viewmodels.BookmarkViewModel

class MyChoiceHelper {

    private val context: Context
    private val fragment: Fragment
    private val bookmarkViewModel: BookmarkViewModel

    private var voyoKey: String? = null
    private var gtmEventListener: Listeners.OnGtmEventListener?

    private var onMyChoiceOnListListener: Listeners.OnMyChoiceOnListListener? = null

    /**
     * Local view of whether the current item is bookmarked; flipped before each request and
     * overwritten by the returned data for the current key.
     */
    private var isCheckedContent = false

    private var activity: Activity? = null
    private var title: String? = null

    constructor(
        bookmarkViewModel: BookmarkViewModel,
        fragment: Fragment,
        onMyChoiceOnListListener: Listeners.OnMyChoiceOnListListener?,
        voyoKey: String?,
        title: String?,
        gtmEventListener: Listeners.OnGtmEventListener?
    ) {
        this.bookmarkViewModel = bookmarkViewModel
        this.context = fragment.requireContext()
        this.fragment = fragment
        this.onMyChoiceOnListListener = onMyChoiceOnListListener
        this.voyoKey = voyoKey
        this.title = title
        this.gtmEventListener = gtmEventListener


        this.activity = fragment.activity
        // The hosting activity must implement TestingIdleListener, or this cast throws.
        if (activity != null) {
            (activity as Listeners.TestingIdleListener).setIdlingResource(false)
        }
    }

    constructor(
        bookmarkViewModel: BookmarkViewModel,
        fragment: Fragment,
        gtmEventListener: Listeners.OnGtmEventListener?
    ) {
        this.bookmarkViewModel = bookmarkViewModel
        this.context = fragment.requireContext()
        this.fragment = fragment
        this.gtmEventListener = gtmEventListener

    }

    /**
     * Pass the state shown before the tap: the overload below inverts it, so isChecked=false leads
     * to an add request.
     */
    fun changeOnChecked(isChecked: Boolean, boxChildData: BoxChildData, onMyChoiceOnListListener: Listeners.OnMyChoiceOnListListener?) {
        this.onMyChoiceOnListListener = onMyChoiceOnListListener
        voyoKey = boxChildData.voyoKeyId
        this.title = boxChildData.title
        this.isCheckedContent = isChecked
        changeOnChecked()
    }


    fun changeOnChecked() {
        if (activity != null) {
            (activity as Listeners.TestingIdleListener).setIdlingResource(false)
        }

        // Flipped first so the request matches the desired new state.
        isCheckedContent = !isCheckedContent
        val isChecked = isCheckedContent


        // Without a key, no request is made.
        voyoKey?.let {
            // Captured now, so a later changeOnChecked for another item does not redirect this
            // result to that item's listener.
            val listener = onMyChoiceOnListListener


            val livedata: LiveData<BookmarkData>
            if (isChecked) {
                livedata = bookmarkViewModel.addMyVoyo(it, "GRP_DEFAULT")
                // The observer is bound to the fragment's lifecycle and runs for every emission of
                // this LiveData.
                livedata.observe(fragment) { bookmarkData ->
                    updateMyChoiceIcon(bookmarkData, it, listener)
                    //gtm
                    title?.let {
                        gtmEventListener?.onMyChoiceGtmClick(it)
                    }
                }


            } else {
                livedata = bookmarkViewModel.deleteMyVoyo(it, "GRP_DEFAULT")
                livedata.observe(fragment) { bookmarkData ->
                    updateMyChoiceIcon(bookmarkData, it, listener)
                }
            }
        }


    }


    private fun updateMyChoiceIcon(bookmarkData: BookmarkData?) {
        updateMyChoiceIcon(bookmarkData, voyoKey, onMyChoiceOnListListener)
    }

    private fun updateMyChoiceIcon(bookmarkData: BookmarkData?, key: String?, listener: Listeners.OnMyChoiceOnListListener?) {
        if (bookmarkData != null) {
            val isChecked = BookmarkData.isInListByVoyoKey(key, bookmarkData.grpDefaultItems)
            // A late answer for an earlier key still reaches its listener but leaves the flag of
            // the current item untouched.
            if (key == voyoKey) {
                isCheckedContent = isChecked
            }
            key?.let {
                listener?.isOnAnyList(isChecked, it)
            }
        }

        // Idle is signalled even when no bookmark data arrived.
        if (activity != null) {
            (activity as Listeners.TestingIdleListener).setIdlingResource(true)
        }
    }

    fun setMyChoiceButton() {
        // Uses the view model's held bookmark data for the current key without sending a request.
        val schoolList = bookmarkViewModel.bookmarkDataHolder
        updateMyChoiceIcon(schoolList)
    }


}
