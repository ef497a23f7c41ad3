/*
 * Binds the item_page layout, whose root is a NestedScrollableHost containing one PhotoView,
 * exposed as pdfImage. inflate builds the layout and calls bind. bind requires the PhotoView under
 * id pdf_image and throws NullPointerException naming that id if it is absent.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.renvovia.voyo.R;
import com.renvovia.voyo.modules.pdfviewer.NestedScrollableHost;

public final class ItemPageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableHost rootView;

  @NonNull
  public final PhotoView pdfImage;

  /**
   * The constructor is private so that only bind, after finding pdfImage, creates instances.
   */
  private ItemPageBinding(@NonNull NestedScrollableHost rootView, @NonNull PhotoView pdfImage) {
    this.rootView = rootView;
    this.pdfImage = pdfImage;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.item_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The resource id is pdf_image, while the field is named pdfImage; this lookup is what maps
      // one to the other.
      id = R.id.pdf_image;
      PhotoView pdfImage = ViewBindings.findChildViewById(rootView, id);
      if (pdfImage == null) {
        break missingId;
      }

      // The root must be a NestedScrollableHost; any other root type throws ClassCastException
      // here, after the PhotoView was found.
      return new ItemPageBinding((NestedScrollableHost) rootView, pdfImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
