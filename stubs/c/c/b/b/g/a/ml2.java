// Stand-in for the (unserved) Google Mobile Ads SDK under the scrambled name the app calls. No ad ever loads.
package c.c.b.b.g.a;

import android.content.Context;

/** Completion task of the settings service. */
public class ml2 {
    public final nl2 manager;
    public final Context context;

    public ml2(nl2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }
}
