/*
 * Holds typed references to the views of the video_details_buttons layout, so callers do not need
 * repeated ID lookups. The inflate overloads build that layout and pass its root to bind. bind
 * looks up each required child, wraps the nested download container in its own
 * DownloadButtonsBinding, and creates the instance through the private constructor. Every view
 * field is final and set once there, and getRoot returns the LinearLayout that all the others sit
 * under. If any required ID is absent from the layout, bind throws instead of returning a partly
 * filled binding.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class VideoDetailsButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView detailsButton;

  /**
   * This is the same object as rootView, because bind stores the cast root here instead of
   * searching the children for it.
   */
  @NonNull
  public final LinearLayout detailsButtonConstraint;

  @NonNull
  public final TextView detailsButtonText;

  /**
   * This field holds the binding of the included download buttons, not a raw view, so the views
   * inside that include are reached through this object.
   */
  @NonNull
  public final DownloadButtonsBinding downloadBtnContainer;

  @NonNull
  public final ConstraintLayout downloadBtnOutsideContainer;

  @NonNull
  public final TextView downloadTextUnderBtn;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView plusIcon;

  @NonNull
  public final ImageView removeFromContinueButton;

  @NonNull
  public final ConstraintLayout removeFromContinueContainer;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final Group shareGroup;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  private VideoDetailsButtonsBinding(@NonNull LinearLayout rootView, @NonNull ImageView detailsButton,
      @NonNull LinearLayout detailsButtonConstraint, @NonNull TextView detailsButtonText,
      @NonNull DownloadButtonsBinding downloadBtnContainer,
      @NonNull ConstraintLayout downloadBtnOutsideContainer, @NonNull TextView downloadTextUnderBtn,
      @NonNull ImageView imageView14, @NonNull ImageView imageView15, @NonNull ImageView plusIcon,
      @NonNull ImageView removeFromContinueButton,
      @NonNull ConstraintLayout removeFromContinueContainer, @NonNull ImageView shareButton,
      @NonNull Group shareGroup, @NonNull TextView textView14, @NonNull TextView textView15) {
    this.rootView = rootView;
    this.detailsButton = detailsButton;
    this.detailsButtonConstraint = detailsButtonConstraint;
    this.detailsButtonText = detailsButtonText;
    this.downloadBtnContainer = downloadBtnContainer;
    this.downloadBtnOutsideContainer = downloadBtnOutsideContainer;
    this.downloadTextUnderBtn = downloadTextUnderBtn;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.plusIcon = plusIcon;
    this.removeFromContinueButton = removeFromContinueButton;
    this.removeFromContinueContainer = removeFromContinueContainer;
    this.shareButton = shareButton;
    this.shareGroup = shareGroup;
    this.textView14 = textView14;
    this.textView15 = textView15;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, which is the top view of the inflated layout.
    return rootView;
  }

  @NonNull
  public static VideoDetailsButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailsButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params for that
    // parent without adding the view. Attaching by hand afterwards means bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.video_details_buttons, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailsButtonsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the exception naming its ID.
    int id;
    // id always holds the ID currently being checked, so after a break it names the absent view.
    // For example, if shareButton is missing, id is R.id.shareButton when control reaches the
    // throw below.
    missingId: {
      id = R.id.detailsButton;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches; the null check after each lookup relies on that.
      ImageView detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout fails here with
      // ClassCastException instead of the missing-ID exception.
      LinearLayout detailsButtonConstraint = (LinearLayout) rootView;

      id = R.id.detailsButtonText;
      TextView detailsButtonText = ViewBindings.findChildViewById(rootView, id);
      if (detailsButtonText == null) {
        break missingId;
      }

      id = R.id.downloadBtnContainer;
      View downloadBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtnContainer == null) {
        break missingId;
      }
      // The include is bound here, between the other lookups, so anything
      // DownloadButtonsBinding.bind throws surfaces before the later views are checked.
      DownloadButtonsBinding binding_downloadBtnContainer = DownloadButtonsBinding.bind(downloadBtnContainer);

      id = R.id.downloadBtnOutsideContainer;
      ConstraintLayout downloadBtnOutsideContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtnOutsideContainer == null) {
        break missingId;
      }

      id = R.id.downloadTextUnderBtn;
      TextView downloadTextUnderBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadTextUnderBtn == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.plusIcon;
      ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.removeFromContinueButton;
      ImageView removeFromContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (removeFromContinueButton == null) {
        break missingId;
      }

      id = R.id.removeFromContinueContainer;
      ConstraintLayout removeFromContinueContainer = ViewBindings.findChildViewById(rootView, id);
      if (removeFromContinueContainer == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shareGroup;
      Group shareGroup = ViewBindings.findChildViewById(rootView, id);
      if (shareGroup == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      // Control reaches this point only when every lookup succeeded. rootView is cast again for
      // the root field, so it is the same object as detailsButtonConstraint.
      return new VideoDetailsButtonsBinding((LinearLayout) rootView, detailsButton,
          detailsButtonConstraint, detailsButtonText, binding_downloadBtnContainer,
          downloadBtnOutsideContainer, downloadTextUnderBtn, imageView14, imageView15, plusIcon,
          removeFromContinueButton, removeFromContinueContainer, shareButton, shareGroup, textView14,
          textView15);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
