/*
 * Writes the export progress into the listener's progress text as a whole percentage out of 100.
 */
package app.editor.ui;

public class ProgressTextUpdater implements Runnable {
    public final int progress;
    public final int total;
    public final ExportProgressListener holder;

    public ProgressTextUpdater(ExportProgressListener holder, int progress, int total) {
        this.holder = holder;
        this.progress = progress;
        this.total = total;
    }

    @Override
    public void run() {
        // For example, 37 of 150 gives 0.2466 × 100 = 24.66, which truncates to "24/100". The
        // float division stops the value from staying 0 until done.
        holder.progressText.setText(((int) (((float) progress / total) * 100)) + "/100");
    }
}
