/*
 * Binds the settings_parental_restrictions layout to its ConstraintLayout root and five children:
 * one View, one ImageView, one Switch and two TextViews. inflate creates the tree and passes it to
 * bind, which resolves the ids in turn and constructs the binding only when all of them are found;
 * the private constructor has no other caller here. The fields are final and set once, so a
 * binding always points at the views of the single tree it was built from.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class SettingsParentalRestrictionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class with this id is accepted, while the other fields need
   * a matching class.
   */
  @NonNull
  public final View backgroundRestrcition;

  @NonNull
  public final TextView descriptionRestriction;

  @NonNull
  public final ImageView imageRestriction;

  @NonNull
  public final Switch switchRestriction;

  @NonNull
  public final TextView titleRestriction;

  private SettingsParentalRestrictionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundRestrcition, @NonNull TextView descriptionRestriction,
      @NonNull ImageView imageRestriction, @NonNull Switch switchRestriction,
      @NonNull TextView titleRestriction) {
    this.rootView = rootView;
    this.backgroundRestrcition = backgroundRestrcition;
    this.descriptionRestriction = descriptionRestriction;
    this.imageRestriction = imageRestriction;
    this.switchRestriction = switchRestriction;
    this.titleRestriction = titleRestriction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsParentalRestrictionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsParentalRestrictionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends LayoutParams; attaching is left to the next step so bind
    // receives the inflated root rather than the parent, which is what inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.settings_parental_restrictions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsParentalRestrictionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.backgroundRestrcition;
      // Lookups follow field order; each failure exits the labelled block with id naming that
      // child, and later lookups are skipped.
      View backgroundRestrcition = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRestrcition == null) {
        break missingId;
      }

      id = R.id.descriptionRestriction;
      TextView descriptionRestriction = ViewBindings.findChildViewById(rootView, id);
      if (descriptionRestriction == null) {
        break missingId;
      }

      id = R.id.imageRestriction;
      ImageView imageRestriction = ViewBindings.findChildViewById(rootView, id);
      if (imageRestriction == null) {
        break missingId;
      }

      id = R.id.switchRestriction;
      Switch switchRestriction = ViewBindings.findChildViewById(rootView, id);
      if (switchRestriction == null) {
        break missingId;
      }

      id = R.id.titleRestriction;
      TextView titleRestriction = ViewBindings.findChildViewById(rootView, id);
      if (titleRestriction == null) {
        break missingId;
      }

      // rootView must itself be the ConstraintLayout; a different root class throws
      // ClassCastException after all five lookups have succeeded.
      return new SettingsParentalRestrictionsBinding((ConstraintLayout) rootView,
          backgroundRestrcition, descriptionRestriction, imageRestriction, switchRestriction,
          titleRestriction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
