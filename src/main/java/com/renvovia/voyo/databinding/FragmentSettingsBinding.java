/*
 * Holds typed references to a fixed set of views from the settings layout, so callers can reach
 * them without repeated findViewById calls. A caller gets an instance either from inflate, which
 * creates the layout and passes its root to bind, or by calling bind directly on a root it already
 * has. bind looks up each required child by ID in a fixed order and builds the object only once
 * every lookup has succeeded. The first ID not found makes it throw, with that ID's name in the
 * message. Every field is final and points into the one view tree whose root getRoot returns, so
 * an instance has no state that changes after construction.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

/**
 * The class exposes only final fields and a private constructor, so the only ways to get an
 * instance are inflate and bind.
 */
@SuppressWarnings("unused")
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the root for both fields, so this is
   * the same object as settingsLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each row prefix (account, analytics, devices, help, mailing, notifications, parental, play,
   * subscription) has an arrow ImageView, an icon ImageView, a TextView and a plain View. bind
   * finds every one of them by ID below the root.
   */
  @NonNull
  public final ImageView accountArrow;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final TextView accountText;

  /**
   * Typed only as View, so callers get just the View API through this field. Casting it to a
   * widget class depends on what the layout actually declares.
   */
  @NonNull
  public final View accountView;

  @NonNull
  public final ImageView analyticsArrow;

  @NonNull
  public final ImageView analyticsIcon;

  @NonNull
  public final TextView analyticsText;

  @NonNull
  public final View analyticsView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View backView;

  @NonNull
  public final ImageView counterIcon;

  /**
   * A standalone TextView with no arrow, icon or row View beside it, unlike the prefixed rows
   * around it.
   */
  @NonNull
  public final TextView deviceIdText;

  @NonNull
  public final ImageView devicesArrow;

  @NonNull
  public final ImageView devicesIcon;

  @NonNull
  public final TextView devicesText;

  @NonNull
  public final View devicesView;

  @NonNull
  public final ImageView helpArrow;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final View helpView;

  @NonNull
  public final ImageView iconBell;

  @NonNull
  public final ImageView mailingArrow;

  @NonNull
  public final ImageView mailingIcon;

  @NonNull
  public final TextView mailingText;

  @NonNull
  public final View mailingView;

  @NonNull
  public final ImageView notificationsArrow;

  @NonNull
  public final ImageView notificationsIcon;

  @NonNull
  public final TextView notificationsText;

  @NonNull
  public final View notificationsView;

  @NonNull
  public final ImageView parentalArrow;

  @NonNull
  public final ImageView parentalIcon;

  @NonNull
  public final TextView parentalText;

  @NonNull
  public final View parentalView;

  @NonNull
  public final ImageView playArrow;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView playText;

  @NonNull
  public final View playView;

  @NonNull
  public final ImageView remindersArrow;

  /**
   * The reminders row has a TextView counter and no icon field of its own. counterIcon and
   * iconBell are separate ImageViews, each found by its own ID.
   */
  @NonNull
  public final TextView remindersCounter;

  @NonNull
  public final TextView remindersText;

  @NonNull
  public final View remindersView;

  /**
   * Not found by ID. bind takes the root itself as this value, so it is the same object as
   * rootView and can never be one of the root's descendants.
   */
  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final ScrollView settingsScroll;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final TextView signOutText;

  @NonNull
  public final View signView;

  @NonNull
  public final ImageView subscriptionArrow;

  @NonNull
  public final ImageView subscriptionIcon;

  @NonNull
  public final TextView subscriptionText;

  @NonNull
  public final View subscriptionView;

  @NonNull
  public final View titleView;

  @NonNull
  public final TextView versionText;

  /**
   * Private, so only bind can build an instance, and it does so only after every lookup has
   * returned a view. The constructor stores its arguments as given and checks nothing itself, so
   * the non-null promise on each field depends entirely on bind.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView accountArrow,
      @NonNull ImageView accountIcon, @NonNull TextView accountText, @NonNull View accountView,
      @NonNull ImageView analyticsArrow, @NonNull ImageView analyticsIcon,
      @NonNull TextView analyticsText, @NonNull View analyticsView, @NonNull ImageView backIcon,
      @NonNull View backView, @NonNull ImageView counterIcon, @NonNull TextView deviceIdText,
      @NonNull ImageView devicesArrow, @NonNull ImageView devicesIcon,
      @NonNull TextView devicesText, @NonNull View devicesView, @NonNull ImageView helpArrow,
      @NonNull ImageView helpIcon, @NonNull TextView helpText, @NonNull View helpView,
      @NonNull ImageView iconBell, @NonNull ImageView mailingArrow,
      @NonNull ImageView mailingIcon, @NonNull TextView mailingText, @NonNull View mailingView,
      @NonNull ImageView notificationsArrow, @NonNull ImageView notificationsIcon,
      @NonNull TextView notificationsText, @NonNull View notificationsView,
      @NonNull ImageView parentalArrow, @NonNull ImageView parentalIcon,
      @NonNull TextView parentalText, @NonNull View parentalView, @NonNull ImageView playArrow,
      @NonNull ImageView playIcon, @NonNull TextView playText, @NonNull View playView,
      @NonNull ImageView remindersArrow, @NonNull TextView remindersCounter,
      @NonNull TextView remindersText, @NonNull View remindersView,
      @NonNull LinearLayout settingsLayout, @NonNull ScrollView settingsScroll,
      @NonNull TextView settingsTitle, @NonNull TextView signOutText, @NonNull View signView,
      @NonNull ImageView subscriptionArrow, @NonNull ImageView subscriptionIcon,
      @NonNull TextView subscriptionText, @NonNull View subscriptionView,
      @NonNull View titleView, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.accountArrow = accountArrow;
    this.accountIcon = accountIcon;
    this.accountText = accountText;
    this.accountView = accountView;
    this.analyticsArrow = analyticsArrow;
    this.analyticsIcon = analyticsIcon;
    this.analyticsText = analyticsText;
    this.analyticsView = analyticsView;
    this.backIcon = backIcon;
    this.backView = backView;
    this.counterIcon = counterIcon;
    this.deviceIdText = deviceIdText;
    this.devicesArrow = devicesArrow;
    this.devicesIcon = devicesIcon;
    this.devicesText = devicesText;
    this.devicesView = devicesView;
    this.helpArrow = helpArrow;
    this.helpIcon = helpIcon;
    this.helpText = helpText;
    this.helpView = helpView;
    this.iconBell = iconBell;
    this.mailingArrow = mailingArrow;
    this.mailingIcon = mailingIcon;
    this.mailingText = mailingText;
    this.mailingView = mailingView;
    this.notificationsArrow = notificationsArrow;
    this.notificationsIcon = notificationsIcon;
    this.notificationsText = notificationsText;
    this.notificationsView = notificationsView;
    this.parentalArrow = parentalArrow;
    this.parentalIcon = parentalIcon;
    this.parentalText = parentalText;
    this.parentalView = parentalView;
    this.playArrow = playArrow;
    this.playIcon = playIcon;
    this.playText = playText;
    this.playView = playView;
    this.remindersArrow = remindersArrow;
    this.remindersCounter = remindersCounter;
    this.remindersText = remindersText;
    this.remindersView = remindersView;
    this.settingsLayout = settingsLayout;
    this.settingsScroll = settingsScroll;
    this.settingsTitle = settingsTitle;
    this.signOutText = signOutText;
    this.signView = signView;
    this.subscriptionArrow = subscriptionArrow;
    this.subscriptionIcon = subscriptionIcon;
    this.subscriptionText = subscriptionText;
    this.subscriptionView = subscriptionView;
    this.titleView = titleView;
    this.versionText = versionText;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout through a covariant override, so callers
   * can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form with no parent. The root gets no layout parameters from a parent and is
   * not attached to any hierarchy, so the caller must add it somewhere.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_settings and binds the result. The inflater is always told not to attach, so
   * parent only supplies layout parameters for the root. Attaching, when requested, is done
   * separately by addView, and after that bind runs on the same root either way.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here. With a
    // null parent, only false is a valid value.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. So if a required child is missing, bind throws while the root
    // is already added to parent.
    return bind(root);
  }

  /**
   * Checks the given tree against the settings layout and returns a binding whose fields all point
   * into it. The root must be a LinearLayout, and every required ID must be found below it.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. It is set before each lookup, so when a lookup returns null
    // and control leaves the block, it still names the view that failed.
    int id;
    // A labeled block used as a forward jump: any break skips the return and falls through to the
    // error path after the block. Lookups run in the order written, so if both accountArrow and
    // versionText are absent, only accountArrow is reported.
    missingId: {
      id = R.id.accountArrow;
      // findChildViewById searches below rootView for the ID and returns null if nothing matches.
      // The generic result is cast to ImageView at this assignment, so a view with this ID but an
      // incompatible class fails with ClassCastException rather than the missing-view error.
      ImageView accountArrow = ViewBindings.findChildViewById(rootView, id);
      if (accountArrow == null) {
        break missingId;
      }

      id = R.id.accountIcon;
      ImageView accountIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.accountText;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.accountView;
      View accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.analyticsArrow;
      ImageView analyticsArrow = ViewBindings.findChildViewById(rootView, id);
      if (analyticsArrow == null) {
        break missingId;
      }

      id = R.id.analyticsIcon;
      ImageView analyticsIcon = ViewBindings.findChildViewById(rootView, id);
      if (analyticsIcon == null) {
        break missingId;
      }

      id = R.id.analyticsText;
      TextView analyticsText = ViewBindings.findChildViewById(rootView, id);
      if (analyticsText == null) {
        break missingId;
      }

      id = R.id.analyticsView;
      View analyticsView = ViewBindings.findChildViewById(rootView, id);
      if (analyticsView == null) {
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

      id = R.id.counterIcon;
      ImageView counterIcon = ViewBindings.findChildViewById(rootView, id);
      if (counterIcon == null) {
        break missingId;
      }

      id = R.id.deviceIdText;
      TextView deviceIdText = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdText == null) {
        break missingId;
      }

      id = R.id.devicesArrow;
      ImageView devicesArrow = ViewBindings.findChildViewById(rootView, id);
      if (devicesArrow == null) {
        break missingId;
      }

      id = R.id.devicesIcon;
      ImageView devicesIcon = ViewBindings.findChildViewById(rootView, id);
      if (devicesIcon == null) {
        break missingId;
      }

      id = R.id.devicesText;
      TextView devicesText = ViewBindings.findChildViewById(rootView, id);
      if (devicesText == null) {
        break missingId;
      }

      id = R.id.devicesView;
      View devicesView = ViewBindings.findChildViewById(rootView, id);
      if (devicesView == null) {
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

      id = R.id.iconBell;
      ImageView iconBell = ViewBindings.findChildViewById(rootView, id);
      if (iconBell == null) {
        break missingId;
      }

      id = R.id.mailingArrow;
      ImageView mailingArrow = ViewBindings.findChildViewById(rootView, id);
      if (mailingArrow == null) {
        break missingId;
      }

      id = R.id.mailingIcon;
      ImageView mailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (mailingIcon == null) {
        break missingId;
      }

      id = R.id.mailingText;
      TextView mailingText = ViewBindings.findChildViewById(rootView, id);
      if (mailingText == null) {
        break missingId;
      }

      id = R.id.mailingView;
      View mailingView = ViewBindings.findChildViewById(rootView, id);
      if (mailingView == null) {
        break missingId;
      }

      id = R.id.notificationsArrow;
      ImageView notificationsArrow = ViewBindings.findChildViewById(rootView, id);
      if (notificationsArrow == null) {
        break missingId;
      }

      id = R.id.notificationsIcon;
      ImageView notificationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationsIcon == null) {
        break missingId;
      }

      id = R.id.notificationsText;
      TextView notificationsText = ViewBindings.findChildViewById(rootView, id);
      if (notificationsText == null) {
        break missingId;
      }

      id = R.id.notificationsView;
      View notificationsView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsView == null) {
        break missingId;
      }

      id = R.id.parentalArrow;
      ImageView parentalArrow = ViewBindings.findChildViewById(rootView, id);
      if (parentalArrow == null) {
        break missingId;
      }

      id = R.id.parentalIcon;
      ImageView parentalIcon = ViewBindings.findChildViewById(rootView, id);
      if (parentalIcon == null) {
        break missingId;
      }

      id = R.id.parentalText;
      TextView parentalText = ViewBindings.findChildViewById(rootView, id);
      if (parentalText == null) {
        break missingId;
      }

      id = R.id.parentalView;
      View parentalView = ViewBindings.findChildViewById(rootView, id);
      if (parentalView == null) {
        break missingId;
      }

      id = R.id.playArrow;
      ImageView playArrow = ViewBindings.findChildViewById(rootView, id);
      if (playArrow == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.playText;
      TextView playText = ViewBindings.findChildViewById(rootView, id);
      if (playText == null) {
        break missingId;
      }

      id = R.id.playView;
      View playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.remindersArrow;
      ImageView remindersArrow = ViewBindings.findChildViewById(rootView, id);
      if (remindersArrow == null) {
        break missingId;
      }

      id = R.id.remindersCounter;
      TextView remindersCounter = ViewBindings.findChildViewById(rootView, id);
      if (remindersCounter == null) {
        break missingId;
      }

      id = R.id.remindersText;
      TextView remindersText = ViewBindings.findChildViewById(rootView, id);
      if (remindersText == null) {
        break missingId;
      }

      id = R.id.remindersView;
      View remindersView = ViewBindings.findChildViewById(rootView, id);
      if (remindersView == null) {
        break missingId;
      }

      // The root itself, so there is no lookup and no null check. A root that is not a
      // LinearLayout throws ClassCastException here, even though all the lookups above it have
      // already succeeded.
      LinearLayout settingsLayout = (LinearLayout) rootView;

      id = R.id.settingsScroll;
      ScrollView settingsScroll = ViewBindings.findChildViewById(rootView, id);
      if (settingsScroll == null) {
        break missingId;
      }

      id = R.id.settingsTitle;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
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

      id = R.id.subscriptionArrow;
      ImageView subscriptionArrow = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionArrow == null) {
        break missingId;
      }

      id = R.id.subscriptionIcon;
      ImageView subscriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionIcon == null) {
        break missingId;
      }

      id = R.id.subscriptionText;
      TextView subscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionText == null) {
        break missingId;
      }

      id = R.id.subscriptionView;
      View subscriptionView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionView == null) {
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

      // Reached only when every lookup above returned a view. The root is cast again for the
      // rootView field, which gives the same object that settingsLayout holds.
      return new FragmentSettingsBinding((LinearLayout) rootView, accountArrow, accountIcon,
          accountText, accountView, analyticsArrow, analyticsIcon, analyticsText, analyticsView,
          backIcon, backView, counterIcon, deviceIdText, devicesArrow, devicesIcon, devicesText,
          devicesView, helpArrow, helpIcon, helpText, helpView, iconBell, mailingArrow, mailingIcon,
          mailingText, mailingView, notificationsArrow, notificationsIcon, notificationsText,
          notificationsView, parentalArrow, parentalIcon, parentalText, parentalView, playArrow,
          playIcon, playText, playView, remindersArrow, remindersCounter, remindersText,
          remindersView, settingsLayout, settingsScroll, settingsTitle, signOutText, signView,
          subscriptionArrow, subscriptionIcon, subscriptionText, subscriptionView, titleView,
          versionText);
    }
    // Reached only through a break, with id still holding the ID that failed. getResourceName
    // turns it into a package:type/entry name, so a missing accountIcon gives a message ending in
    // id/accountIcon.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor inflate declares it, and it passes straight
    // through inflate to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
