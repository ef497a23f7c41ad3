/*
 * Binds the views of the video_details_more layout, whose ConstraintLayout root is exposed both
 * through getRoot and as detailsMoreBoxLayout. bind casts the root first. It then finds the image,
 * the three text views, the ComposeView and the trailer container among the root's descendants,
 * and fails on the first ID that is absent. The ComposeView is only located here; setting its
 * content is not done by this class.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class VideoDetailsMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind fills it from the cast root and not from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout detailsMoreBoxLayout;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final TextView restrictionText;

  /**
   * The Compose host sits inside this view-based layout, and bind finds it like any other child
   * view.
   */
  @NonNull
  public final ComposeView sustainabilityBox;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final ConstraintLayout trailerConstraint;

  @NonNull
  public final TextView videoDetailsMore;

  private VideoDetailsMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout detailsMoreBoxLayout, @NonNull ImageView imageView20,
      @NonNull TextView restrictionText, @NonNull ComposeView sustainabilityBox,
      @NonNull TextView textView43, @NonNull ConstraintLayout trailerConstraint,
      @NonNull TextView videoDetailsMore) {
    this.rootView = rootView;
    this.detailsMoreBoxLayout = detailsMoreBoxLayout;
    this.imageView20 = imageView20;
    this.restrictionText = restrictionText;
    this.sustainabilityBox = sustainabilityBox;
    this.textView43 = textView43;
    this.trailerConstraint = trailerConstraint;
    this.videoDetailsMore = videoDetailsMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that parent's layout params, and
    // the view is added only below.
    View root = inflater.inflate(R.layout.video_details_more, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailsMoreBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the exception naming its ID.
    int id;
    missingId: {
      // The cast happens before any ID is checked. A root that is not a ConstraintLayout therefore
      // fails with ClassCastException, and the missing-ID message is never built.
      ConstraintLayout detailsMoreBoxLayout = (ConstraintLayout) rootView;

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.restrictionText;
      TextView restrictionText = ViewBindings.findChildViewById(rootView, id);
      if (restrictionText == null) {
        break missingId;
      }

      id = R.id.sustainabilityBox;
      ComposeView sustainabilityBox = ViewBindings.findChildViewById(rootView, id);
      if (sustainabilityBox == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      // The resource ID uses the name trailer_constraint, while the field is trailerConstraint. If
      // this view is absent, the exception message shows trailer_constraint.
      id = R.id.trailer_constraint;
      ConstraintLayout trailerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (trailerConstraint == null) {
        break missingId;
      }

      id = R.id.videoDetailsMore;
      TextView videoDetailsMore = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsMore == null) {
        break missingId;
      }

      return new VideoDetailsMoreBinding((ConstraintLayout) rootView, detailsMoreBoxLayout,
          imageView20, restrictionText, sustainabilityBox, textView43, trailerConstraint,
          videoDetailsMore);
    }
    // id still holds the ID of the lookup that failed, because each step assigns id before it
    // searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
