// Stand-in for the (unserved) photo-movie library's photo, under the scrambled name the app calls.
package c.d.a.i;

import android.graphics.Bitmap;

/** One photo of a movie. */
public abstract class b_2 {
    /** Loads the photo. */
    public abstract Bitmap b();
}
