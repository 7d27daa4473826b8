// Stand-in for the (unserved) Google Mobile Ads SDK under the scrambled name the app calls. No ad ever loads.
package c.c.b.b.a.w;

/** Initialisation listener. */
public interface c_2 {
    void a(b_2 status);
}
