// Stand-in for the (unserved) photo-movie library's watermark segment, under the scrambled name the app calls.
package c.d.a.o;

import android.graphics.Bitmap;
import android.graphics.RectF;

/** The watermark: the bitmap a, drawn in the rectangle b. */
public class r extends j {
    public Bitmap a;
    public RectF b;

    public void u(Bitmap bitmap, RectF rect, float alpha) {
        this.a = bitmap;
        this.b = rect;
    }
}
