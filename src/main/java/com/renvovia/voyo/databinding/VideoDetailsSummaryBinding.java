/*
 * Binds the video_details_summary layout. inflate builds the tree and calls bind, which requires
 * three children: videoDetailsSummary, viewMore and viewMoreShadow. If any is absent, bind fails
 * with a NullPointerException naming the first absent ID. The object holds only final references
 * to the ConstraintLayout root and those children.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class VideoDetailsSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView videoDetailsSummary;

  @NonNull
  public final TextView viewMore;

  @NonNull
  public final View viewMoreShadow;

  /**
   * Reachable only through bind, which guarantees all three arguments are non-null.
   */
  private VideoDetailsSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView videoDetailsSummary, @NonNull TextView viewMore,
      @NonNull View viewMoreShadow) {
    this.rootView = rootView;
    this.videoDetailsSummary = videoDetailsSummary;
    this.viewMore = viewMore;
    this.viewMoreShadow = viewMoreShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is deferred to the check below; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.video_details_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailsSummaryBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out here with id left at the failed lookup. For example, if viewMore
    // is absent, videoDetailsSummary has already been found and the message names viewMore's
    // resource.
    missingId: {
      id = R.id.videoDetailsSummary;
      TextView videoDetailsSummary = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsSummary == null) {
        break missingId;
      }

      id = R.id.viewMore;
      TextView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.viewMoreShadow;
      View viewMoreShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreShadow == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new VideoDetailsSummaryBinding((ConstraintLayout) rootView, videoDetailsSummary,
          viewMore, viewMoreShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
