// Stand-in for the (unserved) Google Mobile Ads SDK under the scrambled name the app calls. No ad ever loads.
package c.c.b.b.a;

import android.content.Context;

/** Ad size: an adaptive banner width in dp. */
public class f_2 {
    public final int width;

    public f_2(int width) {
        this.width = width;
    }

    public static f_2 b(Context context, int width) {
        return new f_2(width);
    }
}
