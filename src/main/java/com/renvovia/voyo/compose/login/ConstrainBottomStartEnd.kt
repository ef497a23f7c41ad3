/*
 * A reusable constraint block that pins a composable to its parent's bottom edge and centers it
 * horizontally between start and end.
 */
package com.renvovia.voyo.compose.login

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainBottomStartEnd : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
