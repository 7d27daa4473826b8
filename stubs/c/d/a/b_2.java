// Stand-in for the (unserved) photo-movie library's display modes, under the scrambled name the app calls.
package c.d.a;

/** How the movie moves from one photo to the next. */
public enum b_2 {
    WINDOW, HORIZONTAL_TRANS, VERTICAL_TRANS, GRADIENT, SCALE_TRANS, THAW, SCALE
}
