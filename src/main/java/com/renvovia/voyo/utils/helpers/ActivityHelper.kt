/*
 * Passes an idle flag to activities that implement Listeners.TestingIdleListener; for any other
 * activity the call does nothing.
 */
package com.renvovia.voyo.utils.helpers

import android.app.Activity

import com.renvovia.voyo.Listeners

object ActivityHelper {
    fun Activity.setTestIdleRes(isIdle:Boolean){
        if(this is Listeners.TestingIdleListener) setIdlingResource(isIdle)
    }
}
