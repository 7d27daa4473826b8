// Stand-in for the (unserved) Google Mobile Ads SDK under the scrambled name the app calls. No ad ever loads.
package c.c.b.b.g.a;

import android.os.Handler;
import android.os.Looper;

/** Main-thread handler of the SDK. */
public class wj {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
