package app.editor.ui;

import com.renvomex.photo.video.music.maker.editor.artsoftech.VideoActivityMain;

public class ExportRetryListener implements c.d.a.g_2.c_2 {
    public final VideoExportController host;

    public ExportRetryListener(VideoExportController host) {
        this.host = host;
    }

    @Override
    public void b(c.d.a.g_2 renderer) {
        // no-op
    }

    @Override
    public void c(c.d.a.g_2 encoder, float progressPercent) {
        // no-op
    }

    /**
     * Errors and progress are ignored. Once prepared, encoder.n() runs on the UI thread whatever
     * the counts.
     */
    @Override
    public void a(c.d.a.g_2 encoder, int videoFrameIndex, int totalVideoFrame) {
        VideoActivityMain activity = (VideoActivityMain) host.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                host.encoder.n();
            }
        });
    }
}
