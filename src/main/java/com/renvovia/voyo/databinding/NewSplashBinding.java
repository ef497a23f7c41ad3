/*
 * Binding for the new_splash layout, whose root is itself a RecyclerView; there are no child
 * lookups, so bind only checks its argument and casts it.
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

public final class NewSplashBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView newSplashRecycler;

  private NewSplashBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView newSplashRecycler) {
    this.rootView = rootView;
    this.newSplashRecycler = newSplashRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSplashBinding bind(@NonNull View rootView) {
    // Checked here because bind performs no lookup that would otherwise fail on a null root; the
    // message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated or supplied root is not a RecyclerView.
    RecyclerView newSplashRecycler = (RecyclerView) rootView;

    return new NewSplashBinding((RecyclerView) rootView, newSplashRecycler);
  }
}
