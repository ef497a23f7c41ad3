/*
 * Wraps the inflated multiple_streams_dialog layout, exposing the title TextView and RecyclerView
 * found inside it plus the root ConstraintLayout twice, as getRoot and as trailerLayout. inflate
 * delegates to bind, which throws a NullPointerException naming the first required child it cannot
 * find.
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

public final class MultipleStreamsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleDialogTextView;

  @NonNull
  public final ConstraintLayout trailerLayout;

  @NonNull
  public final RecyclerView trailerRecyclerView;

  private MultipleStreamsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleDialogTextView, @NonNull ConstraintLayout trailerLayout,
      @NonNull RecyclerView trailerRecyclerView) {
    this.rootView = rootView;
    this.titleDialogTextView = titleDialogTextView;
    this.trailerLayout = trailerLayout;
    this.trailerRecyclerView = trailerRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleStreamsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleStreamsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can use its layout params; attaching is done below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.multiple_streams_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleStreamsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.titleDialogTextView;
      TextView titleDialogTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleDialogTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a ConstraintLayout; because it runs
      // before the trailerRecyclerView lookup, a wrong root type with that child missing reports
      // the cast error, not the missing id.
      ConstraintLayout trailerLayout = (ConstraintLayout) rootView;

      id = R.id.trailerRecyclerView;
      RecyclerView trailerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trailerRecyclerView == null) {
        break missingId;
      }

      return new MultipleStreamsDialogBinding((ConstraintLayout) rootView, titleDialogTextView,
          trailerLayout, trailerRecyclerView);
    }
    // Reached only through a break, when id holds the last id looked up; a layout without the
    // list, for instance, puts the resource name of trailerRecyclerView in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
