/*
 * Binds profile_square_item, a ConstraintLayout root with five required children: three
 * ImageViews, a nested ConstraintLayout and a TextView, while the root is also exposed as
 * squareItemLayout. inflate builds the tree and passes the root to bind, which resolves children
 * by id in a fixed order and throws a NullPointerException naming the first missing one.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class ProfileSquareItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView check;

  /**
   * Found by id below the root, so unlike squareItemLayout it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout containerProfiles;

  @NonNull
  public final ImageView icEditTool;

  @NonNull
  public final ImageView imageProfile;

  /**
   * Same object as rootView; bind fills it by casting the root, not by lookup.
   */
  @NonNull
  public final ConstraintLayout squareItemLayout;

  @NonNull
  public final TextView titleProfile;

  private ProfileSquareItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check,
      @NonNull ConstraintLayout containerProfiles, @NonNull ImageView icEditTool,
      @NonNull ImageView imageProfile, @NonNull ConstraintLayout squareItemLayout,
      @NonNull TextView titleProfile) {
    this.rootView = rootView;
    this.check = check;
    this.containerProfiles = containerProfiles;
    this.icEditTool = icEditTool;
    this.imageProfile = imageProfile;
    this.squareItemLayout = squareItemLayout;
    this.titleProfile = titleProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSquareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSquareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.profile_square_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSquareItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.containerProfiles;
      ConstraintLayout containerProfiles = ViewBindings.findChildViewById(rootView, id);
      if (containerProfiles == null) {
        break missingId;
      }

      id = R.id.icEditTool;
      ImageView icEditTool = ViewBindings.findChildViewById(rootView, id);
      if (icEditTool == null) {
        break missingId;
      }

      id = R.id.imageProfile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      // This cast sits between the imageProfile and titleProfile lookups, so for a root that is
      // not a ConstraintLayout and lacks titleProfile, ClassCastException is thrown before the
      // missing-id check.
      ConstraintLayout squareItemLayout = (ConstraintLayout) rootView;

      id = R.id.titleProfile;
      TextView titleProfile = ViewBindings.findChildViewById(rootView, id);
      if (titleProfile == null) {
        break missingId;
      }

      return new ProfileSquareItemBinding((ConstraintLayout) rootView, check, containerProfiles,
          icEditTool, imageProfile, squareItemLayout, titleProfile);
    }
    // E.g. for a layout lacking icEditTool, check and containerProfiles are found, id becomes
    // R.id.icEditTool, that lookup returns null, and the message gives that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
