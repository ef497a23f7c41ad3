/*
 * Shows the popup menu for a finished download, anchored to its download button, and sends each
 * choice to a listener. Each constructor sets only one listener. The DownloadData overload of
 * showMenu calls only downloadListener, and the EpisodeData overload calls only onContentListener,
 * so each instance must be used with the overload that matches its constructor. Removal goes
 * through a confirmation dialog whose positive button hands the item back to that same listener.
 * While the menu is open, a circle behind the button is visible.
 */
package com.renvovia.voyo.views.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.renvovia.voyo.Listeners;
import com.renvovia.voyo.R;
import com.renvovia.voyo.utils.classes.DownloadButtonsHolder;
import com.renvovia.voyo.utils.classes.DownloadData;
import com.renvovia.voyo.utils.classes.EpisodeData;
import com.renvovia.voyo.viewholders.ContentViewHolder;

public class DownloadMenuPopup {

    private Context context;
    private Listeners.DownloadPageListener downloadListener;
    private Listeners.OnContentListener onContentListener;

    public DownloadMenuPopup(Context context, Listeners.OnContentListener onContentListener) {
        this.context = context;
        this.onContentListener = onContentListener;
    }

    public DownloadMenuPopup(Context context, Listeners.DownloadPageListener downloadListener) {
        this.context = context;
        this.downloadListener = downloadListener;
    }

    /**
     * Downloads-page variant: it hides the all-downloads entry, enables watching only when
     * enableWatchButton is true, and shows the background circle on every call.
     */
    public void showMenu(DownloadData downloadData, ContentViewHolder holder, boolean enableWatchButton){
        PopupMenu popupMenu = createOnPopUpMenu(holder.getDownloadBtns().getDownloadButton());
        Menu menu = popupMenu.getMenu();
        menu.findItem(R.id.all_downloads_item).setVisible(false);
        menu.findItem(R.id.watch_download_item).setEnabled(enableWatchButton);

        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.watch_download_item) {
                downloadListener.onContentClickDownload(downloadData.toPlayData());

            }else if (item.getItemId() == R.id.remove_download_item) {
                // Nothing is removed here; only a positive answer in the confirmation dialog
                // passes downloadData on to downloadListener.onDownloadClick.
                ConformationDeleteDialog.showDialog(context, createDialogClickListener(downloadData));
            }
            // Returning true marks every click as handled, including items that match no branch.
            return true;
        });

        popupMenu.show();
        setBackgroundCircleVisibility(holder.getDownloadBtns().getDownloadDoneBackground(), popupMenu);
    }


    /**
     * Episode variant, where all three entries stay visible; watching plays the episode data built
     * with 0, and the circle appears only if showBackgroundCircle is true.
     */
    public void showMenu(EpisodeData episodeData, DownloadButtonsHolder downloadBtns, boolean showBackgroundCircle) {
        PopupMenu popupMenu = createOnPopUpMenu(downloadBtns.getDownloadButton());
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.watch_download_item) {
                onContentListener.onContentClick(episodeData.toPlayData(0), null);

            }else if (item.getItemId() == R.id.remove_download_item) {
                ConformationDeleteDialog.showDialog(context, createDialogClickListener(episodeData));
            }else if (item.getItemId() == R.id.all_downloads_item) {
                onContentListener.onSwitchToDownloadTabListener();
            }
            return true;
        });

        popupMenu.show();
        if (showBackgroundCircle) setBackgroundCircleVisibility(downloadBtns.getDownloadDoneBackground(), popupMenu);
    }

    private void setBackgroundCircleVisibility(ImageView downloadDoneBackground, PopupMenu popupMenu) {
        downloadDoneBackground.setVisibility(View.VISIBLE);
        // Called after show(); the dismiss listener replaces any earlier one on this popup and
        // sets the circle to GONE however the menu closes, so it also frees its layout space.
        popupMenu.setOnDismissListener(v -> downloadDoneBackground.setVisibility(View.GONE));
    }

    private PopupMenu createOnPopUpMenu(View pressedView) {
        // Anchored to the pressed button and aligned to its end edge; every call inflates the same
        // menu resource, so callers hide or disable entries afterwards.
        PopupMenu popupMenu = new PopupMenu(context, pressedView, Gravity.END, 0, R.style.PopupMenu);
        popupMenu.getMenuInflater().inflate(R.menu.download_done_menu, popupMenu.getMenu());
        return popupMenu;
    }

    private DialogInterface.OnClickListener createDialogClickListener(EpisodeData episodeData) {
        return (dialogInterface, i) -> {
            // Any button other than the positive one leaves the episode untouched.
            if (DialogInterface.BUTTON_POSITIVE == i) {
                onContentListener.onContentDownloadClick(episodeData, null);
            }
        };
    }

    private DialogInterface.OnClickListener createDialogClickListener(DownloadData downloadData) {
        return (dialogInterface, i) -> {
            if (DialogInterface.BUTTON_POSITIVE == i) {
                downloadListener.onDownloadClick(downloadData);
            }
        };
    }
}
