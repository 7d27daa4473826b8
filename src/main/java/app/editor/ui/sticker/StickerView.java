package app.editor.ui.sticker;

import android.content.Context;
import android.widget.ImageView;

/**
 * An image sticker: shows its bitmap in its box in the sticker layout.
 */
public class StickerView extends StickerFrame {

    public interface StickerViewListener extends StickerFrame.Listener {
    }

    public ImageView imageView;
    public StickerInfo info;
    public StickerViewListener listener;

    public StickerView(Context context) {
        super(context, new ImageView(context));
        imageView = (ImageView) content;
    }

    @Override
    public StickerFrame.Listener callbacks() {
        return listener;
    }

    /**
     * Places and sizes the sticker in its RelativeLayout from info and shows info's bitmap.
     */
    public void setComponentInfo(StickerInfo info) {
        this.info = info;
        place(info.x, info.y, info.width, info.height);
        imageView.setImageBitmap(info.bitmap);
        setAlpha(info.alpha / 255f);
    }
}
