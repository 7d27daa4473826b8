// Stand-in for the (unserved) Google Mobile Ads SDK under the scrambled name the app calls. No ad ever loads.
package c.c.b.b.a;

import android.content.Context;

/** Interstitial ad: never loaded, so a() is always false and f() shows nothing. */
public class k {
    public String adUnitId;
    public c_2 listener;

    public k(Context context) {
    }

    public boolean a() {
        return false;
    }

    public void b(e_2 request) {
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void f() {
    }
}
