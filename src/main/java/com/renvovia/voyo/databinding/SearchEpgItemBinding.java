/*
 * Wraps the search_epg_item layout in a typed holder for its ConstraintLayout root, an image, two
 * text views, a second image and an epgSearchConstraint field. bind looks up four children in
 * order and takes epgSearchConstraint from the root itself, so that field and getRoot return the
 * same object. A missing child stops bind with a NullPointerException naming it.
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

public final class SearchEpgItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView epgItemImage;

  @NonNull
  public final TextView epgItemSubtitle;

  @NonNull
  public final TextView epgItemTitle;

  /**
   * Same object as rootView, set in bind by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout epgSearchConstraint;

  @NonNull
  public final ImageView watchbackMore;

  private SearchEpgItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView epgItemImage,
      @NonNull TextView epgItemSubtitle, @NonNull TextView epgItemTitle,
      @NonNull ConstraintLayout epgSearchConstraint, @NonNull ImageView watchbackMore) {
    this.rootView = rootView;
    this.epgItemImage = epgItemImage;
    this.epgItemSubtitle = epgItemSubtitle;
    this.epgItemTitle = epgItemTitle;
    this.epgSearchConstraint = epgSearchConstraint;
    this.watchbackMore = watchbackMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEpgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEpgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_epg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEpgItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.epgItemImage;
      ImageView epgItemImage = ViewBindings.findChildViewById(rootView, id);
      if (epgItemImage == null) {
        break missingId;
      }

      id = R.id.epgItemSubtitle;
      TextView epgItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (epgItemSubtitle == null) {
        break missingId;
      }

      id = R.id.epgItemTitle;
      TextView epgItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (epgItemTitle == null) {
        break missingId;
      }

      // No lookup and no null check here, so id keeps epgItemTitle's value, but no break can occur
      // before the next assignment.
      ConstraintLayout epgSearchConstraint = (ConstraintLayout) rootView;

      id = R.id.watchbackMore;
      ImageView watchbackMore = ViewBindings.findChildViewById(rootView, id);
      if (watchbackMore == null) {
        break missingId;
      }

      // The same root fills both rootView and epgSearchConstraint; a root that is not a
      // ConstraintLayout would already have failed at the cast above.
      return new SearchEpgItemBinding((ConstraintLayout) rootView, epgItemImage, epgItemSubtitle,
          epgItemTitle, epgSearchConstraint, watchbackMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
