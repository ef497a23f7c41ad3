/*
 * Binds the activity_push layout, rooted at a CoordinatorLayout, to three required children: a
 * back ImageButton, a LinearLayout and a NestedScrollView. Either inflate overload builds the tree
 * and calls bind, which looks the children up in that order and throws a NullPointerException
 * naming the first missing ID.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class ActivityPushBinding implements ViewBinding {
  /**
   * Typed CoordinatorLayout, unlike the ConstraintLayout roots of the other bindings, because bind
   * casts the root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backButtonPush;

  @NonNull
  public final LinearLayout pushLinear;

  @NonNull
  public final NestedScrollView scrollViewLayout;

  private ActivityPushBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backButtonPush, @NonNull LinearLayout pushLinear,
      @NonNull NestedScrollView scrollViewLayout) {
    this.rootView = rootView;
    this.backButtonPush = backButtonPush;
    this.pushLinear = pushLinear;
    this.scrollViewLayout = scrollViewLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added to parent only when requested; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out here with id still holding its ID, so later lookups and the
    // constructor are skipped.
    missingId: {
      id = R.id.backButtonPush;
      ImageButton backButtonPush = ViewBindings.findChildViewById(rootView, id);
      if (backButtonPush == null) {
        break missingId;
      }

      id = R.id.pushLinear;
      LinearLayout pushLinear = ViewBindings.findChildViewById(rootView, id);
      if (pushLinear == null) {
        break missingId;
      }

      id = R.id.scrollViewLayout;
      NestedScrollView scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLayout == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed; a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      return new ActivityPushBinding((CoordinatorLayout) rootView, backButtonPush, pushLinear,
          scrollViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
