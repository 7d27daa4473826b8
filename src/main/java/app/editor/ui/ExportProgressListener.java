/*
 * Forwards the two callbacks of the c_2.b_2 interface to the UI thread of controller.activity,
 * since they touch views and start activities. Method a turns counts into a ProgressTextUpdater
 * for progressText. Method b closes the controller's dialog and then either opens ShareVideo or
 * shows a toast. The controller's activity and dialog must be set before the first callback
 * arrives.
 */
package app.editor.ui;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.renvomex.photo.video.music.maker.editor.artsoftech.ShareVideo;

import java.io.File;

public class ExportProgressListener implements c.d.a.m.c_2.b_2 {
    public final c.d.a.m.c_2 converter;
    public final File outputFile;
    public final VideoExportController controller;
    public final TextView progressText;

    public ExportProgressListener(VideoExportController controller, File outputFile, c.d.a.m.c_2 converter, TextView progressText) {
        this.controller = controller;
        this.outputFile = outputFile;
        this.converter = converter;
        this.progressText = progressText;
    }

    @Override
    public void a(int done, int total) {
        // Each call posts its own runnable holding that call's counts, so updates run in post
        // order and the text ends on the last posted pair.
        controller.activity.runOnUiThread(new ProgressTextUpdater(this, done, total));
    }

    /**
     * Runs on the UI thread: the dialog goes away, then a saved video opens in ShareVideo and a
     * failed one is only toasted.
     */
    @Override
    public void b(final boolean success) {
        controller.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                controller.dialog.dismiss();
                if (success) {
                    Intent intent = new Intent(controller.activity, ShareVideo.class);
                    // The "savedpath" extra carries the absolute path of outputFile.
                    intent.putExtra("savedpath", outputFile.getAbsolutePath());
                    controller.activity.startActivity(intent);
                } else {
                    Toast.makeText(controller.activity, "Video could not be saved", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
