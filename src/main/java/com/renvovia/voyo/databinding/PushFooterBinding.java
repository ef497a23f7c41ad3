/*
 * Wraps the push_footer layout in a typed holder for its LinearLayout root and four child views.
 * Both inflate overloads end in bind, which checks every required child and casts the root, so a
 * built instance never has a missing field. A layout lacking a child fails in bind with a
 * NullPointerException naming that child's resource.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

/**
 * Built only through bind, because the constructor is private; all view fields are final and set
 * once.
 */
public final class PushFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView extraFooterInfo;

  @NonNull
  public final ImageView openImage;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final TextView titleFooter;

  private PushFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView extraFooterInfo,
      @NonNull ImageView openImage, @NonNull Button subscribeButton,
      @NonNull TextView titleFooter) {
    this.rootView = rootView;
    this.extraFooterInfo = extraFooterInfo;
    this.openImage = openImage;
    this.subscribeButton = subscribeButton;
    this.titleFooter = titleFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root, not the parent,
    // which is what bind must receive; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.push_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.extra_footer_info;
      TextView extraFooterInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraFooterInfo == null) {
        break missingId;
      }

      id = R.id.openImage;
      ImageView openImage = ViewBindings.findChildViewById(rootView, id);
      if (openImage == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.titleFooter;
      TextView titleFooter = ViewBindings.findChildViewById(rootView, id);
      if (titleFooter == null) {
        break missingId;
      }

      return new PushFooterBinding((LinearLayout) rootView, extraFooterInfo, openImage,
          subscribeButton, titleFooter);
    }
    // Reached only through a break, so id holds the lookup that returned null; getResourceName
    // gives a name in package:type/entry form, such as com.renvovia.voyo:id/openImage, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
