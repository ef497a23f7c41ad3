/*
 * Gives typed access to the views of the video_details_image layout, all under a ConstraintLayout
 * root: two shadow views, a CircleIndicator3, a play button, a ViewPager2 and an image. inflate
 * builds the layout and passes its root to bind. bind finds each child by ID in field order and
 * creates the binding only if every one is present. The fields are final, so a binding always
 * refers to the views of a single inflated layout.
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
import androidx.viewpager2.widget.ViewPager2;

import com.renvovia.voyo.R;
import com.renvovia.voyo.utils.helpers.circle.indicators.CircleIndicator3;

public final class VideoDetailsImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomShadow;

  /**
   * bind only locates this custom indicator; nothing in this class connects it to trailersPager.
   */
  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final View topShadow;

  @NonNull
  public final ViewPager2 trailersPager;

  @NonNull
  public final ImageView videoDetailsImage;

  private VideoDetailsImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomShadow, @NonNull CircleIndicator3 indicator,
      @NonNull ImageView playButton, @NonNull View topShadow, @NonNull ViewPager2 trailersPager,
      @NonNull ImageView videoDetailsImage) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.indicator = indicator;
    this.playButton = playButton;
    this.topShadow = topShadow;
    this.trailersPager = trailersPager;
    this.videoDetailsImage = videoDetailsImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the view is added afterwards. Because of
    // that, root is always the layout's own top view, even when attachToParent is true.
    View root = inflater.inflate(R.layout.video_details_image, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailsImageBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the exception naming its ID.
    int id;
    // Lookups run in the order the fields are declared. With both shadows absent, the exception
    // names bottomShadow, because it is checked first.
    missingId: {
      id = R.id.bottomShadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.topShadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      id = R.id.trailersPager;
      ViewPager2 trailersPager = ViewBindings.findChildViewById(rootView, id);
      if (trailersPager == null) {
        break missingId;
      }

      id = R.id.videoDetailsImage;
      ImageView videoDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all the child checks have passed.
      return new VideoDetailsImageBinding((ConstraintLayout) rootView, bottomShadow, indicator,
          playButton, topShadow, trailersPager, videoDetailsImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
