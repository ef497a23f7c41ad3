package com.renvovia.voyo.adapters

import androidx.compose.runtime.Composable

import com.renvovia.voyo.compose.SetRing

/**
 * The lambda is created once here and shared by every caller.
 */
object CircleAdapterRing {
    // Shared composable that draws the gradient ring.
    internal val ringContent: @Composable () -> Unit = {
        SetRing()
    }
}
