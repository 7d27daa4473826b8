package app.editor.ui;

import app.image.ImageSource;

public class EffectInfo {
    public int id;
    public ImageSource source;

    /**
     * The name argument is accepted but never stored.
     */
    public EffectInfo(int id, String name, ImageSource source) {
        this.id = id;
        this.source = source;
    }
}
