/*
 * Holds typed references to the empty_list_warning layout: its ConstraintLayout root, a plain
 * view, an image and a text. bind takes the root itself as emptyListConstraint and looks up the
 * other three children by id, throwing NullPointerException for the first one missing.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class EmptyListWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout emptyListConstraint;

  @NonNull
  public final View emptyListView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView8;

  private EmptyListWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyListConstraint, @NonNull View emptyListView,
      @NonNull ImageView imageView2, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.emptyListConstraint = emptyListConstraint;
    this.emptyListView = emptyListView;
    this.imageView2 = imageView2;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyListWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout root; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.empty_list_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyListWarningBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it at the missing one; for example, with
    // imageView2 absent, textView8 is never searched and the message names imageView2.
    int id;
    missingId: {
      // The root serves as emptyListConstraint instead of being searched for, so this cast throws
      // ClassCastException before any lookup when the root is not a ConstraintLayout.
      ConstraintLayout emptyListConstraint = (ConstraintLayout) rootView;

      id = R.id.emptyListView;
      View emptyListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      return new EmptyListWarningBinding((ConstraintLayout) rootView, emptyListConstraint,
          emptyListView, imageView2, textView8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
