/*
 * Spins an image while the view is attached to a window. Attaching sets spinning and posts a
 * SpinnerTicker, which advances angle and redraws. onDraw rotates the canvas by that angle around
 * the view's center before the image is drawn.
 */
package app.share.progress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

import com.renvomex.photo.video.music.maker.editor.artsoftech.R;

@SuppressLint({"AppCompatCustomView"})
public class SpinnerView extends ImageView implements SpinSpeedListener {
    public int delay;
    public Runnable ticker;
    public float angle;
    public boolean spinning;
    public SpinnerView(Context c) {
        super(c);
        this.setImageResource(R.mipmap.progress_spinner);
        // At 83 ms per 30-degree step, a full turn takes 12 steps, about one second.
        this.delay = 83;
        this.ticker = new SpinnerTicker(this);
    }

    @Override
    public void setSpeed(float spinnerSpeed) {
        // A higher speed shortens the delay: speed 2 gives 41 ms between steps.
        this.delay = (int) (83.0f / spinnerSpeed);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.spinning = true;
        this.post(this.ticker);
    }

    @Override
    public void onDetachedFromWindow() {
        this.spinning = false;
        // The queued tick goes too, so a quick re-attach does not run two chains.
        this.removeCallbacks(this.ticker);
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.rotate(this.angle, (float) (this.getWidth() / 2), (float) (this.getHeight() / 2));
        super.onDraw(canvas);
    }
}
