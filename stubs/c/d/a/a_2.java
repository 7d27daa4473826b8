// Stand-in for the (unserved) photo-movie library's movie, under the scrambled name the app calls.
package c.d.a;

import java.util.ArrayList;
import java.util.List;

/** A movie: its photo source, one segment per photo, the display mode it was built in and its renderer. */
public class a_2 {
    public c.d.a.i.c_2 a;
    public List<c.d.a.o.j> b = new ArrayList<>();
    public b_2 c;
    public c.d.a.n.d_2 f;
}
