/*
 * Hides the hint text view with View.GONE, so it no longer takes layout space, whenever x() is
 * invoked.
 */
package app.editor.ui;

import android.view.View;
import android.widget.TextView;

import com.renvomex.photo.video.music.maker.editor.artsoftech.Mystickers2;

public class HideViewAdListener extends c.c.b.b.a.c_2 {
    public final TextView hintView;

    public HideViewAdListener(Mystickers2 stickerActivity, TextView hintView) {
        this.hintView = hintView;

    }

    @Override
    public void x() {
        hintView.setVisibility(View.GONE);
    }


}
