/*
 * Binds the fragment_pdf layout, a ConstraintLayout holding a ViewPager2 pager and an ImageButton,
 * and gives callers those two views plus the root. inflate builds the tree and passes it to bind,
 * which finds both children and throws if either is absent.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renvovia.voyo.R;

public final class FragmentPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pdfViewPager;

  @NonNull
  public final ImageButton savePdfBtn;

  private FragmentPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 pdfViewPager, @NonNull ImageButton savePdfBtn) {
    this.rootView = rootView;
    this.pdfViewPager = pdfViewPager;
    this.savePdfBtn = savePdfBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is the layout root that bind casts. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // pdfViewPager is checked before savePdfBtn, so if both are missing the error names
    // pdfViewPager.
    missingId: {
      id = R.id.pdfViewPager;
      ViewPager2 pdfViewPager = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewPager == null) {
        break missingId;
      }

      id = R.id.savePdfBtn;
      ImageButton savePdfBtn = ViewBindings.findChildViewById(rootView, id);
      if (savePdfBtn == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, and it throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentPdfBinding((ConstraintLayout) rootView, pdfViewPager, savePdfBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
