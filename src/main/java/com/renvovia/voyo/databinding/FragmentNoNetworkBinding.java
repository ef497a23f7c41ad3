/*
 * Holds typed references to the views of the fragment_no_network layout: an account letter, a
 * title bar, info panel texts and icons, two clickable-looking text views and a logo. inflate
 * builds the tree from the layout and passes it to bind, which checks thirteen child ids before
 * calling the private constructor. A ConstraintLayout root is required and is kept both as the
 * private root and as qweLayout. Fields are final and set once, so a binding describes one
 * inflated tree for its whole life.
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

public final class FragmentNoNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountLetter;

  @NonNull
  public final View accountNoNetwork;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View backView;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final TextView infoFirstText;

  @NonNull
  public final View infoRectangle;

  @NonNull
  public final TextView infoSecondText;

  @NonNull
  public final TextView infoTryAgainButton;

  @NonNull
  public final ImageView infoWifiIcon;

  @NonNull
  public final ImageView noNetworkLogo;

  @NonNull
  public final TextView openDownloadBtn;

  @NonNull
  public final View petkaTitleBar;

  /**
   * Refers to the root itself; bind fills it by casting rootView, not by searching children.
   */
  @NonNull
  public final ConstraintLayout qweLayout;

  private FragmentNoNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountLetter, @NonNull View accountNoNetwork, @NonNull ImageView backIcon,
      @NonNull View backView, @NonNull ImageView imageView16, @NonNull TextView infoFirstText,
      @NonNull View infoRectangle, @NonNull TextView infoSecondText,
      @NonNull TextView infoTryAgainButton, @NonNull ImageView infoWifiIcon,
      @NonNull ImageView noNetworkLogo, @NonNull TextView openDownloadBtn,
      @NonNull View petkaTitleBar, @NonNull ConstraintLayout qweLayout) {
    this.rootView = rootView;
    this.accountLetter = accountLetter;
    this.accountNoNetwork = accountNoNetwork;
    this.backIcon = backIcon;
    this.backView = backView;
    this.imageView16 = imageView16;
    this.infoFirstText = infoFirstText;
    this.infoRectangle = infoRectangle;
    this.infoSecondText = infoSecondText;
    this.infoTryAgainButton = infoTryAgainButton;
    this.infoWifiIcon = infoWifiIcon;
    this.noNetworkLogo = noNetworkLogo;
    this.openDownloadBtn = openDownloadBtn;
    this.petkaTitleBar = petkaTitleBar;
    this.qweLayout = qweLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to the constructor, the same instance as qweLayout.
    return rootView;
  }

  @NonNull
  public static FragmentNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching; the caller adds the returned
    // root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so bind always receives the layout root itself. With true,
    // inflate would return parent instead, and the casts in bind would target the wrong view.
    // Attaching afterwards therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoNetworkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: every missing view exits here via break with id set to the id just searched,
    // which skips the return and reaches the throw.
    missingId: {
      id = R.id.accountLetter;
      // findChildViewById looks below rootView, and the result is cast to the declared type. A
      // view with this id but another class therefore causes ClassCastException rather than the
      // missing-view error.
      TextView accountLetter = ViewBindings.findChildViewById(rootView, id);
      if (accountLetter == null) {
        break missingId;
      }

      id = R.id.accountNoNetwork;
      View accountNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (accountNoNetwork == null) {
        break missingId;
      }

      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.backView;
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.infoFirstText;
      TextView infoFirstText = ViewBindings.findChildViewById(rootView, id);
      if (infoFirstText == null) {
        break missingId;
      }

      id = R.id.infoRectangle;
      View infoRectangle = ViewBindings.findChildViewById(rootView, id);
      if (infoRectangle == null) {
        break missingId;
      }

      id = R.id.infoSecondText;
      TextView infoSecondText = ViewBindings.findChildViewById(rootView, id);
      if (infoSecondText == null) {
        break missingId;
      }

      id = R.id.infoTryAgainButton;
      TextView infoTryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (infoTryAgainButton == null) {
        break missingId;
      }

      id = R.id.infoWifiIcon;
      ImageView infoWifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoWifiIcon == null) {
        break missingId;
      }

      id = R.id.noNetworkLogo;
      ImageView noNetworkLogo = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkLogo == null) {
        break missingId;
      }

      id = R.id.openDownloadBtn;
      TextView openDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (openDownloadBtn == null) {
        break missingId;
      }

      id = R.id.petkaTitleBar;
      View petkaTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (petkaTitleBar == null) {
        break missingId;
      }

      // Placed after the last lookup, this cast fails with ClassCastException if the root is not a
      // ConstraintLayout, and it is reached only once all thirteen children were found.
      ConstraintLayout qweLayout = (ConstraintLayout) rootView;

      return new FragmentNoNetworkBinding((ConstraintLayout) rootView, accountLetter,
          accountNoNetwork, backIcon, backView, imageView16, infoFirstText, infoRectangle,
          infoSecondText, infoTryAgainButton, infoWifiIcon, noNetworkLogo, openDownloadBtn,
          petkaTitleBar, qweLayout);
    }
    // getResourceName turns the numeric id into a readable name, such as package:id/infoWifiIcon
    // when that lookup failed, so the message points at the layout view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
