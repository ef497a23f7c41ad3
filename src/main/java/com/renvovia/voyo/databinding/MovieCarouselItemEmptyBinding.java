/*
 * Binds the empty movie carousel item layout, exposing its ConstraintLayout root and one child
 * view. inflate creates the tree and delegates to bind. bind requires the child to exist and
 * otherwise throws a NullPointerException that names its resource.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class MovieCarouselItemEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View movieItemEmpty;

  private MovieCarouselItemEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View movieItemEmpty) {
    this.rootView = rootView;
    this.movieItemEmpty = movieItemEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieCarouselItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieCarouselItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so bind receives the layout root. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.movie_carousel_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieCarouselItemEmptyBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the error message can name it.
    int id;
    // The only lookup breaks to the exception if it fails; otherwise the block returns.
    missingId: {
      id = R.id.movie_item_empty;
      // Searches the root's descendants for the movie_item_empty ID and yields null when no match
      // exists.
      View movieItemEmpty = ViewBindings.findChildViewById(rootView, id);
      if (movieItemEmpty == null) {
        break missingId;
      }

      // Casts the root, throwing ClassCastException if it is not a ConstraintLayout.
      return new MovieCarouselItemEmptyBinding((ConstraintLayout) rootView, movieItemEmpty);
    }
    // Expands the movie_item_empty ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
