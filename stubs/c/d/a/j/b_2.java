// Stand-in for the (unserved) photo-movie library's filter b_2, under the scrambled name the app calls.
package c.d.a.j;

public class b_2 extends a_2 {
}
