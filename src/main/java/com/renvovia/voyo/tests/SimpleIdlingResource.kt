/*
 * Espresso idling resource driven by hand: test code calls setIdleState, and Espresso polls
 * isIdleNow. The callback Espresso registers is notified only when the flag is set to true.
 */
package com.renvovia.voyo.tests

import androidx.test.espresso.IdlingResource
import java.util.concurrent.atomic.AtomicBoolean

class SimpleIdlingResource : IdlingResource {
    @Volatile
    private var mCallback: IdlingResource.ResourceCallback? = null
    private val mIsIdleNow =
        AtomicBoolean(true)

    override fun getName(): String {
        return javaClass.name
    }

    override fun isIdleNow(): Boolean {
        return mIsIdleNow.get()
    }

    override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback) {
        mCallback = callback
    }

    /**
     * A false value only makes Espresso wait. Each call with true fires the callback, even if the
     * resource was already idle.
     */
    fun setIdleState(isIdleNow: Boolean) {
        mIsIdleNow.set(isIdleNow)
        if (isIdleNow && mCallback != null) {
            mCallback!!.onTransitionToIdle()
        }
    }
}
