package com.renvovia.voyo.utils.helpers

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Asks Google Play for its in-app review dialog. Play decides whether the dialog is really shown
 * (it limits how often a user sees it), so this may be called freely.
 */
object GoogleReviewPopup {

    @JvmStatic
    fun showReview(activity: Activity?) {
        if (activity == null || !GlobalHelper.isGoogleFlavor()) return
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            // The activity may be gone by the time Play answers.
            if (request.isSuccessful && !activity.isFinishing && !activity.isDestroyed) {
                manager.launchReviewFlow(activity, request.result)
            }
        }
    }
}
