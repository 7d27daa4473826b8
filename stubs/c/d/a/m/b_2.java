// Stand-in for the (unserved) photo-movie library's record callback, under the scrambled name the app calls.
package c.d.a.m;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;

import c.d.a.o.j;
import c.d.a.o.r;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Called when the first segment is prepared; then records on the handler's thread: one frame per
 * photo, the photo with the watermark over it, as JPEG frames one after another in the output file.
 */
public class b_2 implements j.a_2, Runnable {
    public final c_2 recorder;
    public final j segment;
    public final Handler handler;
    public final c_2.b_2 listener;

    public b_2(c_2 recorder, j segment, Handler handler, c_2.b_2 listener) {
        this.recorder = recorder;
        this.segment = segment;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void a(boolean success) {
        handler.post(this);
    }

    @Override
    public void run() {
        List<c.d.a.i.b_2> photos = recorder.b.a.a.a;
        r watermark = (r) recorder.b.h;
        try (FileOutputStream out = new FileOutputStream(recorder.s)) {
            for (int n = 0; n < photos.size(); n++) {
                Bitmap frame = Bitmap.createBitmap(recorder.h, recorder.i, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(frame);
                canvas.drawBitmap(photos.get(n).b(), null, new Rect(0, 0, recorder.h, recorder.i), null);
                canvas.drawBitmap(watermark.a, null, watermark.b, null);
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                listener.a(n + 1, photos.size());
            }
        } catch (IOException e) {
            listener.b(false);
            return;
        } finally {
            recorder.d.quitSafely();
        }
        listener.b(true);
    }
}
