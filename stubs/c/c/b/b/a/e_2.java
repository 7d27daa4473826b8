// Stand-in for the (unserved) Google Mobile Ads SDK under the scrambled name the app calls. No ad ever loads.
package c.c.b.b.a;

/** Ad request, built from its builder a_2. */
public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
