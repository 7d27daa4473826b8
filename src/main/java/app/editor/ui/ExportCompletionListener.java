package app.editor.ui;

import app.image.ExportTask;

import com.renvomex.photo.video.music.maker.editor.artsoftech.VideoActivityMain;

public class ExportCompletionListener implements ExportTask.ExportListener {
    public final VideoExportController host;

    public ExportCompletionListener(VideoExportController host) {
        this.host = host;
    }

    @Override
    public void onStarted(ExportTask task) {
        // no-op
    }

    @Override
    public void onProgress(ExportTask task, float progress) {
        // no-op
    }

    /**
     * Start and progress are ignored. On finish, encoder.n() runs on the UI thread whatever the
     * code or errorCode.
     */
    @Override
    public void onFinished(ExportTask task, int code, int errorCode) {
        // host.activity must be a VideoActivityMain, or this cast throws.
        VideoActivityMain activity = (VideoActivityMain) host.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                host.encoder.n();
            }
        });
    }
}
