/*
 * Binds the tab_layout_item layout, a LinearLayout root holding the two text views tabCounter and
 * tabTextView. inflate builds the layout and calls bind, which looks up both children in order. If
 * either child is absent, bind throws with the missing id's resource name.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class TabLayoutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabCounter;

  @NonNull
  public final TextView tabTextView;

  private TabLayoutItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tabCounter,
      @NonNull TextView tabTextView) {
    this.rootView = rootView;
    this.tabCounter = tabCounter;
    this.tabTextView = tabTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so bind receives the inflated root and not the parent. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tabCounter;
      // tabCounter is checked before tabTextView, so if both are missing the error names
      // tabCounter.
      TextView tabCounter = ViewBindings.findChildViewById(rootView, id);
      if (tabCounter == null) {
        break missingId;
      }

      id = R.id.tabTextView;
      TextView tabTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TabLayoutItemBinding((LinearLayout) rootView, tabCounter, tabTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
