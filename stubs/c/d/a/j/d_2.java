// Stand-in for the (unserved) photo-movie library's filter d_2, under the scrambled name the app calls.
package c.d.a.j;

public class d_2 extends a_2 {
}
