/*
 * Binds custom_snackbar_with_link, a RelativeLayout root holding a CardView, an ImageButton and a
 * TextView under the snackbarLink IDs. bind checks the three in that order and throws on the first
 * one missing. inflate builds the view tree and delegates to bind. Its IDs differ from those
 * CustomSnackbarViewBinding looks up, so neither class can bind the other's layout.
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

public final class CustomSnackbarWithLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A descendant looked up by ID, separate from the RelativeLayout root returned by getRoot().
   */
  @NonNull
  public final CardView snackbarLinkCardView;

  @NonNull
  public final ImageButton snackbarLinkImage;

  @NonNull
  public final TextView snackbarLinkText;

  /**
   * Private, so instances are made only by bind once all three lookups succeed.
   */
  private CustomSnackbarWithLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView snackbarLinkCardView, @NonNull ImageButton snackbarLinkImage,
      @NonNull TextView snackbarLinkText) {
    this.rootView = rootView;
    this.snackbarLinkCardView = snackbarLinkCardView;
    this.snackbarLinkImage = snackbarLinkImage;
    this.snackbarLinkText = snackbarLinkText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnackbarWithLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSnackbarWithLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value while a parent
    // can still set layout params. A true attachToParent then calls addView on the parent, which
    // must be non-null.
    View root = inflater.inflate(R.layout.custom_snackbar_with_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackbarWithLinkBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Each failing lookup stores its own ID before breaking. For example, if only
      // snackbarLinkText is absent, the two earlier lookups pass and id ends up as
      // R.id.snackbarLinkText.
      CardView snackbarLinkCardView = ViewBindings.findChildViewById(rootView, R.id.snackbarLinkCardView);
      if (snackbarLinkCardView == null) {
        id = R.id.snackbarLinkCardView;
        break missingId;
      }

      ImageButton snackbarLinkImage = ViewBindings.findChildViewById(rootView, R.id.snackbarLinkImage);
      if (snackbarLinkImage == null) {
        id = R.id.snackbarLinkImage;
        break missingId;
      }

      TextView snackbarLinkText = ViewBindings.findChildViewById(rootView, R.id.snackbarLinkText);
      if (snackbarLinkText == null) {
        id = R.id.snackbarLinkText;
        break missingId;
      }

      // All three children exist at this point; the cast still throws ClassCastException if the
      // root is not a RelativeLayout.
      return new CustomSnackbarWithLinkBinding((RelativeLayout) rootView, snackbarLinkCardView,
          snackbarLinkImage, snackbarLinkText);
    }
    // id is definitely assigned on every break path; getResourceName expands it so the exception
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
