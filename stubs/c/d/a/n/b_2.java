// Stand-in for the (unserved) photo-movie library's texture renderer, under the scrambled name the app calls.
package c.d.a.n;

/** A movie renderer that can be built from another one, taking its filter and watermark. */
public class b_2 extends d_2 {
    public b_2() {
    }

    public b_2(b_2 other) {
        this.k = other.k;
        this.h = other.h;
    }
}
