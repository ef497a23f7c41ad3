/*
 * Binds the profile list screen: a create button, a recycler of profiles, a progress bar and a
 * nested title bar, under a ConstraintLayout root that is also exposed as manageMyProfilesLayout.
 * inflate always ends in bind; bind looks up the children in declaration order, wraps the title
 * bar view with TitlebarBinding.bind, and throws naming the first id it cannot find. All fields
 * are final and set once by the private constructor.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class FragmentManageMyProfilesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button createProfile;

    /**
     * Same instance as rootView, obtained by casting the root.
     */
    @NonNull
    public final ConstraintLayout manageMyProfilesLayout;

    @NonNull
    public final RecyclerView profileRecycler;

    @NonNull
    public final ProgressBar progressBarProfile;

    @NonNull
    public final TitlebarBinding titleBarLayout;

    private FragmentManageMyProfilesBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button createProfile, @NonNull ConstraintLayout manageMyProfilesLayout,
            @NonNull RecyclerView profileRecycler, @NonNull ProgressBar progressBarProfile,
            @NonNull TitlebarBinding titleBarLayout) {
        this.rootView = rootView;
        this.createProfile = createProfile;
        this.manageMyProfilesLayout = manageMyProfilesLayout;
        this.profileRecycler = profileRecycler;
        this.progressBarProfile = progressBarProfile;
        this.titleBarLayout = titleBarLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentManageMyProfilesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentManageMyProfilesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so a given parent only supplies layout parameters while the returned
        // view stays this layout's root; attachment is done separately below.
        View root = inflater.inflate(R.layout.fragment_manage_my_profiles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentManageMyProfilesBinding bind(@NonNull View rootView) {
        // Carries the id of the current lookup out of the labelled block when a break occurs.
        int id;
        missingId: {
            id = R.id.createProfile;
            Button createProfile = ViewBindings.findChildViewById(rootView, id);
            if (createProfile == null) {
                break missingId;
            }

            // The cast comes after the createProfile check, so a missing button is reported even
            // if the root has the wrong type.
            ConstraintLayout manageMyProfilesLayout = (ConstraintLayout) rootView;

            id = R.id.profileRecycler;
            RecyclerView profileRecycler = ViewBindings.findChildViewById(rootView, id);
            if (profileRecycler == null) {
                break missingId;
            }

            id = R.id.progressBarProfile;
            ProgressBar progressBarProfile = ViewBindings.findChildViewById(rootView, id);
            if (progressBarProfile == null) {
                break missingId;
            }

            id = R.id.titleBarLayout;
            View titleBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleBarLayout == null) {
                break missingId;
            }
            // Exceptions thrown by the nested bind bypass the missing-id message at the end of
            // this method.
            TitlebarBinding binding_titleBarLayout = TitlebarBinding.bind(titleBarLayout);

            // Reached only after all four child lookups succeeded.
            return new FragmentManageMyProfilesBinding((ConstraintLayout) rootView, createProfile,
                    manageMyProfilesLayout, profileRecycler, progressBarProfile,
                    binding_titleBarLayout);
        }
        // Example: if progressBarProfile is absent, createProfile and profileRecycler pass, id is
        // left at R.id.progressBarProfile, and the exception text ends with that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
