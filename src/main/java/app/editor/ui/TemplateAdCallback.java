/*
 * Sets the given label to GONE when x() is called; the VideoExportController argument is not
 * stored.
 */
package app.editor.ui;

import android.view.View;
import android.widget.TextView;

import c.c.b.b.a.c_2;

public class TemplateAdCallback extends c_2 {
    public final TextView label;

    public TemplateAdCallback(VideoExportController parent, TextView label) {
        super();
        this.label = label;
    }

    @Override
    public void x() {
        label.setVisibility(View.GONE);
    }
}
