package com.renvovia.voyo.views.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.StringRes;

import com.renvovia.voyo.R;

/**
 * Asks before something is deleted. Both buttons go to the caller's listener, which acts only on
 * DialogInterface.BUTTON_POSITIVE; the negative button just closes the dialog.
 */
public class ConformationDeleteDialog {

    /** Confirms removing one download. */
    public static void showDialog(Context context, DialogInterface.OnClickListener listener) {
        show(context, R.string.delete_download_question, listener);
    }

    /** Confirms logging out, which also removes every download. */
    public static void showDialogDeleteOnLogout(Context context, DialogInterface.OnClickListener listener) {
        show(context, R.string.delete_downloads_on_logout_question, listener);
    }

    private static void show(Context context, @StringRes int message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.yes_text, listener)
                .setNegativeButton(R.string.no_text, listener)
                .setCancelable(true)
                .show();
    }
}
