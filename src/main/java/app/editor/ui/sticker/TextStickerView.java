package app.editor.ui.sticker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import app.editor.ui.overlay.TextInfo;

/**
 * A text sticker: shows its text centred in its box in the sticker layout, in the font, color and
 * shadow its TextInfo holds. The text is a quarter of the box height.
 */
public class TextStickerView extends StickerFrame {

    public interface TextStickerListener extends StickerFrame.Listener {
    }

    public TextView textView;
    public TextInfo info;
    public TextStickerListener host;

    public TextStickerView(Context context) {
        super(context, new TextView(context));
        textView = (TextView) content;
        textView.setGravity(Gravity.CENTER);
    }

    @Override
    public StickerFrame.Listener callbacks() {
        return host;
    }

    @Override
    public void place(int x, int y, int width, int height) {
        super.place(x, y, width, height);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 4f);
    }

    public void setTextInfo(TextInfo info) {
        this.info = info;
        place(info.x, info.y, info.width, info.height);
        textView.setText(info.text);
        setTextFont(info.fontFile);
        setTextColor(info.textColor);
        setAlpha(info.alpha / 255f);
        applyShadow();
    }

    /**
     * A plain color replaces any gradient the text was filled with.
     */
    public void setTextColor(int color) {
        info.textColor = color;
        textView.getPaint().setShader(null);
        textView.setTextColor(color);
    }

    /**
     * fontFile is a file name in assets/fonts.
     */
    public void setTextFont(String fontFile) {
        info.fontFile = fontFile;
        textView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontFile));
    }

    public void setTextShadowColor(int color) {
        info.shadowColor = color;
        applyShadow();
    }

    /**
     * The progress is the shadow radius; 0 takes the shadow away.
     */
    public void setTextShadowProg(int progress) {
        info.shadowRadius = progress;
        applyShadow();
    }

    public int getTopBottomShadow() {
        return info.shadowDy;
    }

    public void setTopBottomShadow(int dy) {
        info.shadowDy = dy;
        applyShadow();
    }

    public int getLeftRightShadow() {
        return info.shadowDx;
    }

    public void setLeftRightShadow(int dx) {
        info.shadowDx = dx;
        applyShadow();
    }

    public void applyShadow() {
        textView.setShadowLayer(info.shadowRadius, info.shadowDx, info.shadowDy, info.shadowColor);
    }
}
