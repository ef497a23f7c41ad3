/*
 * Binds the movie carousel layout, exposing a RecyclerView, a title and a subtitle text view, a
 * delete ImageButton, two images and the root. inflate builds the tree and hands it to bind. bind
 * resolves the six children in a fixed order and treats the root itself as
 * movieCarouselConstraint. A binding is returned only when every child is present; the first
 * missing one ends bind with a NullPointerException naming its resource.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class MovieCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView carouselRecycler;

  @NonNull
  public final TextView carouselSubtitleLength;

  @NonNull
  public final TextView carouselTitle;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageView imageBox;

  @NonNull
  public final ConstraintLayout movieCarouselConstraint;

  @NonNull
  public final ImageView onTrackSeenView;

  /**
   * Private, so instances come only from bind, which has already checked that each child argument
   * is non-null.
   */
  private MovieCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView carouselRecycler, @NonNull TextView carouselSubtitleLength,
      @NonNull TextView carouselTitle, @NonNull ImageButton deleteButton,
      @NonNull ImageView imageBox, @NonNull ConstraintLayout movieCarouselConstraint,
      @NonNull ImageView onTrackSeenView) {
    this.rootView = rootView;
    this.carouselRecycler = carouselRecycler;
    this.carouselSubtitleLength = carouselSubtitleLength;
    this.carouselTitle = carouselTitle;
    this.deleteButton = deleteButton;
    this.imageBox = imageBox;
    this.movieCarouselConstraint = movieCarouselConstraint;
    this.onTrackSeenView = onTrackSeenView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching is done below so bind always gets the
    // inflated root, and a null parent then makes addView throw.
    View root = inflater.inflate(R.layout.movie_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieCarouselBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the error path; only a full set of views
    // reaches the return.
    missingId: {
      id = R.id.carouselRecycler;
      // Lookup order is carouselRecycler, carouselSubtitleLength, carouselTitle, deleteButton,
      // imageBox, then onTrackSeenView. If both deleteButton and onTrackSeenView are absent, the
      // message names deleteButton.
      RecyclerView carouselRecycler = ViewBindings.findChildViewById(rootView, id);
      if (carouselRecycler == null) {
        break missingId;
      }

      id = R.id.carouselSubtitleLength;
      TextView carouselSubtitleLength = ViewBindings.findChildViewById(rootView, id);
      if (carouselSubtitleLength == null) {
        break missingId;
      }

      id = R.id.carouselTitle;
      TextView carouselTitle = ViewBindings.findChildViewById(rootView, id);
      if (carouselTitle == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.imageBox;
      ImageView imageBox = ViewBindings.findChildViewById(rootView, id);
      if (imageBox == null) {
        break missingId;
      }

      // Taken from the root between lookups rather than found by ID, so it cannot be missing and
      // does not change id.
      ConstraintLayout movieCarouselConstraint = (ConstraintLayout) rootView;

      id = R.id.onTrackSeenView;
      ImageView onTrackSeenView = ViewBindings.findChildViewById(rootView, id);
      if (onTrackSeenView == null) {
        break missingId;
      }

      // rootView and movieCarouselConstraint are the same object, so getRoot() returns what the
      // public field holds.
      return new MovieCarouselBinding((ConstraintLayout) rootView, carouselRecycler,
          carouselSubtitleLength, carouselTitle, deleteButton, imageBox, movieCarouselConstraint,
          onTrackSeenView);
    }
    // id holds the ID of the lookup that failed, expanded here to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
