package app.editor.ui.sticker;

import android.graphics.Bitmap;

/**
 * An image sticker's data: its box in the sticker layout, in pixels, and the bitmap it shows.
 */
public class StickerInfo {
    public int x;
    public int y;
    public int width;
    public int height;
    public String text;
    public Bitmap bitmap;
    public String type;
    public int alpha;
    public String extra;
    public String position;
}
