// Stand-in for the (unserved) Google Mobile Ads SDK under the scrambled name the app calls. No ad ever loads.
package c.c.b.b.a.w;

/** Initialisation status. */
public interface b_2 {
}
