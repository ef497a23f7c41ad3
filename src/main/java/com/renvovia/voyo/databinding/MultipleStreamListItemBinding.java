/*
 * Wraps an inflated multiple_stream_list_item layout and exposes its root ConstraintLayout, two
 * ImageViews and a TextView as typed fields. Both inflate overloads end in bind, which looks up
 * each required child by id and builds the instance only when all are found, so a caller either
 * gets a fully populated binding or an exception.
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

public final class MultipleStreamListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView trailerImg;

  @NonNull
  public final ConstraintLayout trailerListContainer;

  @NonNull
  public final TextView trailerTitle;

  private MultipleStreamListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView playButton, @NonNull ImageView trailerImg,
      @NonNull ConstraintLayout trailerListContainer, @NonNull TextView trailerTitle) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.trailerImg = trailerImg;
    this.trailerListContainer = trailerListContainer;
    this.trailerTitle = trailerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleStreamListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleStreamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater apply the parent's layout
    // params to the root without adding it; the add is done just below instead, and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.multiple_stream_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleStreamListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first child not
    // found, checked in the order playButton, trailerImg, trailerTitle.
    missingId: {
      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.trailerImg;
      ImageView trailerImg = ViewBindings.findChildViewById(rootView, id);
      if (trailerImg == null) {
        break missingId;
      }

      ConstraintLayout trailerListContainer = (ConstraintLayout) rootView;

      id = R.id.trailerTitle;
      TextView trailerTitle = ViewBindings.findChildViewById(rootView, id);
      if (trailerTitle == null) {
        break missingId;
      }

      return new MultipleStreamListItemBinding((ConstraintLayout) rootView, playButton, trailerImg,
          trailerListContainer, trailerTitle);
    }
    // For example, a layout lacking trailerImg ends here with id set to R.id.trailerImg, and the
    // message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
