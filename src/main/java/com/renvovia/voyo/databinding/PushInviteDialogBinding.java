/*
 * Wraps the push_invite_dialog layout in a typed holder for its ConstraintLayout root, two
 * buttons, two text views and a plain View. Inflating goes through bind, which looks up the five
 * children in a fixed order. It either returns a fully filled instance or throws a
 * NullPointerException naming the first child it could not find.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class PushInviteDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button agreeButton;

  @NonNull
  public final Button denyButton;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * Typed as plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View view14;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private PushInviteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button agreeButton, @NonNull Button denyButton, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull View view14) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.denyButton = denyButton;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.view14 = view14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushInviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushInviteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens below so the returned view is
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.push_invite_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushInviteDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // Order matters only for error reporting: if both agreeButton and textView8 are absent, the
      // exception names agreeButton.
      id = R.id.agreeButton;
      Button agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.denyButton;
      Button denyButton = ViewBindings.findChildViewById(rootView, id);
      if (denyButton == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException before any
      // instance exists.
      return new PushInviteDialogBinding((ConstraintLayout) rootView, agreeButton, denyButton,
          textView7, textView8, view14);
    }
    // id was last set by the failed lookup, because each assignment comes just before its null
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
