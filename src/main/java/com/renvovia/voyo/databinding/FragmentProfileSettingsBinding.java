/*
 * Holds typed references to the views of the fragment_profile_settings layout, so callers reach
 * each one without repeated lookups. Both inflate overloads build the view tree and hand its root
 * to bind, which can also be used on a tree inflated elsewhere. bind resolves each required child
 * by id in a fixed order and stops at the first one missing; otherwise it passes all of them to
 * the private constructor, so every public field of a built instance is non-null. The root must be
 * a LinearLayout, and that one object is exposed both through getRoot and as
 * profileSettingsFragmentLayout.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class FragmentProfileSettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addProfile;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View backView;

  @NonNull
  public final TextView deviceIdText;

  @NonNull
  public final ImageView downloadsArrow;

  @NonNull
  public final ImageView downloadsIcon;

  @NonNull
  public final TextView downloadsText;

  @NonNull
  public final View downloadsView;

  @NonNull
  public final Button editProfiles;

  @NonNull
  public final ImageView helpArrow;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final View helpView;

  @NonNull
  public final RecyclerView profileRecyclerSettings;

  @NonNull
  public final LinearLayout profileSettingsContainer;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout profileSettingsFragmentLayout;

  @NonNull
  public final Button profilesTryAgainButton;

  @NonNull
  public final ProgressBar progressBarProfiles;

  @NonNull
  public final ImageView settingsArrow;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final ScrollView settingsScroll;

  @NonNull
  public final TextView settingsText;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final View settingsView;

  @NonNull
  public final TextView signOutText;

  @NonNull
  public final View signView;

  @NonNull
  public final View titleView;

  @NonNull
  public final TextView versionText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores them as given.
   */
  private FragmentProfileSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button addProfile,
      @NonNull ImageView backIcon, @NonNull View backView, @NonNull TextView deviceIdText,
      @NonNull ImageView downloadsArrow, @NonNull ImageView downloadsIcon,
      @NonNull TextView downloadsText, @NonNull View downloadsView, @NonNull Button editProfiles,
      @NonNull ImageView helpArrow, @NonNull ImageView helpIcon, @NonNull TextView helpText,
      @NonNull View helpView, @NonNull RecyclerView profileRecyclerSettings,
      @NonNull LinearLayout profileSettingsContainer,
      @NonNull LinearLayout profileSettingsFragmentLayout, @NonNull Button profilesTryAgainButton,
      @NonNull ProgressBar progressBarProfiles, @NonNull ImageView settingsArrow,
      @NonNull ImageView settingsIcon, @NonNull ScrollView settingsScroll,
      @NonNull TextView settingsText, @NonNull TextView settingsTitle, @NonNull View settingsView,
      @NonNull TextView signOutText, @NonNull View signView, @NonNull View titleView,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.addProfile = addProfile;
    this.backIcon = backIcon;
    this.backView = backView;
    this.deviceIdText = deviceIdText;
    this.downloadsArrow = downloadsArrow;
    this.downloadsIcon = downloadsIcon;
    this.downloadsText = downloadsText;
    this.downloadsView = downloadsView;
    this.editProfiles = editProfiles;
    this.helpArrow = helpArrow;
    this.helpIcon = helpIcon;
    this.helpText = helpText;
    this.helpView = helpView;
    this.profileRecyclerSettings = profileRecyclerSettings;
    this.profileSettingsContainer = profileSettingsContainer;
    this.profileSettingsFragmentLayout = profileSettingsFragmentLayout;
    this.profilesTryAgainButton = profilesTryAgainButton;
    this.progressBarProfiles = progressBarProfiles;
    this.settingsArrow = settingsArrow;
    this.settingsIcon = settingsIcon;
    this.settingsScroll = settingsScroll;
    this.settingsText = settingsText;
    this.settingsTitle = settingsTitle;
    this.settingsView = settingsView;
    this.signOutText = signOutText;
    this.signView = signView;
    this.titleView = titleView;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root element have no parent
   * to be resolved against and the view is not attached anywhere; the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the returned view is the layout's own root rather than the parent;
    // the parent is still given so the root's layout params are created for that parent type.
    View root = inflater.inflate(R.layout.fragment_profile_settings, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Each step writes its id into id before searching, so when a check fails and breaks out, id
    // still names that view. For example, if backIcon and versionText are both absent, the lookups
    // stop at backIcon and only backIcon is reported.
    missingId: {
      id = R.id.addProfile;
      // findChildViewById searches below rootView, and its result is cast to the declared type on
      // assignment, so a view with this id but of another class throws ClassCastException rather
      // than breaking out.
      Button addProfile = ViewBindings.findChildViewById(rootView, id);
      if (addProfile == null) {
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

      id = R.id.deviceIdText;
      TextView deviceIdText = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdText == null) {
        break missingId;
      }

      id = R.id.downloadsArrow;
      ImageView downloadsArrow = ViewBindings.findChildViewById(rootView, id);
      if (downloadsArrow == null) {
        break missingId;
      }

      id = R.id.downloadsIcon;
      ImageView downloadsIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadsIcon == null) {
        break missingId;
      }

      id = R.id.downloadsText;
      TextView downloadsText = ViewBindings.findChildViewById(rootView, id);
      if (downloadsText == null) {
        break missingId;
      }

      id = R.id.downloadsView;
      View downloadsView = ViewBindings.findChildViewById(rootView, id);
      if (downloadsView == null) {
        break missingId;
      }

      id = R.id.editProfiles;
      Button editProfiles = ViewBindings.findChildViewById(rootView, id);
      if (editProfiles == null) {
        break missingId;
      }

      id = R.id.helpArrow;
      ImageView helpArrow = ViewBindings.findChildViewById(rootView, id);
      if (helpArrow == null) {
        break missingId;
      }

      id = R.id.helpIcon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.helpText;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.helpView;
      View helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.profileRecyclerSettings;
      RecyclerView profileRecyclerSettings = ViewBindings.findChildViewById(rootView, id);
      if (profileRecyclerSettings == null) {
        break missingId;
      }

      id = R.id.profileSettingsContainer;
      LinearLayout profileSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsContainer == null) {
        break missingId;
      }

      // The root fills this slot with no id check; a root that is not a LinearLayout throws
      // ClassCastException here, which happens only if the fifteen lookups above all succeeded.
      LinearLayout profileSettingsFragmentLayout = (LinearLayout) rootView;

      id = R.id.profilesTryAgainButton;
      Button profilesTryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (profilesTryAgainButton == null) {
        break missingId;
      }

      id = R.id.progressBarProfiles;
      ProgressBar progressBarProfiles = ViewBindings.findChildViewById(rootView, id);
      if (progressBarProfiles == null) {
        break missingId;
      }

      id = R.id.settingsArrow;
      ImageView settingsArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingsArrow == null) {
        break missingId;
      }

      id = R.id.settingsIcon;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.settingsScroll;
      ScrollView settingsScroll = ViewBindings.findChildViewById(rootView, id);
      if (settingsScroll == null) {
        break missingId;
      }

      id = R.id.settingsText;
      TextView settingsText = ViewBindings.findChildViewById(rootView, id);
      if (settingsText == null) {
        break missingId;
      }

      id = R.id.settingsTitle;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.settingsView;
      View settingsView = ViewBindings.findChildViewById(rootView, id);
      if (settingsView == null) {
        break missingId;
      }

      id = R.id.signOutText;
      TextView signOutText = ViewBindings.findChildViewById(rootView, id);
      if (signOutText == null) {
        break missingId;
      }

      id = R.id.signView;
      View signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      id = R.id.titleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the root cast repeats the one above and cannot
      // fail at this point.
      return new FragmentProfileSettingsBinding((LinearLayout) rootView, addProfile, backIcon,
          backView, deviceIdText, downloadsArrow, downloadsIcon, downloadsText, downloadsView,
          editProfiles, helpArrow, helpIcon, helpText, helpView, profileRecyclerSettings,
          profileSettingsContainer, profileSettingsFragmentLayout, profilesTryAgainButton,
          progressBarProfiles, settingsArrow, settingsIcon, settingsScroll, settingsText,
          settingsTitle, settingsView, signOutText, signView, titleView, versionText);
    }
    // Reached only through a break; getResourceName turns the numeric id back into its full name,
    // in the form package:id/entry, so the message identifies the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore surfaces as NullPointerException, whose message ends with that
    // resource name, for example one ending in id/backIcon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
