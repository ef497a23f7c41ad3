package com.renvovia.voyo.utils.helpers

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Horizontal layout manager of the top-10 row, whose posters carry a large rank number beside
 * them.
 */
class CustomLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false)
