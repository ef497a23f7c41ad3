/*
 * Wraps an outcome as either data or an integer error resource id; toUiState maps each case onto
 * the matching UIState case, carrying its value across.
 */
package com.renvovia.voyo.utils.classes

sealed class MyResult<out T> {
    data class Success<T>(val data: T) : MyResult<T>()
    data class Error(val errorResId: Int) : MyResult<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[error=$errorResId]"
        }
    }

    fun toUiState(): UIState<T> {
        return when (this) {
            is Success -> UIState.Success(this.data)
            is Error -> UIState.Error(this.errorResId)
        }
    }
}
