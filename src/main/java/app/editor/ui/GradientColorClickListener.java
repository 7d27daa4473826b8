/*
 * Applies a two-color linear gradient, taken from StickerAssets at the clicked index, as a shader
 * on the text paint of each bordered TextStickerView in stickerLayout. The index is saved as the
 * activity's selectedGradient before the loop. The adapter is redrawn after the loop, so the list
 * can reflect the choice.
 */
package app.editor.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.editor.ui.sticker.TextStickerView;

import com.renvomex.photo.video.music.maker.editor.artsoftech.VideoActivityMain;

public class GradientColorClickListener implements View.OnClickListener {
    public final VideoActivityMain.GradientAdapter holder;
    public final int index;

    public GradientColorClickListener(VideoActivityMain.GradientAdapter holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        holder.activity.selectedGradient = index;

        for (int i = 0; i < holder.activity.stickerLayout.getChildCount(); i++) {
            View child = holder.activity.stickerLayout.getChildAt(i);
            if (child instanceof TextStickerView) {
                TextStickerView textOverlay = (TextStickerView) child;
                if (textOverlay.getBorderVisibility()) {
                    // Both color arrays must hold parseable color strings at index; otherwise
                    // Color.parseColor throws IllegalArgumentException partway through the loop.
                    // The parsing is repeated for each bordered overlay.
                    int startColor = Color.parseColor(StickerAssets.gradientStartColors[index]);
                    int endColor = Color.parseColor(StickerAssets.gradientEndColors[index]);

                    // Render the gradient to a bitmap and use it as a mirrored text shader
                    GradientDrawable gradient = new GradientDrawable();
                    gradient.setColors(new int[]{startColor, endColor});
                    gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    gradient.setShape(GradientDrawable.RECTANGLE);
                    // setSize gives the GradientDrawable an intrinsic size of 100 by 100. Because
                    // it is not a BitmapDrawable, the else branch runs and creates a 100 by 100
                    // ARGB_8888 bitmap; the 1 by 1 fallback applies only when no intrinsic size is
                    // set.
                    gradient.setSize(100, 100);
                    Drawable drawable = gradient;
                    Bitmap bitmap;
                    if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                        bitmap = ((BitmapDrawable) drawable).getBitmap();
                    } else {
                        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                                    Bitmap.Config.ARGB_8888);
                        } else {
                            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                        Canvas canvas = new Canvas(bitmap);
                        // Bounds match the canvas so the gradient fills the whole bitmap. With the
                        // default top-to-bottom orientation, startColor is at the top and endColor
                        // at the bottom.
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                    }
                    // MIRROR reflects the 100-pixel tile. Text 250 pixels tall therefore runs
                    // start to end, end to start, then halfway back, with no hard jump at each
                    // tile edge.
                    BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                    textOverlay.textView.getPaint().setShader(shader);
                    textOverlay.textView.invalidate();
                }
            }
        }

        holder.notifyDataSetChanged();
    }
}
