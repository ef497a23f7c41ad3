/*
 * Holds an error's code, flag, message and status, all nullable; only tMessage is mutable.
 */
package com.renvovia.voyo.utils.classes

data class ErrorInfo(val code: Double?,
                          val error: Boolean?,
                          val message: String?,
                          val status: Int?,
                          var tMessage: String?)
