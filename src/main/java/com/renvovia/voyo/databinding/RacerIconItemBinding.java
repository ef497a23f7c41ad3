/*
 * Wraps the racer_icon_item layout in a typed holder for its LinearLayout root and one ImageView.
 * It is built only through bind, which either finds that image or throws a NullPointerException
 * naming its resource.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class RacerIconItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView racerImageView;

  private RacerIconItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView racerImageView) {
    this.rootView = rootView;
    this.racerImageView = racerImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RacerIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RacerIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.racer_icon_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RacerIconItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.racerImageView;
      ImageView racerImageView = ViewBindings.findChildViewById(rootView, id);
      if (racerImageView == null) {
        break missingId;
      }

      // Casting needs a LinearLayout root; another root type throws ClassCastException here.
      return new RacerIconItemBinding((LinearLayout) rootView, racerImageView);
    }
    // id here is always racerImageView's, the one lookup that can break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
