// Stand-in for the (unserved) photo-movie library's app holder, under the scrambled name the app calls.
package c.d.a.q.a_2.b_2;

import android.content.res.Resources;

/** Where the library keeps the app's Resources. */
public class a {
    public static Resources a;
}
