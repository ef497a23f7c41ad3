/*
 * Binds custom_snackbar_view, a RelativeLayout root holding a CardView, an ImageButton and a
 * TextView. bind looks the three up in that order and throws on the first one missing, naming its
 * ID. inflate creates the layout and then delegates to bind. CustomSnackbarWithLinkBinding follows
 * the same shape with its own IDs.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class CustomSnackbarViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by ID below the root, so the RelativeLayout root and this CardView are separate views.
   */
  @NonNull
  public final CardView snackbarCardView;

  @NonNull
  public final ImageButton snackbarImage;

  @NonNull
  public final TextView snackbarText;

  /**
   * Private; only bind creates instances, after all three children were found.
   */
  private CustomSnackbarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView snackbarCardView, @NonNull ImageButton snackbarImage,
      @NonNull TextView snackbarText) {
    this.rootView = rootView;
    this.snackbarCardView = snackbarCardView;
    this.snackbarImage = snackbarImage;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnackbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSnackbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, not the parent, while a parent can still
    // provide layout params. addView below runs only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_snackbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackbarViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which ID is reported. For example, with both snackbarImage and
      // snackbarText absent, the message names snackbarImage.
      CardView snackbarCardView = ViewBindings.findChildViewById(rootView, R.id.snackbarCardView);
      if (snackbarCardView == null) {
        id = R.id.snackbarCardView;
        break missingId;
      }

      ImageButton snackbarImage = ViewBindings.findChildViewById(rootView, R.id.snackbarImage);
      if (snackbarImage == null) {
        id = R.id.snackbarImage;
        break missingId;
      }

      TextView snackbarText = ViewBindings.findChildViewById(rootView, R.id.snackbarText);
      if (snackbarText == null) {
        id = R.id.snackbarText;
        break missingId;
      }

      // The root must be a RelativeLayout; another root type throws ClassCastException here, even
      // though every child was found.
      return new CustomSnackbarViewBinding((RelativeLayout) rootView, snackbarCardView,
          snackbarImage, snackbarText);
    }
    // Only reachable through a break, so id holds the first missing ID, shown in full
    // resource-name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
