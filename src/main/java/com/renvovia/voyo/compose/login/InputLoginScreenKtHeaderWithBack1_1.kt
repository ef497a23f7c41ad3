package com.renvovia.voyo.compose.login

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins only top and start, placing the item in the parent's top-start corner.
 */
internal object InputLoginScreenKtHeaderWithBack1_1 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
    }
}
