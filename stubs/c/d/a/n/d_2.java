// Stand-in for the (unserved) photo-movie library's movie renderer, under the scrambled name the app calls.
package c.d.a.n;

import android.graphics.Rect;

/** Renders a movie: the movie a, the watermark layer h and the viewport c_4. */
public class d_2 extends a_2 {
    public c.d.a.a_2 a;
    public c.d.a.o.j h;
    public Rect c_4;

    /** Takes the movie. */
    public void e(c.d.a.a_2 movie) {
        this.a = movie;
    }
}
