/*
 * Draws an outline only, with nothing inside the circle. The sweep gradient ends on the colour it
 * starts with, so the colours meet without a seam where the sweep closes.
 */
package com.renvovia.voyo.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.renvovia.voyo.compose.theme.CenterColorKidsLive
import com.renvovia.voyo.compose.theme.EndColorKidsLive
import com.renvovia.voyo.compose.theme.StartColorKidsLive

/**
 * The kids' live ring: a 2dp circular border in the kids' live colours, filling its box.
 */
@Composable
fun SetRing() {
    // fillMaxSize makes the ring as large as its parent allows, so callers size the ring through
    // the box they place it in.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .border(
                2.dp,
                Brush.sweepGradient(
                    listOf(StartColorKidsLive, CenterColorKidsLive, EndColorKidsLive, StartColorKidsLive)
                ),
                CircleShape
            )
    )
}
