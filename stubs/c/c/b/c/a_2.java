// Stand-in for the (unserved) photo-movie library's utility class, under the scrambled name the app calls.
package c.c.b.c;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Movie library utilities: building a movie, unit conversion, the videos folder and folder cleanup. */
public class a_2 {
    /** Builds a movie of the source's photos in the given display mode, one segment per photo. */
    public static c.d.a.a_2 o(c.d.a.i.c_2 source, c.d.a.b_2 mode) {
        c.d.a.a_2 movie = new c.d.a.a_2();
        movie.a = source;
        movie.c = mode;
        for (int n = 0; n < source.a.size(); n++) {
            movie.b.add(new c.d.a.o.j());
        }
        return movie;
    }

    /** dp to pixels with the context's density. */
    public static float m(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** The folder the app saves its videos in, Photo Video Maker-Sample/MyVideos on external storage. */
    public static String v() {
        return Environment.getExternalStorageDirectory() + "/Photo Video Maker-Sample/MyVideos";
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void i(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                i(child);
            }
        }
        file.delete();
    }
}
