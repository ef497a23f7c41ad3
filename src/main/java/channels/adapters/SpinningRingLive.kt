/*
 * An infinite transition feeds a rotation angle from 0 to 360 degrees over 1000 ms, restarting
 * each second. The Canvas redraws the fixed dot and the rotated arc on every frame.
 */
package channels.adapters

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.dp
import com.renvovia.voyo.compose.theme.RedLive

/**
 * Marks the programme that is on air now: the red live dot (as in AnimatedLiveCircle) inside a
 * red ring that is open on one side and turns once a second.
 */
@Composable
fun SpinningRingLive(modifier: Modifier = Modifier) {
    val infiniteTransition = rememberInfiniteTransition(label = "liveRing")
    // Linear easing keeps the speed even, and 360 and 0 are the same angle, so the restart is not
    // visible.
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing)
        ),
        label = "liveRingRotation"
    )

    Canvas(modifier = modifier.size(17.dp)) {
        val strokeWidth = 1.5.dp.toPx()
        drawCircle(color = RedLive, radius = 4.5.dp.toPx())
        rotate(rotation) {
            // The arc is inset by half the stroke so the whole line stays inside the 17dp box.
            // That gives a 15.5dp oval swept 270 degrees, leaving a 90-degree gap, and rotate
            // turns it about the canvas centre.
            drawArc(
                color = RedLive,
                startAngle = 0f,
                sweepAngle = 270f,
                useCenter = false,
                topLeft = androidx.compose.ui.geometry.Offset(strokeWidth / 2, strokeWidth / 2),
                size = androidx.compose.ui.geometry.Size(size.width - strokeWidth, size.height - strokeWidth),
                style = Stroke(width = strokeWidth)
            )
        }
    }
}
