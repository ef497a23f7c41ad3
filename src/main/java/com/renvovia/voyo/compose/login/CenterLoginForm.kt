/*
 * Constraint block that links every edge to the parent's matching edge, so the form sits centred
 * vertically and horizontally within it.
 */
package com.renvovia.voyo.compose.login

import androidx.constraintlayout.compose.ConstrainScope

internal object CenterLoginForm : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
