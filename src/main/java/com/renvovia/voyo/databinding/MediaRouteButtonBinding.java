/*
 * Binds the media route button layout, exposing its ConstraintLayout root and the single
 * MediaRouteButton child. inflate creates the tree and passes it to bind. bind finds the button by
 * ID or throws with that ID's resource name.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class MediaRouteButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediaRouteButton mediaButtonHome;

  private MediaRouteButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediaRouteButton mediaButtonHome) {
    this.rootView = rootView;
    this.mediaButtonHome = mediaButtonHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaRouteButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaRouteButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root and not the parent. The parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.media_route_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaRouteButtonBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a failure can report it by name.
    int id;
    // A failed lookup breaks to the exception after this block; success returns from inside.
    missingId: {
      id = R.id.mediaButtonHome;
      // Searches the root's descendants for the button's ID and returns null when none matches.
      MediaRouteButton mediaButtonHome = ViewBindings.findChildViewById(rootView, id);
      if (mediaButtonHome == null) {
        break missingId;
      }

      // Casts the root; a root that is not a ConstraintLayout throws ClassCastException.
      return new MediaRouteButtonBinding((ConstraintLayout) rootView, mediaButtonHome);
    }
    // Converts the mediaButtonHome ID into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
