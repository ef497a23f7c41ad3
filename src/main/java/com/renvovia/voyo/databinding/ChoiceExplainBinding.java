/*
 * Wraps choice_explain, a ConstraintLayout root holding one TextView exposed as textView39.
 * inflate builds the view tree and bind confirms the TextView is present before creating the
 * holder.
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

public final class ChoiceExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView39;

  /**
   * Private, so every instance comes from bind with a non-null textView39.
   */
  private ChoiceExplainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView39) {
    this.rootView = rootView;
    this.textView39 = textView39;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated layout root is returned rather than the parent, and a
    // parent can still set its layout params. A true attachToParent requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.choice_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceExplainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The search runs over views below rootView; a root that itself had this ID would not count.
      TextView textView39 = ViewBindings.findChildViewById(rootView, R.id.textView39);
      if (textView39 == null) {
        id = R.id.textView39;
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ChoiceExplainBinding((ConstraintLayout) rootView, textView39);
    }
    // id can only be R.id.textView39 here, the one view checked; it is expanded to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
