// Stand-in for the (unserved) photo-movie library's file photo, under the scrambled name the app calls.
package c.d.a.i;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** A photo read from a file path. */
public class d_2 extends b_2 {
    public String a;

    public d_2(Context context, String path, int from) {
        this.a = path;
    }

    @Override
    public Bitmap b() {
        return BitmapFactory.decodeFile(a);
    }
}
