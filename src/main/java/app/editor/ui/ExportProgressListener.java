package app.editor.ui;

import android.widget.TextView;

import java.io.File;

/**
 * Bundles the output file, the converter and the text view. ProgressTextUpdater writes percentages
 * into progressText.
 */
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
}
