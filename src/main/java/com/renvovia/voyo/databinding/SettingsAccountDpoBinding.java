/*
 * Holds typed references to the settings_account_dpo layout: its root ConstraintLayout, a
 * ComposeView, two TextViews and a plain View. The inflate overloads create the view tree and hand
 * it to bind. bind resolves the four children by id and wraps them, with the root, in a binding
 * whose fields never change. A missing child makes bind throw, naming that child's resource.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class SettingsAccountDpoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView dpoExplanationCompose;

  @NonNull
  public final TextView dpoText;

  @NonNull
  public final TextView dpoTextView;

  @NonNull
  public final View emailView;

  private SettingsAccountDpoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView dpoExplanationCompose, @NonNull TextView dpoText,
      @NonNull TextView dpoTextView, @NonNull View emailView) {
    this.rootView = rootView;
    this.dpoExplanationCompose = dpoExplanationCompose;
    this.dpoText = dpoText;
    this.dpoTextView = dpoTextView;
    this.emailView = emailView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAccountDpoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAccountDpoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while the false flag defers
    // attaching to the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_account_dpo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAccountDpoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // For example, if dpoExplanationCompose and dpoText exist but dpoTextView does not, id still
    // holds R.id.dpoTextView when the break runs, so the exception names that view and emailView
    // is never looked up.
    missingId: {
      id = R.id.dpoExplanationCompose;
      ComposeView dpoExplanationCompose = ViewBindings.findChildViewById(rootView, id);
      if (dpoExplanationCompose == null) {
        break missingId;
      }

      id = R.id.dpoText;
      TextView dpoText = ViewBindings.findChildViewById(rootView, id);
      if (dpoText == null) {
        break missingId;
      }

      id = R.id.dpoTextView;
      TextView dpoTextView = ViewBindings.findChildViewById(rootView, id);
      if (dpoTextView == null) {
        break missingId;
      }

      id = R.id.emailView;
      View emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      return new SettingsAccountDpoBinding((ConstraintLayout) rootView, dpoExplanationCompose,
          dpoText, dpoTextView, emailView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
