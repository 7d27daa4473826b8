// Stand-in for the (unserved) ColorSeekBar library's colour slider, under the scrambled listener name the app calls.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar of colours. Touching or dragging along it picks the colour under the finger and reports
 * it with the bar position (0 to 100) to the listener.
 */
public class ColorSeekBar extends View {

    public interface a_2 {
        void a(int barPosition, int alphaPosition, int color);
    }

    public int[] colors = {0xFF000000, 0xFF9900FF, 0xFF0000FF, 0xFF00FF00, 0xFF00FFFF, 0xFFFF0000,
            0xFFFF00FF, 0xFFFF6600, 0xFFFFFF00, 0xFFFFFFFF, 0xFF000000};
    public Paint paint = new Paint();
    public a_2 listener;

    public ColorSeekBar(Context context) {
        super(context);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangeListener(a_2 listener) {
        this.listener = listener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (30 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, colors, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, getHeight() / 3f, getWidth(), getHeight() * 2 / 3f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float position = Math.max(0, Math.min(1, event.getX() / getWidth()));
            // The colour between the two seeds either side of the finger, mixed by how near each is.
            float seed = position * (colors.length - 1);
            int i = Math.min((int) seed, colors.length - 2);
            float t = seed - i;
            int from = colors[i];
            int to = colors[i + 1];
            int color = Color.rgb((int) (Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                    (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                    (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
            if (listener != null) {
                listener.a((int) (position * 100), 0, color);
            }
        }
        return true;
    }
}
