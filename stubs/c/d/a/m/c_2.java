// Stand-in for the (unserved) photo-movie library's movie recorder, under the scrambled name the app calls.
package c.d.a.m;

import android.content.Context;
import android.os.HandlerThread;

/**
 * Recorder settings: size h x i, bitrate j, fps k, key-frame interval l, output path s, c_4 once
 * configured, audio path e, the record renderer b, and the started thread d it records on.
 */
public class c_2 {
    public int h;
    public int i;
    public int j;
    public int k;
    public int l;
    public String s;
    public boolean c_4;
    public String e;
    public c.d.a.n.b_2 b;
    public HandlerThread d;

    /** Recording listener: a after each frame with frames done and total, b at the end with success. */
    public interface b_2 {
        void a(int done, int total);

        void b(boolean success);
    }

    public c_2(Context context) {
        d = new HandlerThread("MovieRecorder");
        d.start();
    }
}
