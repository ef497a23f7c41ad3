/*
 * Measures elapsed wall-clock time from the last setTime() call. Before the first setTime() the
 * sentinel Const.UNDEFINED_L is returned instead of a time, and isDiffMoreThanFive reports false.
 */
package com.renvovia.voyo.utils.helpers

import com.renvovia.voyo.utils.Const

import kotlin.jvm.JvmStatic

class TimeHelper {
    var prevTime = Const.UNDEFINED_L

    fun setTime() {
        prevTime = System.currentTimeMillis()
    }

    val diff: Long
        get() {
            if (prevTime == Const.UNDEFINED_L) {
                return Const.UNDEFINED_L
            }
            return System.currentTimeMillis() - prevTime
        }

    val diffInMin: Long
        get() {
            if (prevTime == Const.UNDEFINED_L) {
                return Const.UNDEFINED_L
            }
            // Integer division truncates toward zero, for example 359,999 ms gives 5 minutes.
            return diff / 1000 / 60
        }

    val isDiffMoreThanFive: Boolean
        get() {
            if (prevTime == Const.UNDEFINED_L) {
                return false
            }
            // Is true only once at least six whole minutes have passed: 359,999 ms gives 5, which
            // is false, and 360,000 ms gives 6, which is true.
            return diffInMin > 5
        }

    companion object {
        @JvmStatic
        fun convertHToSec(hours: Long): Long {
            return hours * 60 * 60
        }

        /**
         * Truncates, so 90,000 ms gives 1 minute.
         */
        @JvmStatic
        fun convertMSToMin(milliSeconds: Long): Int {
            return (milliSeconds / (1000 * 60)).toInt()
        }
    }
}
