/*
 * Binds the live carousel layout, exposing a gradient view, a counter and title text view and a
 * RecyclerView along with the root. inflate builds the tree and hands it to bind, which resolves
 * each child by ID and throws with the name of the first missing one. The root ConstraintLayout is
 * held twice, as the private rootView and the public liveConstraint, and both refer to the same
 * object.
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

public final class LiveCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View liveBgGradient;

  @NonNull
  public final ConstraintLayout liveConstraint;

  @NonNull
  public final TextView liveCounter;

  @NonNull
  public final RecyclerView liveRecycler;

  @NonNull
  public final TextView liveTitleText;

  private LiveCarouselBinding(@NonNull ConstraintLayout rootView, @NonNull View liveBgGradient,
      @NonNull ConstraintLayout liveConstraint, @NonNull TextView liveCounter,
      @NonNull RecyclerView liveRecycler, @NonNull TextView liveTitleText) {
    this.rootView = rootView;
    this.liveBgGradient = liveBgGradient;
    this.liveConstraint = liveConstraint;
    this.liveCounter = liveCounter;
    this.liveRecycler = liveRecycler;
    this.liveTitleText = liveTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller decides later where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root and not the parent. The
    // optional attach happens next, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCarouselBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Every failed lookup leaves this labeled block early; only a complete set of views reaches
    // the return inside it.
    missingId: {
      id = R.id.liveBgGradient;
      View liveBgGradient = ViewBindings.findChildViewById(rootView, id);
      if (liveBgGradient == null) {
        break missingId;
      }

      // liveConstraint is the root itself, so it needs no lookup and cannot be missing, and id
      // keeps its previous value. The cast throws ClassCastException if the root is some other
      // view type.
      ConstraintLayout liveConstraint = (ConstraintLayout) rootView;

      id = R.id.liveCounter;
      TextView liveCounter = ViewBindings.findChildViewById(rootView, id);
      if (liveCounter == null) {
        break missingId;
      }

      id = R.id.liveRecycler;
      RecyclerView liveRecycler = ViewBindings.findChildViewById(rootView, id);
      if (liveRecycler == null) {
        break missingId;
      }

      id = R.id.liveTitleText;
      TextView liveTitleText = ViewBindings.findChildViewById(rootView, id);
      if (liveTitleText == null) {
        break missingId;
      }

      // rootView and liveConstraint receive the same cast object, so getRoot() and liveConstraint
      // are interchangeable.
      return new LiveCarouselBinding((ConstraintLayout) rootView, liveBgGradient, liveConstraint,
          liveCounter, liveRecycler, liveTitleText);
    }
    // id still holds the ID whose lookup failed. getResourceName expands it to the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
