package com.renvovia.voyo.viewholders

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import com.renvovia.voyo.R
import com.renvovia.voyo.utils.parsers.BookmarkData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.yield

/**
 * The states of the bookmark data a DescriptionView collects in observeBookmarkData.
 */
sealed class UiState<out T> {
    class Success<out T>(val data: T) : UiState<T>()
    class Error(val errorResId: Int = R.string.error_wrong_response) : UiState<Nothing>()
    object idle : UiState<Nothing>()
    object loading : UiState<Nothing>()
}

/**
 * BookmarkViewModel publishes its merged bookmark data as LiveData; each value it posts is a
 * loaded state. LiveData hands a value it already holds over at once, and DescriptionView starts
 * collecting in its constructor, before its header is set: yield lets that finish first.
 */
fun LiveData<BookmarkData>.asUiStates(): Flow<UiState<BookmarkData>> =
    asFlow().onStart { yield() }.map { UiState.Success(it) }
