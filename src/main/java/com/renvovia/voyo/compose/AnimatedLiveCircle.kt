/*
 * Draws a pulsing live indicator. A fixed red 17 dp ring contains a dot whose opacity rises and
 * falls forever. An infinite transition produces the alpha value, and the canvas reads it again on
 * each frame.
 */
package com.renvovia.voyo.compose

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.renvovia.voyo.compose.theme.RedLive as redLive

@Composable
fun AnimatedLiveCircle() {
    val infiniteTransition = rememberInfiniteTransition()
    // Alpha goes from 0 to 1 over 1000 ms, then Reverse runs it back to 0, so one full fade cycle
    // lasts 2 seconds.
    val heartbeatAnimation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000),
            repeatMode = RepeatMode.Reverse
        )
    )

    // The border modifier draws the ring at full opacity. Only the dot pulses: it has a 4.5 dp
    // radius, so it is 9 dp across, centred in the 17 dp canvas.
    Canvas(
        modifier = Modifier
            .size(17.dp)
            .border(
                width = 1.5.dp,
                color = redLive,
                shape = CircleShape
            )
    ) {
        // Draw a circle with animated alpha for the heartbeat effect
        drawCircle(
            color = redLive,
            radius = 4.5.dp.toPx(),
            alpha = heartbeatAnimation
        )
    }
}

/**
 * Preview only, for viewing the indicator in the IDE.
 */
@Preview
@Composable
fun MyHearthPreview() {
    AnimatedLiveCircle()
}
