// Stand-in for the (unserved) photo-movie library's photo source, under the scrambled name the app calls.
package c.d.a.i;

import java.util.List;

/** The photos a movie is built from, in order. */
public class c_2 {
    public List<b_2> a;

    public c_2(List<b_2> photos) {
        this.a = photos;
    }
}
