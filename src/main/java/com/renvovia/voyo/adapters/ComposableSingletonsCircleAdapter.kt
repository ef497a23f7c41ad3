package com.renvovia.voyo.adapters

import androidx.compose.runtime.Composable

import com.renvovia.voyo.compose.SetRing

/**
 * The lambda is created once here and shared by every caller.
 */
object `ComposableSingletons$CircleAdapterKt` {
    // Shared composable that draws the gradient ring.
    internal val lambda_1: @Composable () -> Unit = {
        SetRing()
    }
}
