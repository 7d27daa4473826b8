// Stand-in for the (unserved) Google Mobile Ads SDK under the scrambled name the app calls. No ad ever loads.
package c.c.b.b.a;

/** Ad listener: every callback does nothing unless overridden. */
public class c_2 {
    public void d() {
    }

    public void k() {
    }

    public void x() {
    }

    public void v() {
    }

    public void q(int code) {
    }

    public void A() {
    }
}
