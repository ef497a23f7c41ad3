/*
 * Delete outcome: idle, or success or error, each holding a resource ID.
 */
package com.renvovia.voyo.viewmodels

sealed class DeleteState {
    object Idle : DeleteState()
    data class Success(val messageResId: Int) : DeleteState()
    data class Error(val errorResId: Int) : DeleteState()
}
