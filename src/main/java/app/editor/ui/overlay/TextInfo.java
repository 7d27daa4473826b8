package app.editor.ui.overlay;

/**
 * A text sticker's data: its box in the sticker layout, in pixels, the text, its font file in
 * assets/fonts, its color and its shadow.
 */
public class TextInfo {
    public int x;
    public int y;
    public int width;
    public int height;
    public String text;
    public String fontFile;
    public int textColor;
    public int alpha;
    public int shadowColor;
    public int shadowRadius;
    public int shadowDx;
    public int shadowDy;
    public String tag;
}
