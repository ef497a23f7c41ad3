/*
 * Binds the settings_maling_all layout to its ConstraintLayout root and three children: a plain
 * View and two TextViews. The inflate overloads create the tree and defer to bind, which resolves
 * each child id in turn and builds the object through the private constructor, the single path to
 * an instance. Any id absent from the tree aborts bind with an exception naming it, so no instance
 * holds a null view.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class SettingsMalingAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View mailingAllButton;

  @NonNull
  public final TextView mailingAllExplain;

  @NonNull
  public final TextView mailingAllText;

  private SettingsMalingAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull View mailingAllButton, @NonNull TextView mailingAllExplain,
      @NonNull TextView mailingAllText) {
    this.rootView = rootView;
    this.mailingAllButton = mailingAllButton;
    this.mailingAllExplain = mailingAllExplain;
    this.mailingAllText = mailingAllText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMalingAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no container to turn the root's layout_ attributes into
    // LayoutParams, so they are dropped at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMalingAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_maling_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMalingAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mailingAllButton;
      // Lookups run in field order; on a null result the labelled block is left with id still set
      // to the failing id.
      View mailingAllButton = ViewBindings.findChildViewById(rootView, id);
      if (mailingAllButton == null) {
        break missingId;
      }

      id = R.id.mailingAllExplain;
      TextView mailingAllExplain = ViewBindings.findChildViewById(rootView, id);
      if (mailingAllExplain == null) {
        break missingId;
      }

      id = R.id.mailingAllText;
      TextView mailingAllText = ViewBindings.findChildViewById(rootView, id);
      if (mailingAllText == null) {
        break missingId;
      }

      return new SettingsMalingAllBinding((ConstraintLayout) rootView, mailingAllButton,
          mailingAllExplain, mailingAllText);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.renvovia.voyo:id/mailingAllText when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
