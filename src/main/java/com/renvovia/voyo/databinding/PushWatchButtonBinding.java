/*
 * Wraps the push_watch_button layout in a typed holder for its LinearLayout root and one Button;
 * inflating goes through bind, which throws a NullPointerException naming the button's ID if the
 * layout has no such child.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class PushWatchButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button watchButton;

  /**
   * Only bind calls this, after the button lookup has succeeded.
   */
  private PushWatchButtonBinding(@NonNull LinearLayout rootView, @NonNull Button watchButton) {
    this.rootView = rootView;
    this.watchButton = watchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushWatchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushWatchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here; attaching is done below so the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.push_watch_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushWatchButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.watchButton;
      Button watchButton = ViewBindings.findChildViewById(rootView, id);
      if (watchButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PushWatchButtonBinding((LinearLayout) rootView, watchButton);
    }
    // With a single lookup, this path always names the watchButton resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
