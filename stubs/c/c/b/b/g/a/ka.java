// Stand-in for the (unserved) Google Mobile Ads SDK under the scrambled name the app calls. No ad ever loads.
package c.c.b.b.g.a;

import android.content.Context;

/** Shared loader instance; a() records the context. */
public class ka {
    public static ka b;
    public Context context;

    public void a(Context context, String appId) {
        this.context = context;
    }
}
