package app.editor.ui;

import com.renvomex.photo.video.music.maker.editor.artsoftech.VideoActivityMain;

/**
 * Only a() acts. It calls controller.player.n() through runOnUiThread, so that call always runs
 * on the main thread.
 */
public class ExportListener implements c.d.a.g_2.c_2 {
    public final VideoExportController controller;

    public ExportListener(VideoExportController controller) {
        this.controller = controller;
    }

    @Override
    public void a(c.d.a.g_2 player, int videoFrameIndex, int totalVideoFrame) {
        // Throws ClassCastException if controller.activity is not a VideoActivityMain.
        VideoActivityMain activity = (VideoActivityMain) controller.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                controller.player.n();
            }
        });
    }

    @Override
    public void c(c.d.a.g_2 player, float progressPercent) {

    }

    @Override
    public void b(c.d.a.g_2 player) {

    }

}
