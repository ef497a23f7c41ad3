/*
 * Holds a reusable composable lambda that draws the animated live circle.
 */
package channels.adapters

import androidx.compose.runtime.Composable
import com.renvovia.voyo.compose.AnimatedLiveCircle

internal val liveCircleContent: @Composable () -> Unit = {
  AnimatedLiveCircle()
}
