/*
 * Sets the panel given at construction to GONE when any animation this listener is attached to
 * ends, so one listener instance serves one panel.
 */
package app.editor.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.renvomex.photo.video.music.maker.editor.artsoftech.Videotransitions;

/**
 * Hides the transitions panel once its slide-out animation ends.
 */
public class HideTransitionsListener extends AnimatorListenerAdapter {
    public final Videotransitions panel;

    public HideTransitionsListener(Videotransitions panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE rather than INVISIBLE, so the hidden panel stops taking layout space.
        panel.setVisibility(View.GONE);
    }
}
