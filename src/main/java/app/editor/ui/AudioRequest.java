package app.editor.ui;

import c.a.b.l;
import c.a.b.o.h;

import com.renvomex.photo.video.music.maker.editor.artsoftech.Audiopicker;

public class AudioRequest extends h {
    /**
     * The picker argument is not kept; all other arguments go to the superclass.
     */
    public AudioRequest(Audiopicker picker, int method, String url, l.b_2 listener, l.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }
}
