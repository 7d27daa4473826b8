// Stand-in for the (unserved) Google Mobile Ads SDK under the scrambled name the app calls. No ad ever loads.
package c.c.b.b.g.a;

import android.content.Context;

/** Feature flags: M2 tells whether initialisation is available in this session. */
public class c0 {
    public static final c0 M2 = new c0(Boolean.TRUE);
    public static Context context;

    public final Object defaultValue;

    public c0(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public static void a(Context context) {
        c0.context = context.getApplicationContext();
    }
}
