/*
 * Binds color_tag_item, a ConstraintLayout root holding a TextView label and a plain View tile.
 * bind looks up the text first and then the tile, and throws naming the first one missing. inflate
 * creates the layout and passes it to bind.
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

public final class ColorTagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView colorText;

  /**
   * Typed as a plain View, so only View-level methods such as setting a background are available
   * without a cast.
   */
  @NonNull
  public final View colorTile;

  private ColorTagItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView colorText,
      @NonNull View colorTile) {
    this.rootView = rootView;
    this.colorText = colorText;
    this.colorTile = colorTile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view while still letting a parent
    // provide layout params. Attaching then happens only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.color_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorTagItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // colorText is checked before colorTile, so if both are absent the exception names
      // colorText.
      TextView colorText = ViewBindings.findChildViewById(rootView, R.id.colorText);
      if (colorText == null) {
        id = R.id.colorText;
        break missingId;
      }

      View colorTile = ViewBindings.findChildViewById(rootView, R.id.colorTile);
      if (colorTile == null) {
        id = R.id.colorTile;
        break missingId;
      }

      // Both lookups returned non-null; the root cast throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      return new ColorTagItemBinding((ConstraintLayout) rootView, colorText, colorTile);
    }
    // Reached only by a break, which leaves id set to the first missing ID; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
