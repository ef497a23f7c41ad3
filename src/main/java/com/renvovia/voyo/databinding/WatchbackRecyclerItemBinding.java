/*
 * Binds the watchback_recycler_item layout, a ConstraintLayout root holding nine required
 * children: two plain Views, a LinearLayout, a ComposeView, two ImageViews and three TextViews.
 * inflate builds the tree and hands its root to bind. bind finds each child by ID in a fixed
 * order, then either builds the holder with all of them or throws NullPointerException naming the
 * first ID it could not find. The holder only stores references and exposes the root through
 * getRoot.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class WatchbackRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so any view class with the clockView ID satisfies bind.
   */
  @NonNull
  public final View clockView;

  @NonNull
  public final LinearLayout endIconLayout;

  /**
   * A ComposeView hosts Jetpack Compose content inside this view tree; bind only locates it and
   * sets no content on it.
   */
  @NonNull
  public final ComposeView liveCircleCompose;

  @NonNull
  public final View watchbackDetails;

  @NonNull
  public final ImageView watchbackImage;

  @NonNull
  public final ImageView watchbackMore;

  @NonNull
  public final TextView watchbackTime;

  @NonNull
  public final TextView watchbackTitle;

  @NonNull
  public final TextView watchbackType;

  private WatchbackRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clockView, @NonNull LinearLayout endIconLayout,
      @NonNull ComposeView liveCircleCompose, @NonNull View watchbackDetails,
      @NonNull ImageView watchbackImage, @NonNull ImageView watchbackMore,
      @NonNull TextView watchbackTime, @NonNull TextView watchbackTitle,
      @NonNull TextView watchbackType) {
    this.rootView = rootView;
    this.clockView = clockView;
    this.endIconLayout = endIconLayout;
    this.liveCircleCompose = liveCircleCompose;
    this.watchbackDetails = watchbackDetails;
    this.watchbackImage = watchbackImage;
    this.watchbackMore = watchbackMore;
    this.watchbackTime = watchbackTime;
    this.watchbackTitle = watchbackTitle;
    this.watchbackType = watchbackType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchbackRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchbackRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.watchback_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchbackRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, clockView through watchbackType. For example, if watchbackImage
    // and watchbackTitle are both missing, id is left at watchbackImage and only that name appears
    // in the message.
    missingId: {
      id = R.id.clockView;
      View clockView = ViewBindings.findChildViewById(rootView, id);
      if (clockView == null) {
        break missingId;
      }

      id = R.id.endIconLayout;
      LinearLayout endIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (endIconLayout == null) {
        break missingId;
      }

      id = R.id.liveCircleCompose;
      // findChildViewById returns whatever type the variable asks for through an unchecked generic
      // cast. A view of another class under this ID therefore shows up as a ClassCastException at
      // this assignment, not as a missing view.
      ComposeView liveCircleCompose = ViewBindings.findChildViewById(rootView, id);
      if (liveCircleCompose == null) {
        break missingId;
      }

      id = R.id.watchbackDetails;
      View watchbackDetails = ViewBindings.findChildViewById(rootView, id);
      if (watchbackDetails == null) {
        break missingId;
      }

      id = R.id.watchbackImage;
      ImageView watchbackImage = ViewBindings.findChildViewById(rootView, id);
      if (watchbackImage == null) {
        break missingId;
      }

      id = R.id.watchbackMore;
      ImageView watchbackMore = ViewBindings.findChildViewById(rootView, id);
      if (watchbackMore == null) {
        break missingId;
      }

      id = R.id.watchbackTime;
      TextView watchbackTime = ViewBindings.findChildViewById(rootView, id);
      if (watchbackTime == null) {
        break missingId;
      }

      id = R.id.watchbackTitle;
      TextView watchbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (watchbackTitle == null) {
        break missingId;
      }

      id = R.id.watchbackType;
      TextView watchbackType = ViewBindings.findChildViewById(rootView, id);
      if (watchbackType == null) {
        break missingId;
      }

      // ClassCastException if the root element is not a ConstraintLayout.
      return new WatchbackRecyclerItemBinding((ConstraintLayout) rootView, clockView,
          endIconLayout, liveCircleCompose, watchbackDetails, watchbackImage, watchbackMore,
          watchbackTime, watchbackTitle, watchbackType);
    }
    // Resolves the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
