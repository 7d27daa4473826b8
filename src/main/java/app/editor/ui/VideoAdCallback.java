/*
 * Extends c_2 with empty overrides of d, k, v, q and A, so only x() has an effect: it sets the
 * given label to GONE. The ShareVideo argument is ignored.
 */
package app.editor.ui;

import android.view.View;
import android.widget.TextView;

import c.c.b.b.a.c_2;

import com.renvomex.photo.video.music.maker.editor.artsoftech.ShareVideo;

public class VideoAdCallback extends c_2 {
    public final TextView label;

    public VideoAdCallback(ShareVideo parent, TextView label) {
        super();
        this.label = label;
    }

    @Override
    public void d() {
    }

    @Override
    public void k() {

    }

    @Override
    public void x() {
        label.setVisibility(View.GONE);
    }

    @Override
    public void v() {
    }

    @Override
    public void q(int code) {
    }

    @Override
    public void A() {
        
    }
}
