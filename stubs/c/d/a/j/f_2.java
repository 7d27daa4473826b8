// Stand-in for the (unserved) photo-movie library's filter f_2, under the scrambled name the app calls.
package c.d.a.j;

public class f_2 extends a_2 {
}
