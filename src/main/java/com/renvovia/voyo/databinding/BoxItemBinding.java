/*
 * Binds box_item, whose ConstraintLayout root holds a RecyclerView, a title TextView, a subtitle
 * TextView and an ImageButton. bind checks the four children in order and fails on the first one
 * missing, with an exception naming it. On success it builds the holder, exposing the root both
 * through getRoot() and as movieCarouselConstraint. inflate creates the layout and defers to bind.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class BoxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView reference is held. Nothing here sets an adapter or a layout manager, so
   * the caller must configure it.
   */
  @NonNull
  public final RecyclerView carouselRecycler;

  @NonNull
  public final TextView carouselSubtitleLength;

  @NonNull
  public final TextView carouselTitle;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ConstraintLayout movieCarouselConstraint;

  /**
   * Private; bind is the sole creator, and it calls this only once every lookup has returned
   * non-null.
   */
  private BoxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView carouselRecycler, @NonNull TextView carouselSubtitleLength,
      @NonNull TextView carouselTitle, @NonNull ImageButton deleteButton,
      @NonNull ConstraintLayout movieCarouselConstraint) {
    this.rootView = rootView;
    this.carouselRecycler = carouselRecycler;
    this.carouselSubtitleLength = carouselSubtitleLength;
    this.carouselTitle = carouselTitle;
    this.deleteButton = deleteButton;
    this.movieCarouselConstraint = movieCarouselConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root and still lets a non-null
    // parent shape its layout params. Attaching happens below only when asked, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.box_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Each failed lookup records its own ID before breaking, so id always names the first
      // missing child. For example, a layout lacking carouselTitle and deleteButton reports
      // carouselTitle.
      RecyclerView carouselRecycler = ViewBindings.findChildViewById(rootView, R.id.carouselRecycler);
      if (carouselRecycler == null) {
        id = R.id.carouselRecycler;
        break missingId;
      }

      TextView carouselSubtitleLength = ViewBindings.findChildViewById(rootView, R.id.carouselSubtitleLength);
      if (carouselSubtitleLength == null) {
        id = R.id.carouselSubtitleLength;
        break missingId;
      }

      TextView carouselTitle = ViewBindings.findChildViewById(rootView, R.id.carouselTitle);
      if (carouselTitle == null) {
        id = R.id.carouselTitle;
        break missingId;
      }

      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, R.id.deleteButton);
      if (deleteButton == null) {
        id = R.id.deleteButton;
        break missingId;
      }

      // The root doubles as movieCarouselConstraint. This cast comes after the lookups, so a root
      // of the wrong type only shows up as ClassCastException once all four children have been
      // found.
      ConstraintLayout movieCarouselConstraint = (ConstraintLayout) rootView;

      return new BoxItemBinding((ConstraintLayout) rootView, carouselRecycler,
          carouselSubtitleLength, carouselTitle, deleteButton, movieCarouselConstraint);
    }
    // Only reachable by a break, so id is definitely assigned; getResourceName expands it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
