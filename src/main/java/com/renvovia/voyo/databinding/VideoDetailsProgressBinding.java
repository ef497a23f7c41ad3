/*
 * Holds the three views of the video_details_progress layout, a ProgressBar and two TextViews
 * under a ConstraintLayout root. bind checks timeLeft, timeProgress and timeTitle in that order
 * and throws an exception naming the first one that is absent. inflate passes it the freshly
 * inflated root.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class VideoDetailsProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView timeLeft;

  /**
   * This is only a reference; its range and value are never set by this class.
   */
  @NonNull
  public final ProgressBar timeProgress;

  @NonNull
  public final TextView timeTitle;

  private VideoDetailsProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView timeLeft, @NonNull ProgressBar timeProgress, @NonNull TextView timeTitle) {
    this.rootView = rootView;
    this.timeLeft = timeLeft;
    this.timeProgress = timeProgress;
    this.timeTitle = timeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailsProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflating, so a null parent is allowed only when that flag
    // is false.
    View root = inflater.inflate(R.layout.video_details_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailsProgressBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the exception naming its ID.
    int id;
    // The check stops at the first null. If both timeProgress and timeTitle are missing, only
    // timeProgress is reported.
    missingId: {
      id = R.id.timeLeft;
      TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      id = R.id.timeProgress;
      ProgressBar timeProgress = ViewBindings.findChildViewById(rootView, id);
      if (timeProgress == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException once all three children are found.
      return new VideoDetailsProgressBinding((ConstraintLayout) rootView, timeLeft, timeProgress,
          timeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
