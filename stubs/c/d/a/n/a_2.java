// Stand-in for the (unserved) photo-movie library's renderer base, under the scrambled name the app calls.
package c.d.a.n;

/** Renderer base: the filter k, swapped under the lock m. */
public class a_2 {
    public final Object m = new Object();
    public c.d.a.j.a_2 k;
}
