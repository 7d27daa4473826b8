// Stand-in for the (unserved) photo-movie library's lookup filter, under the scrambled name the app calls.
package c.d.a.j;

/** A filter with one of three lookup tables. */
public class e_2 extends a_2 {
    public final a_2 a;

    public enum a_2 {
        A, B, C
    }

    public e_2(a_2 table) {
        this.a = table;
    }
}
