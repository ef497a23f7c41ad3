/*
 * Wraps the seasons_item layout in a typed holder for its ConstraintLayout root, an info
 * ImageButton, a TextView and seasonContainerBtn. bind takes seasonContainerBtn from the root
 * itself and looks up the other two children in order. It returns a filled binding or throws a
 * NullPointerException naming the first missing one.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class SeasonsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so listeners or state set on it apply to the whole item.
   */
  @NonNull
  public final ConstraintLayout seasonContainerBtn;

  @NonNull
  public final ImageButton seasonInfoBtn;

  @NonNull
  public final TextView seasonText;

  private SeasonsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout seasonContainerBtn, @NonNull ImageButton seasonInfoBtn,
      @NonNull TextView seasonText) {
    this.rootView = rootView;
    this.seasonContainerBtn = seasonContainerBtn;
    this.seasonInfoBtn = seasonInfoBtn;
    this.seasonText = seasonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the layout root reaches bind; attachToParent true needs a
    // non-null parent below.
    View root = inflater.inflate(R.layout.seasons_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // A cast with no lookup, so it is never null, and id stays unassigned until the next step,
      // which comes before any break.
      ConstraintLayout seasonContainerBtn = (ConstraintLayout) rootView;

      id = R.id.seasonInfoBtn;
      ImageButton seasonInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (seasonInfoBtn == null) {
        break missingId;
      }

      id = R.id.seasonText;
      TextView seasonText = ViewBindings.findChildViewById(rootView, id);
      if (seasonText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout would already have thrown ClassCastException at the
      // first cast in the block.
      return new SeasonsItemBinding((ConstraintLayout) rootView, seasonContainerBtn, seasonInfoBtn,
          seasonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
