/*
 * Binds the movie carousel item layout: a ConstraintLayout root exposed both privately and as
 * movieItemConstraint, plus an image, three text views, a shadow view and a progress bar. inflate
 * produces the tree and passes it to bind. bind casts the root first, then looks up the six
 * children by ID and stops at the first one that is missing, throwing with its resource name. Two
 * of the IDs use underscore names, movie_item_img and movie_item_title, while their fields are
 * camel-cased, so a failure message shows the underscore form.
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

public final class MovieCarouselItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout movieItemConstraint;

  @NonNull
  public final ImageView movieItemImg;

  @NonNull
  public final TextView movieItemTitle;

  @NonNull
  public final TextView numberOnTop;

  @NonNull
  public final View progressShadow;

  @NonNull
  public final ProgressBar progressStayedAt;

  @NonNull
  public final TextView seasonEpisodeLabel;

  /**
   * Private, so instances come only from bind, after every child argument has been checked for
   * null.
   */
  private MovieCarouselItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout movieItemConstraint, @NonNull ImageView movieItemImg,
      @NonNull TextView movieItemTitle, @NonNull TextView numberOnTop,
      @NonNull View progressShadow, @NonNull ProgressBar progressStayedAt,
      @NonNull TextView seasonEpisodeLabel) {
    this.rootView = rootView;
    this.movieItemConstraint = movieItemConstraint;
    this.movieItemImg = movieItemImg;
    this.movieItemTitle = movieItemTitle;
    this.numberOnTop = numberOnTop;
    this.progressShadow = progressShadow;
    this.progressStayedAt = progressStayedAt;
    this.seasonEpisodeLabel = seasonEpisodeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. Attaching is a separate step,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.movie_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieCarouselItemBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-ConstraintLayout root fails with
      // ClassCastException before any ID is checked. id is always assigned before the first break,
      // so the error path never reads an unset value.
      ConstraintLayout movieItemConstraint = (ConstraintLayout) rootView;

      // Children are checked in this order: movie_item_img, movie_item_title, numberOnTop,
      // progressShadow, progressStayedAt, seasonEpisodeLabel. Only the first one that is absent is
      // reported.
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

      id = R.id.numberOnTop;
      TextView numberOnTop = ViewBindings.findChildViewById(rootView, id);
      if (numberOnTop == null) {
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

      id = R.id.seasonEpisodeLabel;
      TextView seasonEpisodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (seasonEpisodeLabel == null) {
        break missingId;
      }

      // movieItemConstraint and rootView hold the same object.
      return new MovieCarouselItemBinding((ConstraintLayout) rootView, movieItemConstraint,
          movieItemImg, movieItemTitle, numberOnTop, progressShadow, progressStayedAt,
          seasonEpisodeLabel);
    }
    // Runs only after a break, so id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
