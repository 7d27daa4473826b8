/*
 * Applies the color at index in StickerAssets.colorHexCodes to each bordered TextStickerView in
 * stickerLayout. It sets the text color when the adapter's type is "color" and the shadow color
 * for any other type. The index is stored as selectedColor before either path, and the adapter
 * list is redrawn at the end.
 */
package app.editor.ui;

import android.graphics.Color;
import android.view.View;

import app.editor.ui.sticker.TextStickerView;

import com.renvomex.photo.video.music.maker.editor.artsoftech.VideoActivityMain;

public class TextColorClickListener implements View.OnClickListener {
    public final VideoActivityMain.ColorAdapter holder;
    public final int index;

    public TextColorClickListener(VideoActivityMain.ColorAdapter holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // One selectedColor is shared by both modes, so choosing a shadow color also overwrites
        // the index recorded for text color.
        holder.activity.selectedColor = index;

        // type is compared with equals, so a null type throws NullPointerException, and any string
        // other than "color" takes the shadow branch.
        if (holder.type.equals("color")) {
            for (int i = 0; i < holder.activity.stickerLayout.getChildCount(); i++) {
                View child = holder.activity.stickerLayout.getChildAt(i);
                if (child instanceof TextStickerView) {
                    TextStickerView textOverlay = (TextStickerView) child;
                    if (textOverlay.getBorderVisibility()) {
                        int color = Color.parseColor(StickerAssets.colorHexCodes[index]);
                        textOverlay.setTextColor(color);
                    }
                }
            }
        } else {
            for (int i = 0; i < holder.activity.stickerLayout.getChildCount(); i++) {
                View child = holder.activity.stickerLayout.getChildAt(i);
                if (child instanceof TextStickerView) {
                    TextStickerView textOverlay = (TextStickerView) child;
                    if (textOverlay.getBorderVisibility()) {
                        int shadowColor = Color.parseColor(StickerAssets.colorHexCodes[index]);
                        textOverlay.setTextShadowColor(shadowColor);
                    }
                }
            }
        }

        holder.notifyDataSetChanged();
    }
}
