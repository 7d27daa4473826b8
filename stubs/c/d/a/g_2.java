// Stand-in for the (unserved) photo-movie library's preview player, under the scrambled name the app calls.
package c.d.a;

import android.content.Context;
import android.net.Uri;

import java.util.List;

/** Movie player: state a is 0 idle, 1 preparing, 2 prepared, 3 started, 4 paused, -1 error. */
public class g_2 {
    public int a;
    public a_2 b;
    public c.d.a.n.d_2 c_4;
    public c.d.a.p.a_2.a_3 e;
    /** The position in ms the player was sought to. */
    public int f;
    public c_2 g;
    public boolean h;
    /** The music. */
    public Uri j;

    /** Prepared listener: preparing progress, prepared, and error. */
    public interface c_2 {
        void a(g_2 player, int prepared, int total);

        void c(g_2 player, float progress);

        void b(g_2 player);
    }

    public g_2(Context context) {
    }

    /** Seeks to a position in ms. */
    public void d(int position) {
        f = position;
        if (e != null) {
            e.d(position);
        }
    }

    /** Pauses a started movie. */
    public void h() {
        if (a == 3) {
            a = 4;
            if (e != null) {
                e.c();
            }
        }
    }

    /** Prepares every segment of the movie, then tells g; a player without segments reports an error. */
    public void i() {
        if (b == null || b.b.isEmpty()) {
            a = -1;
            if (g != null) {
                g.b(this);
            }
            return;
        }
        a = 1;
        List<c.d.a.o.j> segments = b.b;
        for (int n = 0; n < segments.size(); n++) {
            segments.get(n).o();
            if (g != null) {
                g.c(this, (n + 1f) / segments.size());
            }
        }
        a = 2;
        if (g != null) {
            g.a(this, segments.size(), segments.size());
        }
    }

    /** Takes the movie and hands it to the renderer. */
    public void k(a_2 movie) {
        b = movie;
        if (c_4 != null) {
            movie.f = c_4;
            c_4.e(movie);
        }
    }

    /** Takes the music. */
    public void l(Context context, Uri uri) {
        j = uri;
    }

    /** Starts a prepared or paused movie. */
    public void n() {
        if (a >= 2 && a != 3) {
            a = 3;
            if (e != null) {
                e.a();
            }
        }
    }
}
