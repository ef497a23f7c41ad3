/*
 * A reusable constraint block that pins a composable to its parent's top edge and centers it
 * horizontally between start and end.
 */
package com.renvovia.voyo.compose.login

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainTopStartEnd : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
