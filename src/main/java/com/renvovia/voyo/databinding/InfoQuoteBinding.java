/*
 * Binds the info_quote layout, a ConstraintLayout with an image and a text view, exposed as
 * infoQuoteImage and infoQuoteText. Callers get an instance from inflate, or from bind on an
 * existing view. HeaderDescriptionBinding.bind calls bind on the view it finds under quoteLayout.
 * bind finds both children in order and throws NullPointerException naming the first missing one.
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

public final class InfoQuoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoQuoteImage;

  @NonNull
  public final TextView infoQuoteText;

  /**
   * The constructor is private so that only bind, after both null checks, creates instances.
   */
  private InfoQuoteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView infoQuoteImage,
      @NonNull TextView infoQuoteText) {
    this.rootView = rootView;
    this.infoQuoteImage = infoQuoteImage;
    this.infoQuoteText = infoQuoteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent provides layout params without attaching; attaching is done by addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.info_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoQuoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id being searched, so if only the text is missing, the message names
    // infoQuoteText.
    missingId: {
      id = R.id.infoQuoteImage;
      ImageView infoQuoteImage = ViewBindings.findChildViewById(rootView, id);
      if (infoQuoteImage == null) {
        break missingId;
      }

      id = R.id.infoQuoteText;
      TextView infoQuoteText = ViewBindings.findChildViewById(rootView, id);
      if (infoQuoteText == null) {
        break missingId;
      }

      // When called from HeaderDescriptionBinding, rootView is the view found under quoteLayout,
      // so that view must be a ConstraintLayout or this cast throws ClassCastException.
      return new InfoQuoteBinding((ConstraintLayout) rootView, infoQuoteImage, infoQuoteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
