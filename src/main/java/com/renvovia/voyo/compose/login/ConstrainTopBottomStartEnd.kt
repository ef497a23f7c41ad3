/*
 * A reusable constraint block that links all four edges of a composable to its parent, which
 * centers it both vertically and horizontally.
 */
package com.renvovia.voyo.compose.login

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainTopBottomStartEnd : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
