/*
 * Binds the video_grid_item layout, whose ConstraintLayout root must contain an ImageView with the
 * ID videoGridImage and a TextView with the ID videoGridTitle. inflate creates the views and
 * delegates to bind. bind verifies both children and either builds the holder or throws
 * NullPointerException with the missing ID's resource name.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class VideoGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView videoGridImage;

  @NonNull
  public final TextView videoGridTitle;

  private VideoGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView videoGridImage, @NonNull TextView videoGridTitle) {
    this.rootView = rootView;
    this.videoGridImage = videoGridImage;
    this.videoGridTitle = videoGridTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added afterwards by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.video_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoGridItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image first, then title; the first null result leaves the block with its ID
    // still in id, so the throw below reports that view.
    missingId: {
      id = R.id.videoGridImage;
      ImageView videoGridImage = ViewBindings.findChildViewById(rootView, id);
      if (videoGridImage == null) {
        break missingId;
      }

      id = R.id.videoGridTitle;
      TextView videoGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoGridTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top-level element is not a ConstraintLayout.
      return new VideoGridItemBinding((ConstraintLayout) rootView, videoGridImage, videoGridTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
