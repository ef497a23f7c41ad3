/*
 * Binds the petka_header_item layout, a LinearLayout root containing a SwitchCompat, a
 * RecyclerView and an ImageView, each required. inflate builds the tree and passes its root to
 * bind, which looks each child up by id and throws a NullPointerException naming the first one not
 * found; getRoot then returns the LinearLayout.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class PetkaHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat backgroundSwitch;

  @NonNull
  public final RecyclerView classRecycler;

  @NonNull
  public final ImageView petkaLogo;

  /**
   * Private, so every instance comes from bind with all three children already resolved.
   */
  private PetkaHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat backgroundSwitch, @NonNull RecyclerView classRecycler,
      @NonNull ImageView petkaLogo) {
    this.rootView = rootView;
    this.backgroundSwitch = backgroundSwitch;
    this.classRecycler = classRecycler;
    this.petkaLogo = petkaLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetkaHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetkaHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied for layout params only; the add happens below and needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.petka_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetkaHeaderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order backgroundSwitch, classRecycler, petkaLogo, and each sets id first
    // so the failure path can report which one was missing.
    missingId: {
      id = R.id.backgroundSwitch;
      SwitchCompat backgroundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSwitch == null) {
        break missingId;
      }

      id = R.id.classRecycler;
      RecyclerView classRecycler = ViewBindings.findChildViewById(rootView, id);
      if (classRecycler == null) {
        break missingId;
      }

      id = R.id.petkaLogo;
      ImageView petkaLogo = ViewBindings.findChildViewById(rootView, id);
      if (petkaLogo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout.
      return new PetkaHeaderItemBinding((LinearLayout) rootView, backgroundSwitch, classRecycler,
          petkaLogo);
    }
    // For instance, a header without petkaLogo leaves id at R.id.petkaLogo, and getResourceName
    // turns it into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
