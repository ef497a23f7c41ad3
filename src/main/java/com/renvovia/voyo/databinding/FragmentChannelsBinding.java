/*
 * Wraps the channels screen layout so callers get typed, non-null references to its progress bar,
 * four shadow views, a title text, two recycler lists, a main title view and a pager, without
 * repeated lookups. Callers either inflate the layout through one of the inflate methods, which
 * always end in bind, or call bind on a view already inflated from that layout. bind looks up each
 * required child by id in a fixed order and stops at the first one absent, throwing with that id's
 * resource name. Every field is final and set once in the private constructor, so a binding never
 * changes after bind returns.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import channels.ChannelsView;

import com.renvovia.voyo.R;

public final class FragmentChannelsBinding implements ViewBinding {
    /**
     * Same object as channelsFrag; kept private and returned only through getRoot, which is what
     * the ViewBinding interface exposes as the layout's top view.
     */
    @NonNull
    private final ChannelsView rootView;

    @NonNull
    public final ProgressBar channelProgress;

    /**
     * The layout's top view itself, obtained by casting the root rather than by an id lookup, so
     * it is identical to rootView.
     */
    @NonNull
    public final ChannelsView channelsFrag;

    @NonNull
    public final View leftGrayShadow;

    @NonNull
    public final View leftShadow;

    @NonNull
    public final View rightGrayShadow;

    @NonNull
    public final View rightShadow;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final RecyclerView watchbackChannels;

    @NonNull
    public final RecyclerView watchbackDates;

    @NonNull
    public final View watchbackMainTitle;

    @NonNull
    public final ViewPager2 watchbackViewpager;

    /**
     * Private so instances only come from bind, which has already checked that every argument is
     * non-null.
     */
    private FragmentChannelsBinding(@NonNull ChannelsView rootView,
            @NonNull ProgressBar channelProgress, @NonNull ChannelsView channelsFrag,
            @NonNull View leftGrayShadow, @NonNull View leftShadow, @NonNull View rightGrayShadow,
            @NonNull View rightShadow, @NonNull TextView textView7,
            @NonNull RecyclerView watchbackChannels, @NonNull RecyclerView watchbackDates,
            @NonNull View watchbackMainTitle, @NonNull ViewPager2 watchbackViewpager) {
        this.rootView = rootView;
        this.channelProgress = channelProgress;
        this.channelsFrag = channelsFrag;
        this.leftGrayShadow = leftGrayShadow;
        this.leftShadow = leftShadow;
        this.rightGrayShadow = rightGrayShadow;
        this.rightShadow = rightShadow;
        this.textView7 = textView7;
        this.watchbackChannels = watchbackChannels;
        this.watchbackDates = watchbackDates;
        this.watchbackMainTitle = watchbackMainTitle;
        this.watchbackViewpager = watchbackViewpager;
    }

    @Override
    @NonNull
    public ChannelsView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChannelsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the XML layout parameters of the root are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChannelsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated root rather than
        // the parent; when attaching is requested it is done by hand on the next lines, which
        // keeps bind working on the layout's own root.
        View root = inflater.inflate(R.layout.fragment_channels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChannelsBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; when a lookup fails, the break leaves it set to
        // that id so the message names the view that was missing.
        int id;
        missingId: {
            id = R.id.channelProgress;
            ProgressBar channelProgress = ViewBindings.findChildViewById(rootView, id);
            if (channelProgress == null) {
                break missingId;
            }

            // No lookup here: the root doubles as this view, so a layout whose top element is not
            // a ChannelsView fails with ClassCastException instead of the missing-view error, and
            // only after channelProgress has been found.
            ChannelsView channelsFrag = (ChannelsView) rootView;

            id = R.id.leftGrayShadow;
            View leftGrayShadow = ViewBindings.findChildViewById(rootView, id);
            if (leftGrayShadow == null) {
                break missingId;
            }

            id = R.id.leftShadow;
            View leftShadow = ViewBindings.findChildViewById(rootView, id);
            if (leftShadow == null) {
                break missingId;
            }

            id = R.id.rightGrayShadow;
            View rightGrayShadow = ViewBindings.findChildViewById(rootView, id);
            if (rightGrayShadow == null) {
                break missingId;
            }

            id = R.id.rightShadow;
            View rightShadow = ViewBindings.findChildViewById(rootView, id);
            if (rightShadow == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.watchbackChannels;
            RecyclerView watchbackChannels = ViewBindings.findChildViewById(rootView, id);
            if (watchbackChannels == null) {
                break missingId;
            }

            id = R.id.watchbackDates;
            RecyclerView watchbackDates = ViewBindings.findChildViewById(rootView, id);
            if (watchbackDates == null) {
                break missingId;
            }

            id = R.id.watchbackMainTitle;
            View watchbackMainTitle = ViewBindings.findChildViewById(rootView, id);
            if (watchbackMainTitle == null) {
                break missingId;
            }

            id = R.id.watchbackViewpager;
            ViewPager2 watchbackViewpager = ViewBindings.findChildViewById(rootView, id);
            if (watchbackViewpager == null) {
                break missingId;
            }

            // Reached only when all ten child lookups succeeded.
            return new FragmentChannelsBinding((ChannelsView) rootView, channelProgress,
                    channelsFrag, leftGrayShadow, leftShadow, rightGrayShadow, rightShadow,
                    textView7, watchbackChannels, watchbackDates, watchbackMainTitle,
                    watchbackViewpager);
        }
        // Example: if leftShadow and textView7 are both absent, the checks stop at leftShadow, so
        // the message ends with that entry's resource name in the usual package:id/name form and
        // textView7 is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
