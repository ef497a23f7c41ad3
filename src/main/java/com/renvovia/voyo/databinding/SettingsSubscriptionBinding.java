/*
 * Holds typed references to the views of the settings_subscription layout, so callers can reach
 * them without their own id lookups. Either inflate overload builds the layout and hands its root
 * to bind. bind finds thirteen required descendants in a fixed order and passes them with the root
 * to the private constructor. If any lookup returns null, bind throws instead of returning a
 * partial object, so every public field of an instance is non-null and never changes afterwards.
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

/**
 * The constructor is private, so instances come only from bind, which both inflate overloads call.
 */
public final class SettingsSubscriptionBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives to that type; exposed
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final View pricesView;

  /**
   * Looked up as a ConstraintLayout, so a view of another type under this id fails the cast when
   * bind assigns it.
   */
  @NonNull
  public final ConstraintLayout subTypeView;

  @NonNull
  public final TextView subscriptionExplanation;

  @NonNull
  public final TextView subscriptionStatus;

  @NonNull
  public final TextView subscriptionText;

  @NonNull
  public final TextView subscriptionType;

  @NonNull
  public final View subscriptionView;

  @NonNull
  public final View termsView;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView23;

  private SettingsSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView12, @NonNull ImageView imageView13, @NonNull View pricesView,
      @NonNull ConstraintLayout subTypeView, @NonNull TextView subscriptionExplanation,
      @NonNull TextView subscriptionStatus, @NonNull TextView subscriptionText,
      @NonNull TextView subscriptionType, @NonNull View subscriptionView, @NonNull View termsView,
      @NonNull TextView textView19, @NonNull TextView textView21, @NonNull TextView textView23) {
    this.rootView = rootView;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.pricesView = pricesView;
    this.subTypeView = subTypeView;
    this.subscriptionExplanation = subscriptionExplanation;
    this.subscriptionStatus = subscriptionStatus;
    this.subscriptionText = subscriptionText;
    this.subscriptionType = subscriptionType;
    this.subscriptionView = subscriptionView;
    this.termsView = termsView;
    this.textView19 = textView19;
    this.textView21 = textView21;
    this.textView23 = textView23;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached, and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attaching
    // is done by hand below: inflating with attach set to true would return the parent, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.settings_subscription, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static SettingsSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup jumps past the return to the error path below; the return is reached only
    // when all thirteen lookups succeed.
    missingId: {
      // When several views are absent, only the first one in this sequence is reported.
      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.pricesView;
      View pricesView = ViewBindings.findChildViewById(rootView, id);
      if (pricesView == null) {
        break missingId;
      }

      id = R.id.subTypeView;
      ConstraintLayout subTypeView = ViewBindings.findChildViewById(rootView, id);
      if (subTypeView == null) {
        break missingId;
      }

      id = R.id.subscriptionExplanation;
      TextView subscriptionExplanation = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionExplanation == null) {
        break missingId;
      }

      id = R.id.subscriptionStatus;
      TextView subscriptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStatus == null) {
        break missingId;
      }

      id = R.id.subscriptionText;
      TextView subscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionText == null) {
        break missingId;
      }

      id = R.id.subscriptionType;
      TextView subscriptionType = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionType == null) {
        break missingId;
      }

      id = R.id.subscriptionView;
      View subscriptionView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionView == null) {
        break missingId;
      }

      id = R.id.termsView;
      View termsView = ViewBindings.findChildViewById(rootView, id);
      if (termsView == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even though all
      // lookups passed.
      return new SettingsSubscriptionBinding((ConstraintLayout) rootView, imageView12, imageView13,
          pricesView, subTypeView, subscriptionExplanation, subscriptionStatus, subscriptionText,
          subscriptionType, subscriptionView, termsView, textView19, textView21, textView23);
    }
    // id still holds the value set just before the failing check. For example, if
    // subscriptionStatus is absent, id is R.id.subscriptionStatus and the message ends with its
    // full name in package:id/subscriptionStatus form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
