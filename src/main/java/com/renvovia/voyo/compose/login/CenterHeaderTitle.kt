/*
 * Constraint block that links each of the four edges to the matching parent edge, which centres
 * the item in both directions.
 */
package com.renvovia.voyo.compose.login

import androidx.constraintlayout.compose.ConstrainScope

internal object CenterHeaderTitle : Function1<ConstrainScope, Unit> {
    public override fun invoke(constrainScope: ConstrainScope) {
        // Linking opposite edges leaves the default bias of 0.5 on each axis.
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
