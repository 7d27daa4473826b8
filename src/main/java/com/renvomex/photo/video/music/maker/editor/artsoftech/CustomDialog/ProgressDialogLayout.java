/*
 * A LinearLayout that paints its own background as a solid rectangle in the progresscolor
 * resource.
 */
package com.renvomex.photo.video.music.maker.editor.artsoftech.CustomDialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.renvomex.photo.video.music.maker.editor.artsoftech.R;

public class ProgressDialogLayout extends LinearLayout {
    public int fillColor;
    public float cornerRadius;

    public ProgressDialogLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // cornerRadius is still its default 0 here, so the first background has square corners.
        this.applyBackground(this.getContext().getResources().getColor(R.color.progresscolor), this.cornerRadius);
    }

    /**
     * Each call builds a fresh GradientDrawable and replaces the whole background.
     */
    public final void applyBackground(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        this.setBackground(drawable);
    }
}
