/*
 * Binds the watchback_dates_item layout: a ConstraintLayout root with a View channelDayView and
 * two TextViews, watchbackDate and watchbackDay. bind looks up the three children by ID and reuses
 * the root as watchbackDateItem. It passes the root and the four references to the constructor. On
 * a missing child it throws NullPointerException with that ID's name.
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

public final class WatchbackDatesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View channelDayView;

  @NonNull
  public final TextView watchbackDate;

  /**
   * Same object as rootView. It is taken from the root directly because findChildViewById only
   * searches the root's children and their subtrees, never the root itself.
   */
  @NonNull
  public final ConstraintLayout watchbackDateItem;

  @NonNull
  public final TextView watchbackDay;

  private WatchbackDatesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View channelDayView, @NonNull TextView watchbackDate,
      @NonNull ConstraintLayout watchbackDateItem, @NonNull TextView watchbackDay) {
    this.rootView = rootView;
    this.channelDayView = channelDayView;
    this.watchbackDate = watchbackDate;
    this.watchbackDateItem = watchbackDateItem;
    this.watchbackDay = watchbackDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchbackDatesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchbackDatesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent and attaching happens below; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.watchback_dates_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchbackDatesItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run channelDayView, watchbackDate, then watchbackDay; the first null result leaves
    // the block with its ID in id.
    missingId: {
      id = R.id.channelDayView;
      View channelDayView = ViewBindings.findChildViewById(rootView, id);
      if (channelDayView == null) {
        break missingId;
      }

      id = R.id.watchbackDate;
      TextView watchbackDate = ViewBindings.findChildViewById(rootView, id);
      if (watchbackDate == null) {
        break missingId;
      }

      // The root layout itself is the date item
      ConstraintLayout watchbackDateItem = (ConstraintLayout) rootView;

      // The root cast above has already run, so a root that is not a ConstraintLayout fails with
      // ClassCastException before watchbackDay is looked up.
      id = R.id.watchbackDay;
      TextView watchbackDay = ViewBindings.findChildViewById(rootView, id);
      if (watchbackDay == null) {
        break missingId;
      }

      return new WatchbackDatesItemBinding((ConstraintLayout) rootView, channelDayView,
          watchbackDate, watchbackDateItem, watchbackDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
