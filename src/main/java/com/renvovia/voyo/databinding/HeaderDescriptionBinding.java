/*
 * Binds the header_description layout, a LinearLayout that mixes plain views with five included
 * sub-layouts. The plain views are a Compose host, a table, a summary container and a play button.
 * Each included sub-layout is exposed as its own nested binding rather than as a raw view. inflate
 * inflates the layout and calls bind, which finds each child by id. For an included layout, bind
 * passes the found view straight to that layout's binding bind, so nested lookups run partway
 * through this method. A missing child here throws NullPointerException naming it, while a missing
 * view inside an included layout fails in the nested bind.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renvovia.voyo.R;

public final class HeaderDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a binding for the included buttons layout, so its own fields reach the views inside
   * that include.
   */
  @NonNull
  public final VideoDetailsButtonsBinding buttonsLayout;

  /**
   * This view hosts Compose UI inside this view-based hierarchy.
   */
  @NonNull
  public final ComposeView contentTagsComposeView;

  @NonNull
  public final VideoDetailsProgressBinding progressLayout;

  @NonNull
  public final TableLayout propertiesTableLayout;

  @NonNull
  public final LinearLayout propertySummaryContainer;

  /**
   * This binding is built by InfoQuoteBinding.bind, so the view found under quoteLayout must
   * itself be a ConstraintLayout with infoQuoteImage and infoQuoteText below it.
   */
  @NonNull
  public final InfoQuoteBinding quoteLayout;

  @NonNull
  public final MaterialButton startPlayBtn;

  @NonNull
  public final VideoDetailsSummaryBinding summaryLayout;

  @NonNull
  public final TitleSubtitleDescriptionLayoutBinding titleSubLayout;

  /**
   * The constructor is private; bind supplies nested bindings, not raw views, for the five
   * included layouts.
   */
  private HeaderDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull VideoDetailsButtonsBinding buttonsLayout,
      @NonNull ComposeView contentTagsComposeView,
      @NonNull VideoDetailsProgressBinding progressLayout,
      @NonNull TableLayout propertiesTableLayout, @NonNull LinearLayout propertySummaryContainer,
      @NonNull InfoQuoteBinding quoteLayout, @NonNull MaterialButton startPlayBtn,
      @NonNull VideoDetailsSummaryBinding summaryLayout,
      @NonNull TitleSubtitleDescriptionLayoutBinding titleSubLayout) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.contentTagsComposeView = contentTagsComposeView;
    this.progressLayout = progressLayout;
    this.propertiesTableLayout = propertiesTableLayout;
    this.propertySummaryContainer = propertySummaryContainer;
    this.quoteLayout = quoteLayout;
    this.startPlayBtn = startPlayBtn;
    this.summaryLayout = summaryLayout;
    this.titleSubLayout = titleSubLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params without attaching; with attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.header_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break reports the first missing direct child; nested
    // binds report their own missing ids.
    missingId: {
      id = R.id.buttonsLayout;
      // This is typed as plain View because it serves only as the root handed to the nested
      // binding's bind.
      View buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, before later lookups. A view missing inside the buttons
      // include is therefore reported by that bind ahead of any missing sibling further down this
      // method.
      VideoDetailsButtonsBinding binding_buttonsLayout = VideoDetailsButtonsBinding.bind(buttonsLayout);

      id = R.id.contentTagsComposeView;
      ComposeView contentTagsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (contentTagsComposeView == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // The progress include is bound here, so its internal checks run between the Compose view
      // and table lookups.
      VideoDetailsProgressBinding binding_progressLayout = VideoDetailsProgressBinding.bind(progressLayout);

      id = R.id.propertiesTableLayout;
      TableLayout propertiesTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (propertiesTableLayout == null) {
        break missingId;
      }

      id = R.id.propertySummaryContainer;
      LinearLayout propertySummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (propertySummaryContainer == null) {
        break missingId;
      }

      id = R.id.quoteLayout;
      View quoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (quoteLayout == null) {
        break missingId;
      }
      // InfoQuoteBinding.bind casts this view to ConstraintLayout, so a quoteLayout include with
      // another root type throws ClassCastException here.
      InfoQuoteBinding binding_quoteLayout = InfoQuoteBinding.bind(quoteLayout);

      id = R.id.startPlayBtn;
      MaterialButton startPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (startPlayBtn == null) {
        break missingId;
      }

      id = R.id.summaryLayout;
      View summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }
      VideoDetailsSummaryBinding binding_summaryLayout = VideoDetailsSummaryBinding.bind(summaryLayout);

      id = R.id.titleSubLayout;
      View titleSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleSubLayout == null) {
        break missingId;
      }
      TitleSubtitleDescriptionLayoutBinding binding_titleSubLayout = TitleSubtitleDescriptionLayoutBinding.bind(titleSubLayout);

      // The root is cast only after all children and nested bindings succeed, so a
      // non-LinearLayout root surfaces as ClassCastException last.
      return new HeaderDescriptionBinding((LinearLayout) rootView, binding_buttonsLayout,
          contentTagsComposeView, binding_progressLayout, propertiesTableLayout,
          propertySummaryContainer, binding_quoteLayout, startPlayBtn, binding_summaryLayout,
          binding_titleSubLayout);
    }
    // For example, if the titleSubLayout include is absent, every earlier step succeeds and the
    // message ends with package:id/titleSubLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
