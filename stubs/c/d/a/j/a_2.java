// Stand-in for the (unserved) photo-movie library's filter base, under the scrambled name the app calls.
package c.d.a.j;

/** A colour filter of the renderer. */
public class a_2 {
}
