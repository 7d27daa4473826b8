/*
 * Sets the activity's frameImageView from StickerAssets.frameIds at the clicked index.
 */
package app.editor.ui;

import android.view.View;

import com.renvomex.photo.video.music.maker.editor.artsoftech.VideoActivityMain;

public class OverlayClickListener implements View.OnClickListener {
    public final VideoActivityMain.FrameAdapter holder;
    public final int index;

    public OverlayClickListener(VideoActivityMain.FrameAdapter holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Index 0 clears the image by passing null, so frameIds[0] is never read. Any other index
        // must be within frameIds.
        if (index == 0) {
            holder.activity.frameImageView.setImageBitmap(null);
        } else {
            holder.activity.frameImageView.setImageResource(StickerAssets.frameIds[index]);
        }
    }
}
