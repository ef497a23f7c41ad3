/*
 * Binds the filter screen layout, exposing its back icon, back area, a LinearLayout container, a
 * title text and one further plain view, all under a ConstraintLayout root. The root is not stored
 * as a named public field here; only getRoot returns it. bind checks five child ids in a fixed
 * order and throws on the first that is absent; both inflate methods always go through bind.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class FragmentFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final View backView;

    @NonNull
    public final LinearLayout filterLinear;

    @NonNull
    public final TextView textView42;

    @NonNull
    public final View view10;

    /**
     * Private, reached only from bind after every lookup has returned non-null.
     */
    private FragmentFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon,
            @NonNull View backView, @NonNull LinearLayout filterLinear,
            @NonNull TextView textView42, @NonNull View view10) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.backView = backView;
        this.filterLinear = filterLinear;
        this.textView42 = textView42;
        this.view10 = view10;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false even when a parent is given, so the parent only
        // supplies layout parameters and the returned view is the layout root, not the parent.
        View root = inflater.inflate(R.layout.fragment_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilterBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the failure path after the labelled block can report
        // it.
        int id;
        missingId: {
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

            id = R.id.filterLinear;
            LinearLayout filterLinear = ViewBindings.findChildViewById(rootView, id);
            if (filterLinear == null) {
                break missingId;
            }

            id = R.id.textView42;
            TextView textView42 = ViewBindings.findChildViewById(rootView, id);
            if (textView42 == null) {
                break missingId;
            }

            id = R.id.view10;
            View view10 = ViewBindings.findChildViewById(rootView, id);
            if (view10 == null) {
                break missingId;
            }

            // The root is not cast until here: a root that is not a ConstraintLayout throws
            // ClassCastException only after all five lookups pass.
            return new FragmentFilterBinding((ConstraintLayout) rootView, backIcon, backView,
                    filterLinear, textView42, view10);
        }
        // Example: with view10 removed from the layout, the first four lookups pass, id is left at
        // R.id.view10, and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
