/*
 * Binds the table_properties_item layout, whose root is a TableRow holding propertiesText and
 * propertiesTitle. Both inflate methods build the row and delegate to bind, which finds the two
 * text views and stores them with the root in final fields. A missing view ends in a
 * NullPointerException that names it.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class TablePropertiesItemBinding implements ViewBinding {
  /**
   * Typed as TableRow because bind casts the root to it, so callers of getRoot need no cast of
   * their own.
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView propertiesText;

  @NonNull
  public final TextView propertiesTitle;

  private TablePropertiesItemBinding(@NonNull TableRow rootView, @NonNull TextView propertiesText,
      @NonNull TextView propertiesTitle) {
    this.rootView = rootView;
    this.propertiesText = propertiesText;
    this.propertiesTitle = propertiesTitle;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TablePropertiesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablePropertiesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater takes the row's layout parameters from it. The row is attached
    // only by the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.table_properties_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablePropertiesItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.propertiesText;
      TextView propertiesText = ViewBindings.findChildViewById(rootView, id);
      if (propertiesText == null) {
        break missingId;
      }

      id = R.id.propertiesTitle;
      TextView propertiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (propertiesTitle == null) {
        break missingId;
      }

      return new TablePropertiesItemBinding((TableRow) rootView, propertiesText, propertiesTitle);
    }
    // id holds whichever of the two ids failed, for example R.id.propertiesTitle when only that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
