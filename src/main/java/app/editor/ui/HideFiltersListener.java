/*
 * Sets the panel given at construction to GONE when any animation this listener is attached to
 * ends, so one listener serves one panel.
 */
package app.editor.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.renvomex.photo.video.music.maker.editor.artsoftech.Videofilters;

/**
 * Hides the filters panel once its slide-out animation ends.
 */
public class HideFiltersListener extends AnimatorListenerAdapter {
    public final Videofilters panel;

    public HideFiltersListener(Videofilters panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE rather than INVISIBLE, so the hidden panel stops taking layout space.
        panel.setVisibility(View.GONE);
    }
}
