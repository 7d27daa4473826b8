package app.editor.ui;

import android.app.ProgressDialog;

import c.a.b.l;

import com.renvomex.photo.video.music.maker.editor.artsoftech.Audiopicker;

/**
 * Only stores the picker and progress dialog; it declares no methods of its own.
 */
public class AudioDownloadResponseListener implements l.b_2<String> {
    public final ProgressDialog dialog;
    public final Audiopicker picker;

    public AudioDownloadResponseListener(Audiopicker picker, ProgressDialog dialog) {
        this.picker = picker;
        this.dialog = dialog;
    }
}
