/*
 * Binds the settings_parental layout to a ConstraintLayout root and five children: three
 * TextViews, a View and an EditText. Both inflate overloads create the tree and delegate to bind,
 * which looks up the five ids in order and calls the private constructor only after all are found,
 * so the public fields are never null. A layout lacking any id makes bind throw with that id's
 * resource name instead of returning.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class SettingsParentalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView forgotPinText;

  @NonNull
  public final View forgotPinView;

  @NonNull
  public final EditText parentalPinEdit;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  /**
   * textView27 and textView28 share a type and sit next to each other, so swapping them in bind's
   * call would compile and bind each field to the other's view.
   */
  private SettingsParentalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView forgotPinText, @NonNull View forgotPinView,
      @NonNull EditText parentalPinEdit, @NonNull TextView textView27,
      @NonNull TextView textView28) {
    this.rootView = rootView;
    this.forgotPinText = forgotPinText;
    this.forgotPinView = forgotPinView;
    this.parentalPinEdit = parentalPinEdit;
    this.textView27 = textView27;
    this.textView28 = textView28;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsParentalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsParentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_parental, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly; the
      // inflater itself was told not to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsParentalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.forgotPinText;
      TextView forgotPinText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPinText == null) {
        break missingId;
      }

      id = R.id.forgotPinView;
      View forgotPinView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPinView == null) {
        break missingId;
      }

      id = R.id.parentalPinEdit;
      // The EditText type comes from this variable, so a view with this id that is not an EditText
      // fails with ClassCastException, not through the missing-id path.
      EditText parentalPinEdit = ViewBindings.findChildViewById(rootView, id);
      if (parentalPinEdit == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      return new SettingsParentalBinding((ConstraintLayout) rootView, forgotPinText, forgotPinView,
          parentalPinEdit, textView27, textView28);
    }
    // id still holds the last id tried, so for a tree without textView28 the message ends in
    // com.renvovia.voyo:id/textView28.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
