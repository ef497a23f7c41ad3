/*
 * Wraps the watchback_recycler layout, whose top-level element is itself the RecyclerView, so
 * rootView and watchbackRecycler hold the same object. inflate builds the view and calls bind,
 * which does no ID lookup and only checks and casts the root.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvovia.voyo.R;

public final class WatchbackRecyclerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView watchbackRecycler;

  private WatchbackRecyclerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView watchbackRecycler) {
    this.rootView = rootView;
    this.watchbackRecycler = watchbackRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchbackRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchbackRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.watchback_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchbackRecyclerBinding bind(@NonNull View rootView) {
    // A null root gives a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView; the same reference is passed
    // twice below.
    RecyclerView watchbackRecycler = (RecyclerView) rootView;

    return new WatchbackRecyclerBinding((RecyclerView) rootView, watchbackRecycler);
  }
}
