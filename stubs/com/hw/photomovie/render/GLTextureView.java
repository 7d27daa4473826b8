// Stand-in for the (unserved) photo-movie library's GL preview view: a TextureView whose GL thread draws nothing.
package com.hw.photomovie.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/** A TextureView with a GL thread c_4 that answers pause and resume under the shared lock m, and ends on detach. */
public class GLTextureView extends TextureView {
    public static final k m = new k();
    public j c_4;

    /** The lock the GL thread and the main thread share. */
    public static class k {
    }

    /**
     * The GL thread. Flags: b exit asked, c_4 exited, d pause asked, e paused, o render asked,
     * q render done. It sleeps on m and answers each change it makes with notifyAll.
     */
    public static class j extends Thread {
        public boolean b;
        public boolean c_4;
        public boolean d;
        public boolean e;
        public boolean o;
        public boolean q;

        @Override
        public void run() {
            synchronized (m) {
                while (!b) {
                    boolean changed = e != d || (!d && o);
                    e = d;
                    if (!e && o) {
                        o = false;
                        q = true;
                    }
                    if (changed) {
                        m.notifyAll();
                    }
                    try {
                        m.wait();
                    } catch (InterruptedException ex) {
                        break;
                    }
                }
                c_4 = true;
                m.notifyAll();
            }
        }
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (c_4 != null) {
            synchronized (m) {
                c_4.b = true;
                m.notifyAll();
            }
        }
        super.onDetachedFromWindow();
    }
}
