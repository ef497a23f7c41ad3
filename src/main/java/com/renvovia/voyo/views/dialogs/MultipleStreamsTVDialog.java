/*
 * Builds an alert dialog with a vertical list of the given live streams and a single negative
 * button, where MultipleStreamTVAdapter draws each row and passes it the play listener. Both
 * fields come from the constructor or, when null, are filled at the start of onCreateDialog, so
 * that method must run before either is used. onResume then sizes the window to wrap its content.
 */
package com.renvovia.voyo.views.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.voyo.Listeners;
import com.renvovia.voyo.R;
import com.renvovia.voyo.adapters.MultipleStreamTVAdapter;
import com.renvovia.voyo.utils.classes.streamdata.LiveStream;
import com.renvovia.voyo.utils.helpers.GlobalHelper;
import com.renvovia.voyo.utils.itemdecoration.SpacesItemDecoration;

import java.util.ArrayList;

/**
 * Dialog listing live streams to pick from. The stream list is kept in the fragment arguments, so a
 * dialog the system rebuilds through the empty constructor lists the same streams and plays through
 * its host activity.
 */
public class MultipleStreamsTVDialog extends DialogFragment {

    /**
     * Bundle key under which the constructor stores the stream list and onCreateDialog reads it
     * back.
     */
    private static final String LIVE_STREAMS = "live_streams";
    private Dialog listDialog;
    private ArrayList<LiveStream> liveStreams;
    private Listeners.OnPlayListener onPlayListener;

    public MultipleStreamsTVDialog() {
    }

    /**
     * Keeps the list in the field for immediate use and in the arguments, which outlive this
     * instance; the listener is held only in the field.
     */
    public MultipleStreamsTVDialog(ArrayList<LiveStream> liveStreams, Listeners.OnPlayListener onPlayListener) {
        this.liveStreams = liveStreams;
        this.onPlayListener = onPlayListener;
        Bundle args = new Bundle();
        args.putParcelableArrayList(LIVE_STREAMS, liveStreams);
        setArguments(args);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // After a rebuild both fields are null. The list is read back from the arguments, and the
        // listener falls back to the host activity, which must implement OnPlayListener or the
        // cast throws.
        if (liveStreams == null) liveStreams = requireArguments().getParcelableArrayList(LIVE_STREAMS);
        if (onPlayListener == null) onPlayListener = (Listeners.OnPlayListener) requireActivity();
        // The inflater and the builder use the same style, so the inflated content and the dialog
        // frame match.
        final ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.DialogTrailerAdults);
        final LayoutInflater inflater = requireActivity().getLayoutInflater().cloneInContext(contextThemeWrapper);
        final View liveStreamsDialogView = inflater.inflate(R.layout.multiple_streams_dialog, null);
        final TextView title = liveStreamsDialogView.findViewById(R.id.titleDialogTextView);
        final RecyclerView trailerRecyclerView = liveStreamsDialogView.findViewById(R.id.trailerRecyclerView);

        // If this instance already built a dialog, the old one is closed before it is replaced.
        if (listDialog != null) listDialog.dismiss();

        title.setText("IZBIRA POGLEDA");

        listDialog = new AlertDialog.Builder(new ContextThemeWrapper(requireActivity(), R.style.DialogTrailerAdults))
                .setView(liveStreamsDialogView)
                .setNegativeButton("Prekli\u010di", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .create();

        final MultipleStreamTVAdapter adapter = new MultipleStreamTVAdapter(liveStreams, onPlayListener, getContext());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        trailerRecyclerView.setAdapter(adapter);
        trailerRecyclerView.setLayoutManager(layoutManager);

        if (getContext() != null){
            // 16 dp, converted to pixels and truncated by the int cast, spaces the rows apart;
            // without a context the list has no spacing.
            int margin = (int) GlobalHelper.convertDpToPx(16, getContext());
            trailerRecyclerView.addItemDecoration(new SpacesItemDecoration(margin));
        }

        return listDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs once the dialog is showing, so its window can be resized; with no dialog or window
        // there is nothing to size.
        if (getDialog() == null) return;

        final Window window = getDialog().getWindow();
        if (window == null) return;

        final WindowManager.LayoutParams layoutParams = window.getAttributes();

        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);
    }
}
