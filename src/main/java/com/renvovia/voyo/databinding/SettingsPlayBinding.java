/*
 * Binds the settings_play layout, whose ConstraintLayout root holds sixteen child views: eight
 * TextViews, four Switches and four plain Views. The inflate overloads build the tree and hand it
 * to bind, which looks up all sixteen ids one after another and only then calls the private
 * constructor, so every public field is non-null on any instance. A tree missing even one id makes
 * bind throw, naming the first absent id in lookup order.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class SettingsPlayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autoContinueTextView;

  @NonNull
  public final TextView autoPlayDescription;

  @NonNull
  public final Switch autoPlaySwitch;

  @NonNull
  public final View autoPlayView;

  @NonNull
  public final TextView dataExplain;

  @NonNull
  public final Switch dataSwitch;

  @NonNull
  public final TextView dataText;

  @NonNull
  public final View dataView;

  @NonNull
  public final TextView qualityExplain;

  @NonNull
  public final Switch qualitySwitch;

  @NonNull
  public final TextView qualityText;

  @NonNull
  public final View qualityView;

  @NonNull
  public final TextView seekThumbnailExplain;

  @NonNull
  public final Switch seekThumbnailSwitch;

  @NonNull
  public final TextView seekThumbnailText;

  @NonNull
  public final View seekThumbnailView;

  /**
   * bind passes all sixteen arguments in lookup order, and same-typed neighbours such as
   * autoContinueTextView and autoPlayDescription are not told apart by the compiler, so any
   * reordering here must be mirrored in bind's call.
   */
  private SettingsPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoContinueTextView, @NonNull TextView autoPlayDescription,
      @NonNull Switch autoPlaySwitch, @NonNull View autoPlayView, @NonNull TextView dataExplain,
      @NonNull Switch dataSwitch, @NonNull TextView dataText, @NonNull View dataView,
      @NonNull TextView qualityExplain, @NonNull Switch qualitySwitch, @NonNull TextView qualityText,
      @NonNull View qualityView, @NonNull TextView seekThumbnailExplain,
      @NonNull Switch seekThumbnailSwitch, @NonNull TextView seekThumbnailText,
      @NonNull View seekThumbnailView) {
    this.rootView = rootView;
    this.autoContinueTextView = autoContinueTextView;
    this.autoPlayDescription = autoPlayDescription;
    this.autoPlaySwitch = autoPlaySwitch;
    this.autoPlayView = autoPlayView;
    this.dataExplain = dataExplain;
    this.dataSwitch = dataSwitch;
    this.dataText = dataText;
    this.dataView = dataView;
    this.qualityExplain = qualityExplain;
    this.qualitySwitch = qualitySwitch;
    this.qualityText = qualityText;
    this.qualityView = qualityView;
    this.seekThumbnailExplain = seekThumbnailExplain;
    this.seekThumbnailSwitch = seekThumbnailSwitch;
    this.seekThumbnailText = seekThumbnailText;
    this.seekThumbnailView = seekThumbnailView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from a container, and false keeps the
    // three-argument form from calling addView on that null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true the inflater would return the parent, and bind
    // needs the inflated root.
    View root = inflater.inflate(R.layout.settings_play, parent, false);
    if (attachToParent) {
      // This branch dereferences parent, so attachToParent true with a null parent throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is the single exit for every lookup failure: a break skips the
    // constructor call and falls through to the throw, while a full pass returns from inside.
    missingId: {
      id = R.id.autoContinueTextView;
      // findChildViewById looks only among rootView's descendants, so an id set on rootView itself
      // is not found.
      TextView autoContinueTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoContinueTextView == null) {
        break missingId;
      }

      id = R.id.autoPlayDescription;
      TextView autoPlayDescription = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayDescription == null) {
        break missingId;
      }

      id = R.id.autoPlaySwitch;
      // The Switch type comes from this variable; a view with this id that is not a Switch throws
      // ClassCastException rather than taking the missing-id path.
      Switch autoPlaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoPlaySwitch == null) {
        break missingId;
      }

      id = R.id.autoPlayView;
      // Typed as plain View, so this lookup accepts any widget class.
      View autoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayView == null) {
        break missingId;
      }

      id = R.id.dataExplain;
      TextView dataExplain = ViewBindings.findChildViewById(rootView, id);
      if (dataExplain == null) {
        break missingId;
      }

      id = R.id.dataSwitch;
      Switch dataSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dataSwitch == null) {
        break missingId;
      }

      id = R.id.dataText;
      TextView dataText = ViewBindings.findChildViewById(rootView, id);
      if (dataText == null) {
        break missingId;
      }

      id = R.id.dataView;
      View dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.qualityExplain;
      TextView qualityExplain = ViewBindings.findChildViewById(rootView, id);
      if (qualityExplain == null) {
        break missingId;
      }

      id = R.id.qualitySwitch;
      Switch qualitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (qualitySwitch == null) {
        break missingId;
      }

      id = R.id.qualityText;
      TextView qualityText = ViewBindings.findChildViewById(rootView, id);
      if (qualityText == null) {
        break missingId;
      }

      id = R.id.qualityView;
      View qualityView = ViewBindings.findChildViewById(rootView, id);
      if (qualityView == null) {
        break missingId;
      }

      id = R.id.seekThumbnailExplain;
      TextView seekThumbnailExplain = ViewBindings.findChildViewById(rootView, id);
      if (seekThumbnailExplain == null) {
        break missingId;
      }

      id = R.id.seekThumbnailSwitch;
      Switch seekThumbnailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (seekThumbnailSwitch == null) {
        break missingId;
      }

      id = R.id.seekThumbnailText;
      TextView seekThumbnailText = ViewBindings.findChildViewById(rootView, id);
      if (seekThumbnailText == null) {
        break missingId;
      }

      id = R.id.seekThumbnailView;
      View seekThumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (seekThumbnailView == null) {
        break missingId;
      }

      // The root cast is checked only after all sixteen lookups, so a tree whose root is not a
      // ConstraintLayout still runs every search before throwing ClassCastException.
      return new SettingsPlayBinding((ConstraintLayout) rootView, autoContinueTextView,
          autoPlayDescription, autoPlaySwitch, autoPlayView, dataExplain, dataSwitch, dataText,
          dataView, qualityExplain, qualitySwitch, qualityText, qualityView, seekThumbnailExplain,
          seekThumbnailSwitch, seekThumbnailText, seekThumbnailView);
    }
    // id holds the last id assigned; if seekThumbnailSwitch is the first absent view, the message
    // ends in com.renvovia.voyo:id/seekThumbnailSwitch even when later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
