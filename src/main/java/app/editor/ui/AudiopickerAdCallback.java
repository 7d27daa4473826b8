/*
 * Extends c_2 and overrides only x(), which sets the given label to GONE; the Audiopicker argument
 * is accepted but not kept.
 */
package app.editor.ui;

import android.view.View;
import android.widget.TextView;

import c.c.b.b.a.c_2;

import com.renvomex.photo.video.music.maker.editor.artsoftech.Audiopicker;

public class AudiopickerAdCallback extends c_2 {
    public final TextView label;

    public AudiopickerAdCallback(Audiopicker parent, TextView label) {
        super();
        this.label = label;
    }

    @Override
    public void x() {
        label.setVisibility(View.GONE);
    }
}
