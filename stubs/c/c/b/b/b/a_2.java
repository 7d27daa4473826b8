// Stand-in for the (unserved) Google Mobile Ads SDK under the scrambled name the app calls. No ad ever loads.
package c.c.b.b.b;

import android.util.Log;

/** Logging and argument checks. */
public class a_2 {
    public static void l3(String message) {
        Log.i("Ads", message);
    }

    public static void a3(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void f(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
