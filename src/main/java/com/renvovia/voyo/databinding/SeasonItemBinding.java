/*
 * Wraps the season_item layout in a typed holder for its ConstraintLayout root, a background View,
 * a check ImageView and a TextView. bind looks up the three children in that order and returns a
 * filled binding, or throws a NullPointerException naming the first one missing. The inflate
 * overloads only create the tree and feed it to bind.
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

public final class SeasonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as plain View, so any widget type in the layout satisfies the lookup.
   */
  @NonNull
  public final View seasonBgView;

  @NonNull
  public final ImageView seasonCheck;

  @NonNull
  public final TextView seasonText;

  private SeasonItemBinding(@NonNull ConstraintLayout rootView, @NonNull View seasonBgView,
      @NonNull ImageView seasonCheck, @NonNull TextView seasonText) {
    this.rootView = rootView;
    this.seasonBgView = seasonBgView;
    this.seasonCheck = seasonCheck;
    this.seasonText = seasonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.season_item, parent, false);
    if (attachToParent) {
      // Done after inflating so bind gets the layout root rather than the parent; requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.seasonBgView;
      View seasonBgView = ViewBindings.findChildViewById(rootView, id);
      if (seasonBgView == null) {
        break missingId;
      }

      id = R.id.seasonCheck;
      ImageView seasonCheck = ViewBindings.findChildViewById(rootView, id);
      if (seasonCheck == null) {
        break missingId;
      }

      id = R.id.seasonText;
      TextView seasonText = ViewBindings.findChildViewById(rootView, id);
      if (seasonText == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, or the cast throws ClassCastException.
      return new SeasonItemBinding((ConstraintLayout) rootView, seasonBgView, seasonCheck,
          seasonText);
    }
    // Only the first absent child is reported, for example seasonBgView when both it and
    // seasonText are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
