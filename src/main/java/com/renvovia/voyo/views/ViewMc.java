/*
 * Contract for exposing a root view and a state Bundle.
 */
package com.renvovia.voyo.views;

import android.os.Bundle;
import android.view.View;

public interface ViewMc {
    View getRootView();
    Bundle getViewState();
}
