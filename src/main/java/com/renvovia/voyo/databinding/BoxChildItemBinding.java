/*
 * Holds typed references to the views of the box_child_item layout: an image, a title, a shadow
 * view and a progress bar inside a ConstraintLayout root. bind looks the four children up in a
 * fixed order and stops at the first one missing, throwing an exception that names it. inflate
 * creates the layout and then delegates to bind. The root is exposed twice, through getRoot() and
 * as movieItemConstraint.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class BoxChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout movieItemConstraint;

  @NonNull
  public final ImageView movieItemImg;

  @NonNull
  public final TextView movieItemTitle;

  @NonNull
  public final View progressShadow;

  @NonNull
  public final ProgressBar progressStayedAt;

  /**
   * Private, so every instance comes from bind with all six references already checked as
   * non-null.
   */
  private BoxChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout movieItemConstraint, @NonNull ImageView movieItemImg,
      @NonNull TextView movieItemTitle, @NonNull View progressShadow,
      @NonNull ProgressBar progressStayedAt) {
    this.rootView = rootView;
    this.movieItemConstraint = movieItemConstraint;
    this.movieItemImg = movieItemImg;
    this.movieItemTitle = movieItemTitle;
    this.progressShadow = progressShadow;
    this.progressStayedAt = progressStayedAt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root while a parent can still
    // supply layout params. addView then attaches it only on request, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.box_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxChildItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // movieItemConstraint is the root itself, so it needs no lookup and can never be the missing
      // view. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout movieItemConstraint = (ConstraintLayout) rootView;

      // id is set before each lookup, so a break leaves it holding the ID that failed. For
      // example, if movie_item_title is absent, id equals R.id.movie_item_title when control
      // leaves the block.
      id = R.id.movie_item_img;
      ImageView movieItemImg = ViewBindings.findChildViewById(rootView, id);
      if (movieItemImg == null) {
        break missingId;
      }

      id = R.id.movie_item_title;
      TextView movieItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (movieItemTitle == null) {
        break missingId;
      }

      id = R.id.progressShadow;
      View progressShadow = ViewBindings.findChildViewById(rootView, id);
      if (progressShadow == null) {
        break missingId;
      }

      id = R.id.progressStayedAt;
      ProgressBar progressStayedAt = ViewBindings.findChildViewById(rootView, id);
      if (progressStayedAt == null) {
        break missingId;
      }

      // This is reached only after all four lookups returned non-null.
      return new BoxChildItemBinding((ConstraintLayout) rootView, movieItemConstraint, movieItemImg,
          movieItemTitle, progressShadow, progressStayedAt);
    }
    // This line can only be reached through a break, so id always has a definite value here, as
    // Java's definite-assignment rules require.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
