// Stand-in for the (unserved) Google Mobile Ads SDK under the scrambled name the app calls. No ad ever loads.
package c.c.b.b.g.a;

/** Flag registry: j.f.a(flag) answers the flag's value. */
public class zi2 {
    public static final zi2 j = new zi2();

    public final Flags f = new Flags();

    public static class Flags {
        public Object a(c0 flag) {
            return flag.defaultValue;
        }
    }
}
