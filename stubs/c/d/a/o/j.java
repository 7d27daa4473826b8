// Stand-in for the (unserved) photo-movie library's movie segment, under the scrambled name the app calls.
package c.d.a.o;

import android.graphics.Rect;

/** One segment of a movie: h is told when o() has prepared it; r() sets its viewport. */
public class j {
    public a_2 h;
    public Rect c_4;

    /** Prepared callback. */
    public interface a_2 {
        void a(boolean success);
    }

    /** Prepares the segment, then calls h. */
    public void o() {
        if (h != null) {
            h.a(true);
        }
    }

    public void r(int left, int top, int right, int bottom) {
        c_4 = new Rect(left, top, right, bottom);
    }
}
