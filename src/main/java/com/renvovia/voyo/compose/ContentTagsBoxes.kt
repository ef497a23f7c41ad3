/*
 * Shows a list of content tags as small outlined chips in one horizontally scrolling row. Every
 * chip shares the same faint white border, translucent fill, text colour and medium text style. A
 * null or empty list produces no layout at all.
 */
package com.renvovia.voyo.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.renvovia.voyo.theme.MediumStyleText as mediumStyleText

/**
 * This is white with alpha 0xDE, which is 222 out of 255, or about 87 percent opacity.
 */
val MyColor = Color(0xDEFFFFFF)

@Composable
fun ContentTagsBoxes(contentTags: List<String>?) {
    // Returning early here means no empty row is added, so the row takes no space.
    if (contentTags.isNullOrEmpty()) return

    val scrollState = rememberScrollState()
    // Horizontal scrolling keeps long tag lists on one line instead of wrapping. The chips are 6
    // dp apart and start from the left edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(scrollState),
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.Start),
        verticalAlignment = Alignment.Top
    ) {
        // The border comes before the background and padding in the modifier chain. Both are drawn
        // around the padded text, and maxLines = 1 keeps each chip to a single line.
        contentTags.forEach { tag ->
            Text(
                text = tag,
                modifier = Modifier
                    .border(
                        1.dp,
                        Color.White.copy(alpha = 0.2f),
                        RoundedCornerShape(3.dp)
                    )
                    .background(
                        Color.White.copy(alpha = 0.1f),
                        RoundedCornerShape(3.dp)
                    )
                    .padding(horizontal = 6.dp, vertical = 3.dp),
                color = MyColor,
                maxLines = 1,
                style = mediumStyleText
            )
        }
    }
}
