/*
 * Binds the tv_programs_carousel layout, pairing a RecyclerView with its title text inside a
 * ConstraintLayout root. inflate creates the layout and bind collects both children. bind throws
 * with the missing view's resource name if either child is absent, so callers can use both fields
 * without null checks.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class TvProgramsCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under this id must be a RecyclerView or a subclass of it; any other type fails the
   * cast when bind assigns it.
   */
  @NonNull
  public final RecyclerView tvProgramsRecycler;

  @NonNull
  public final TextView tvProgramsTitle;

  private TvProgramsCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView tvProgramsRecycler, @NonNull TextView tvProgramsTitle) {
    this.rootView = rootView;
    this.tvProgramsRecycler = tvProgramsRecycler;
    this.tvProgramsTitle = tvProgramsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvProgramsCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvProgramsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens explicitly below, so bind
    // always gets the carousel root, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.tv_programs_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvProgramsCarouselBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The recycler is checked first, so a layout missing both views reports tvProgramsRecycler.
      id = R.id.tvProgramsRecycler;
      RecyclerView tvProgramsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramsRecycler == null) {
        break missingId;
      }

      id = R.id.tvProgramsTitle;
      TextView tvProgramsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramsTitle == null) {
        break missingId;
      }

      return new TvProgramsCarouselBinding((ConstraintLayout) rootView, tvProgramsRecycler,
          tvProgramsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
