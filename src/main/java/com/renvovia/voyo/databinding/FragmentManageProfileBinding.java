/*
 * Binds the single-profile edit screen, rooted at a ManageProfileView, giving typed fields for the
 * avatar image and edit icon, confirm and delete buttons, the name input layout and its text
 * field, the kids box, switch and two labels, and a nested title bar binding. inflate creates the
 * layout and passes it to bind, which resolves eleven child ids in a fixed order, treats the root
 * itself as manageProfileLayout, and hands the title bar view to TitlebarBinding.bind. The first
 * absent id stops the lookups and is reported in a NullPointerException; once built, every field
 * is final.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvovia.voyo.R;
import com.renvovia.voyo.views.ManageProfileView;

public final class FragmentManageProfileBinding implements ViewBinding {
    @NonNull
    private final ManageProfileView rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final Button confirmProfile;

    @NonNull
    public final Button deleteProfile;

    @NonNull
    public final ImageView editAvatarIcon;

    /**
     * inputNameLayout and inputNameText are each found by their own id from the root, not the text
     * field through its layout.
     */
    @NonNull
    public final TextInputLayout inputNameLayout;

    @NonNull
    public final TextInputEditText inputNameText;

    @NonNull
    public final View isKidsBox;

    /**
     * A platform Switch, so the view at this id must be an android.widget.Switch or subclass;
     * another widget type there fails with ClassCastException when the lookup result is assigned.
     */
    @NonNull
    public final Switch isKidsSwitch;

    @NonNull
    public final TextView isKidsText;

    @NonNull
    public final TextView isKidsTitle;

    /**
     * Same object as rootView, taken by casting the root.
     */
    @NonNull
    public final ManageProfileView manageProfileLayout;

    @NonNull
    public final TitlebarBinding titleBarLayout;

    /**
     * Private; bind is the only caller and passes arguments it has already checked for null.
     */
    private FragmentManageProfileBinding(@NonNull ManageProfileView rootView,
            @NonNull ImageView avatarImage, @NonNull Button confirmProfile,
            @NonNull Button deleteProfile, @NonNull ImageView editAvatarIcon,
            @NonNull TextInputLayout inputNameLayout, @NonNull TextInputEditText inputNameText,
            @NonNull View isKidsBox, @NonNull Switch isKidsSwitch, @NonNull TextView isKidsText,
            @NonNull TextView isKidsTitle, @NonNull ManageProfileView manageProfileLayout,
            @NonNull TitlebarBinding titleBarLayout) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.confirmProfile = confirmProfile;
        this.deleteProfile = deleteProfile;
        this.editAvatarIcon = editAvatarIcon;
        this.inputNameLayout = inputNameLayout;
        this.inputNameText = inputNameText;
        this.isKidsBox = isKidsBox;
        this.isKidsSwitch = isKidsSwitch;
        this.isKidsText = isKidsText;
        this.isKidsTitle = isKidsTitle;
        this.manageProfileLayout = manageProfileLayout;
        this.titleBarLayout = titleBarLayout;
    }

    @Override
    @NonNull
    public ManageProfileView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentManageProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentManageProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the returned view is the layout root; the optional parent only
        // supplies layout parameters, and attaching is done by hand after.
        View root = inflater.inflate(R.layout.fragment_manage_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentManageProfileBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; the labelled break leaves it pointing at the
        // view that was missing.
        int id;
        missingId: {
            id = R.id.avatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.confirmProfile;
            Button confirmProfile = ViewBindings.findChildViewById(rootView, id);
            if (confirmProfile == null) {
                break missingId;
            }

            id = R.id.deleteProfile;
            Button deleteProfile = ViewBindings.findChildViewById(rootView, id);
            if (deleteProfile == null) {
                break missingId;
            }

            id = R.id.editAvatarIcon;
            ImageView editAvatarIcon = ViewBindings.findChildViewById(rootView, id);
            if (editAvatarIcon == null) {
                break missingId;
            }

            id = R.id.inputNameLayout;
            TextInputLayout inputNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputNameLayout == null) {
                break missingId;
            }

            id = R.id.inputNameText;
            TextInputEditText inputNameText = ViewBindings.findChildViewById(rootView, id);
            if (inputNameText == null) {
                break missingId;
            }

            id = R.id.isKidsBox;
            View isKidsBox = ViewBindings.findChildViewById(rootView, id);
            if (isKidsBox == null) {
                break missingId;
            }

            id = R.id.isKidsSwitch;
            Switch isKidsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (isKidsSwitch == null) {
                break missingId;
            }

            id = R.id.isKidsText;
            TextView isKidsText = ViewBindings.findChildViewById(rootView, id);
            if (isKidsText == null) {
                break missingId;
            }

            id = R.id.isKidsTitle;
            TextView isKidsTitle = ViewBindings.findChildViewById(rootView, id);
            if (isKidsTitle == null) {
                break missingId;
            }

            // Cast rather than lookup; it runs after ten checks, so any of those views being
            // missing is reported before a root of the wrong type is detected.
            ManageProfileView manageProfileLayout = (ManageProfileView) rootView;

            id = R.id.titleBarLayout;
            View titleBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleBarLayout == null) {
                break missingId;
            }
            // The title bar subtree is bound by its own class; an exception there passes straight
            // out rather than through the message below.
            TitlebarBinding binding_titleBarLayout = TitlebarBinding.bind(titleBarLayout);

            // Reached only when all eleven lookups found a view.
            return new FragmentManageProfileBinding((ManageProfileView) rootView, avatarImage,
                    confirmProfile, deleteProfile, editAvatarIcon, inputNameLayout, inputNameText,
                    isKidsBox, isKidsSwitch, isKidsText, isKidsTitle, manageProfileLayout,
                    binding_titleBarLayout);
        }
        // Example: with isKidsSwitch and isKidsText both absent, the checks stop at isKidsSwitch,
        // so only that id's resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
