/*
 * Watches the bookmark view model's delete state while the fragment is at least STARTED. Each
 * success or error result is turned into a warning snackbar and then set back to idle, and a
 * success also navigates back.
 */
package com.renvovia.voyo.viewholders

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.renvovia.voyo.utils.helpers.SnackbarHelper
import com.renvovia.voyo.viewmodels.DeleteState

class DescriptionViewLifecycleJob(
    private val fragment: Fragment,
    private val view: DescriptionView
) {
    /**
     * Suspends until the fragment's lifecycle is destroyed, restarting collection each time it
     * reaches STARTED and cancelling it when it falls below.
     */
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            view.bookmarkViewModel.deleteStayedAtState.collect {
                when (it) {
                    is DeleteState.Success -> {
                        // Idle is set before navigating back so that, if the flow holds its latest
                        // value, a restarted collection does not handle this Success again.
                        view.bookmarkViewModel.setDeleteStateToIdle()
                        SnackbarHelper.showWarningSnack(fragment.requireActivity(), it.messageResId)
                        view.activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                    is DeleteState.Error -> {
                        SnackbarHelper.showWarningSnack(fragment.requireActivity(), it.errorResId)
                        view.bookmarkViewModel.setDeleteStateToIdle()
                    }
                    else -> Unit
                }
            }
        }
    }
}
