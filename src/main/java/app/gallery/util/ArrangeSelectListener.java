/*
 * On tap, it treats the adapter's callback as the ArrangeImages activity and makes that activity's
 * imagePaths refer to the same list object the adapter holds, so both see later edits.
 */
package app.gallery.util;

import android.view.View;

import com.renvomex.photo.video.music.maker.editor.artsoftech.Imagepicker.ArrangeImages;

public class ArrangeSelectListener implements View.OnClickListener {
    public final ArrangeAdapter adapter;
    public final int position;


    public ArrangeSelectListener(ArrangeAdapter adap, int position) {
        this.adapter = adap;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ArrangeImages images = (ArrangeImages) adapter.callback;
        images.imagePaths = images.imageAdapter.paths;
    }
}
