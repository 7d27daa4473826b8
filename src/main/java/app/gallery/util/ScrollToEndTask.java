package app.gallery.util;

import android.os.Handler;
import android.view.View;

import com.renvomex.photo.video.music.maker.editor.artsoftech.Imagepicker.CustomGallery;

/**
 * Runs on its own thread and posts, through the main-thread handler, a scroll of the selection
 * strip to its end, so the image just added is in view.
 */
public class ScrollToEndTask implements Runnable {
    public final CustomGallery gallery;
    public final Handler handler;

    public ScrollToEndTask(CustomGallery gallery, Handler handler) {
        this.gallery = gallery;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.post(new Runnable() {
            public void run() {
                gallery.scrollView.fullScroll(View.FOCUS_RIGHT);
            }
        });
    }
}
