/*
 * Binds the lucky button item layout, exposing a ScrollingImageView background, a Button and the
 * root ConstraintLayout. inflate passes the new tree to bind. bind looks up the two children by ID
 * and reuses the root as luckyLayout, then builds the binding. If either child is missing, it
 * throws with the resource name of that ID.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;
import com.renvovia.voyo.views.ScrollingImageView;

public final class LuckyButtonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollingImageView luckyBackground;

  @NonNull
  public final Button luckyBtn;

  @NonNull
  public final ConstraintLayout luckyLayout;

  private LuckyButtonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollingImageView luckyBackground, @NonNull Button luckyBtn,
      @NonNull ConstraintLayout luckyLayout) {
    this.rootView = rootView;
    this.luckyBackground = luckyBackground;
    this.luckyBtn = luckyBtn;
    this.luckyLayout = luckyLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. A parent is required when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.lucky_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyButtonItemBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // A missing child breaks out of this block to the exception; the return inside runs only when
    // both lookups succeed.
    missingId: {
      id = R.id.luckyBackground;
      ScrollingImageView luckyBackground = ViewBindings.findChildViewById(rootView, id);
      if (luckyBackground == null) {
        break missingId;
      }

      id = R.id.luckyBtn;
      Button luckyBtn = ViewBindings.findChildViewById(rootView, id);
      if (luckyBtn == null) {
        break missingId;
      }

      // luckyLayout is the root itself rather than a looked-up child, so it cannot be missing. It
      // is the same object that getRoot() returns.
      ConstraintLayout luckyLayout = (ConstraintLayout) rootView;

      return new LuckyButtonItemBinding((ConstraintLayout) rootView, luckyBackground, luckyBtn,
          luckyLayout);
    }
    // Reached only by a break, so id holds either the luckyBackground or the luckyBtn ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
