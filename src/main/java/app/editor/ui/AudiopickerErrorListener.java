package app.editor.ui;

import c.a.b.l;

import com.renvomex.photo.video.music.maker.editor.artsoftech.Audiopicker;

public class AudiopickerErrorListener implements l.a_2 {
    /**
     * The picker argument is ignored and nothing is stored.
     */
    public AudiopickerErrorListener(Audiopicker picker) {
        // no-op
    }
}
