/*
 * Closes the dialog it was built with on any click; the SavedVideosAdapter argument is accepted
 * but never stored or used.
 */
package app.editor.ui;

import android.app.Dialog;
import android.view.View;

import com.renvomex.photo.video.music.maker.editor.artsoftech.SavedVideos;

// Dismisses the dialog on click
public class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(SavedVideos.SavedVideosAdapter holder, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
