// Stand-in for the (unserved) photo-movie library's preview renderer, under the scrambled name the app calls.
package c.d.a.n;

import com.hw.photomovie.render.GLTextureView;

/** The preview renderer: it starts the view's GL thread. */
public class c_2 extends b_2 {
    public c_2(GLTextureView view) {
        view.c_4 = new GLTextureView.j();
        view.c_4.start();
    }
}
