/*
 * Closes the given dialog on any click; the VideoActivityMain argument is only a constructor
 * parameter and is not stored.
 */
package app.editor.ui;

import android.app.Dialog;
import android.view.View;

import com.renvomex.photo.video.music.maker.editor.artsoftech.VideoActivityMain;

public class DismissEditorDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissEditorDialogListener(VideoActivityMain activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
