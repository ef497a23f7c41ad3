/*
 * Shows a list of avatar icons in a cancelable alert dialog. newInstance stores the avatars only
 * in the arguments, so onCreateDialog first reads them back through setBundleArgs and then builds
 * the list. onResume later wraps the window to its content over a transparent background.
 */
package com.renvovia.voyo.views.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.voyo.R;
import com.renvovia.voyo.adapters.ProfilesIconsAdapter;
import com.renvovia.voyo.utils.classes.AvatarData;
import com.renvovia.voyo.utils.helpers.GlobalHelper;
import com.renvovia.voyo.utils.itemdecoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ProfileIconsDialog extends DialogFragment {

    private static final String AVATAR_DATA = "avatar_data";
    private static final String TAG = ProfileIconsDialog.class.getName();
    private Dialog listDialog;
    private List<AvatarData> avatarList;

    /**
     * Because the avatars live in the arguments and not in a field, a fragment the system rebuilds
     * can still find them.
     */
    public static ProfileIconsDialog newInstance(ArrayList<AvatarData> avatarData) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(AVATAR_DATA, avatarData);
        ProfileIconsDialog fragment = new ProfileIconsDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        setBundleArgs();

        final LayoutInflater inflater = requireActivity().getLayoutInflater();
        final View popupView = inflater.inflate(R.layout.profile_icons_dialog, null);
        final RecyclerView profileIconsRecyclerView = popupView.findViewById(R.id.profileIconsRecyclerView);
        final View profileIconsContainer = popupView.findViewById(R.id.profileIconsLayout);

        // Any tap that reaches the container layout closes the whole dialog.
        profileIconsContainer.setOnClickListener(view -> dismiss());

        if (listDialog != null) listDialog.dismiss();

        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(true);
        listDialog = builder.setView(popupView).create();

        // The adapter receives the fragment itself; if there were no arguments, avatarList is
        // still null when it is passed here.
        final ProfilesIconsAdapter adapter = new ProfilesIconsAdapter(avatarList, this);
        profileIconsRecyclerView.setAdapter(adapter);

        if (getContext() != null){
            // 16 dp, converted to pixels and cast to int, sets the space between icons; this is
            // skipped when there is no context.
            int margin = (int) GlobalHelper.convertDpToPx(16, getContext());
            profileIconsRecyclerView.addItemDecoration(new SpacesItemDecoration(margin));
        }

        return listDialog;
    }

    private void setBundleArgs() {
        // Without arguments the field keeps its previous value, which is null on a fresh instance.
        if (getArguments() != null) {
            avatarList = getArguments().getParcelableArrayList(AVATAR_DATA);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() == null) return;

        final Window window = getDialog().getWindow();
        if (window == null) return;

        final WindowManager.LayoutParams attributes = window.getAttributes();

        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The transparent window background means only the inflated layout's own drawing is
        // visible around the icons.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        window.setAttributes(attributes);
    }
}
