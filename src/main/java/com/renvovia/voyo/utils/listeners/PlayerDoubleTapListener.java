/*
 * Callback contract for double-tap gestures with touch coordinates; every method defaults to a
 * no-op.
 */
package com.renvovia.voyo.utils.listeners;

public interface PlayerDoubleTapListener {
    default void onDoubleTapStarted(float x, float y){
    }
    default void onDoubleTapProgressUp(float x, float y){
    }
    default void onDoubleTapProgressDown(float x, float y){
    }
    default void onDoubleTapFinished(){
    }
}
