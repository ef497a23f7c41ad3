/*
 * Wraps a list of content tags as a composable function object that renders them through
 * ContentTagsBoxes when invoked.
 */
package com.renvovia.voyo.viewholders

import androidx.compose.runtime.Composable
import com.renvovia.voyo.compose.ContentTagsBoxes

class DescriptionViewContentTagsLambda(private val contentTags: List<String>):
    @Composable () -> Unit {
    @Composable
    override fun invoke() = ContentTagsBoxes(contentTags)
}
