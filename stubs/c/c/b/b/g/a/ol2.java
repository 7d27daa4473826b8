// Stand-in for the (unserved) Google Mobile Ads SDK under the scrambled name the app calls. No ad ever loads.
package c.c.b.b.g.a;

/** Initialisation status used when initialisation is unavailable for the session. */
public class ol2 implements c.c.b.b.a.w.b_2 {
    public final nl2 manager;

    public ol2(nl2 manager) {
        this.manager = manager;
    }
}
