/*
 * Binds push_breaking_top: a ConstraintLayout root containing a ShapeableImageView, a nested
 * ConstraintLayout and four TextViews, each required. inflate builds the tree and hands the root
 * to bind, which looks children up by id in field order and throws a NullPointerException naming
 * the first absent one. A returned binding therefore has every field set, and getRoot gives the
 * outer ConstraintLayout.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.renvovia.voyo.R;

public final class PushBreakingTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView breakingImage;

  /**
   * Looked up by the id breaking_layout, so this is a child distinct from rootView rather than the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout breakingLayout;

  @NonNull
  public final TextView breakingMessage;

  @NonNull
  public final TextView breakingTitle;

  @NonNull
  public final TextView breakingTopic;

  /**
   * Bound from the id play_title_row; the id, not this field name, is what must exist in the
   * layout.
   */
  @NonNull
  public final TextView playTitleRow;

  private PushBreakingTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView breakingImage, @NonNull ConstraintLayout breakingLayout,
      @NonNull TextView breakingMessage, @NonNull TextView breakingTitle,
      @NonNull TextView breakingTopic, @NonNull TextView playTitleRow) {
    this.rootView = rootView;
    this.breakingImage = breakingImage;
    this.breakingLayout = breakingLayout;
    this.breakingMessage = breakingMessage;
    this.breakingTitle = breakingTitle;
    this.breakingTopic = breakingTopic;
    this.playTitleRow = playTitleRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushBreakingTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushBreakingTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only; the add below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.push_breaking_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushBreakingTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each block sets id before searching, so the failure path reports the first child of the six
    // that is missing.
    missingId: {
      id = R.id.breakingImage;
      ShapeableImageView breakingImage = ViewBindings.findChildViewById(rootView, id);
      if (breakingImage == null) {
        break missingId;
      }

      id = R.id.breaking_layout;
      ConstraintLayout breakingLayout = ViewBindings.findChildViewById(rootView, id);
      if (breakingLayout == null) {
        break missingId;
      }

      id = R.id.breakingMessage;
      TextView breakingMessage = ViewBindings.findChildViewById(rootView, id);
      if (breakingMessage == null) {
        break missingId;
      }

      id = R.id.breakingTitle;
      TextView breakingTitle = ViewBindings.findChildViewById(rootView, id);
      if (breakingTitle == null) {
        break missingId;
      }

      id = R.id.breakingTopic;
      TextView breakingTopic = ViewBindings.findChildViewById(rootView, id);
      if (breakingTopic == null) {
        break missingId;
      }

      id = R.id.play_title_row;
      TextView playTitleRow = ViewBindings.findChildViewById(rootView, id);
      if (playTitleRow == null) {
        break missingId;
      }

      // The root cast comes last, throwing ClassCastException only once all six children have been
      // found.
      return new PushBreakingTopBinding((ConstraintLayout) rootView, breakingImage, breakingLayout,
          breakingMessage, breakingTitle, breakingTopic, playTitleRow);
    }
    // For example, if play_title_row is missing, the first five lookups succeed, id is
    // R.id.play_title_row, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
