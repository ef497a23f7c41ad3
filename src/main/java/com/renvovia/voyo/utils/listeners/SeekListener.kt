/*
 * Declares two seek callbacks with empty default bodies, so implementers override either.
 */
package com.renvovia.voyo.utils.listeners

interface SeekListener {

    fun onVideoEndReached() {}

    fun onVideoStartReached() {}
}
