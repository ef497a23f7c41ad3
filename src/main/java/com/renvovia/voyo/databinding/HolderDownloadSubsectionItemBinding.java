/*
 * Binds the holder_download_subsection_item layout, a LinearLayout root with one TextView, exposed
 * as subSectionText. inflate builds the layout and calls bind. bind requires the text view and
 * throws NullPointerException naming its id if it is absent.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class HolderDownloadSubsectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subSectionText;

  /**
   * The constructor is private so that only bind, after finding subSectionText, creates instances.
   */
  private HolderDownloadSubsectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subSectionText) {
    this.rootView = rootView;
    this.subSectionText = subSectionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDownloadSubsectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDownloadSubsectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.holder_download_subsection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDownloadSubsectionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The no-data item layout uses the same id name, but this lookup searches only under this
    // rootView, so it finds this layout's view.
    missingId: {
      id = R.id.subSectionText;
      TextView subSectionText = ViewBindings.findChildViewById(rootView, id);
      if (subSectionText == null) {
        break missingId;
      }

      // The cast follows the lookup, so a non-LinearLayout root fails with ClassCastException
      // rather than the missing-view error.
      return new HolderDownloadSubsectionItemBinding((LinearLayout) rootView, subSectionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
