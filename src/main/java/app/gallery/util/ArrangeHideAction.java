/*
 * When x() runs, it hides the hint TextView given at construction with GONE, so the view stops
 * taking layout space as well as drawing.
 */
package app.gallery.util;

import android.view.View;
import android.widget.TextView;

import com.renvomex.photo.video.music.maker.editor.artsoftech.Imagepicker.ArrangeImages;

public class ArrangeHideAction extends c.c.b.b.a.c_2 {
    public final TextView hintView;


    public ArrangeHideAction(ArrangeImages images, TextView hintView) {
        this.hintView = hintView;
    }

    @Override
    public void x() {
        this.hintView.setVisibility(View.GONE);
    }
}
