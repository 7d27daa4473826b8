/*
 * Sets the font at index in the adapter's fontFiles on every TextStickerView in stickerLayout
 * whose border is visible, invalidating each one. The adapter is redrawn afterward.
 */
package app.editor.ui;

import android.view.View;

import app.editor.ui.sticker.TextStickerView;

import com.renvomex.photo.video.music.maker.editor.artsoftech.VideoActivityMain;

public class FontClickListener implements View.OnClickListener {
    public final VideoActivityMain.FontAdapter holder;
    public final int index;

    public FontClickListener(VideoActivityMain.FontAdapter holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < holder.activity.stickerLayout.getChildCount(); i++) {
            View child = holder.activity.stickerLayout.getChildAt(i);
            if (child instanceof TextStickerView) {
                TextStickerView textOverlay = (TextStickerView) child;
                // Only overlays with a visible border change. AddTextClickListener turns the
                // border on for each new text, so freshly added text is included.
                if (textOverlay.getBorderVisibility()) {
                    textOverlay.setTextFont(holder.fontFiles[index]);
                    child.invalidate();
                }
            }
        }

        holder.notifyDataSetChanged();
    }
}
