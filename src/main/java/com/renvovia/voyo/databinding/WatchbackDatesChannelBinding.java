/*
 * Binds the watchback_dates_channel layout to an ImageView channelLogo and a plain View
 * channelLogoView under a ConstraintLayout root. inflate delegates to bind, which finds both
 * children by ID. bind builds the holder from them, or throws NullPointerException naming the
 * first ID it cannot find.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class WatchbackDatesChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView channelLogo;

  /**
   * Typed as View, so bind accepts any view class placed under this ID.
   */
  @NonNull
  public final View channelLogoView;

  private WatchbackDatesChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView channelLogo, @NonNull View channelLogoView) {
    this.rootView = rootView;
    this.channelLogo = channelLogo;
    this.channelLogoView = channelLogoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchbackDatesChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchbackDatesChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only influences layout params here; adding to it happens below and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.watchback_dates_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchbackDatesChannelBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on a missing child; the code after it always throws, so reaching it
    // means no binding was created.
    missingId: {
      id = R.id.channelLogo;
      ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.channelLogoView;
      View channelLogoView = ViewBindings.findChildViewById(rootView, id);
      if (channelLogoView == null) {
        break missingId;
      }

      // ClassCastException here if the root element is not a ConstraintLayout.
      return new WatchbackDatesChannelBinding((ConstraintLayout) rootView, channelLogo,
          channelLogoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
