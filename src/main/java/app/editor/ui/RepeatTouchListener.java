/*
 * Gives a view auto-repeating clicks. Pressing down fires one click at once, then again after
 * initialDelay, then every repeatInterval until the touch is released or cancelled. A single
 * Handler and one shared RepeatRunnable drive the timing, and pressedView carries the touched view
 * from onTouch to that runnable. The no-argument Handler binds to the Looper of the thread that
 * constructs the listener, so that thread must have one.
 */
package app.editor.ui;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class RepeatTouchListener implements View.OnTouchListener {
    public final View.OnClickListener clickListener;
    public final int repeatInterval; // in milliseconds
    public Handler handler = new Handler();
    public View pressedView;
    public Runnable repeatRunnable = new RepeatRunnable();
    public int initialDelay;

    /**
     * @param initialInterval The interval after first click event
     * @param repeatInterval  The interval after second and subsequent click
     *                        events
     * @param clickListener   The OnClickListener, that will be called
     *                        periodically
     */
    public RepeatTouchListener(int initialInterval, int repeatInterval, View.OnClickListener clickListener) {
        // Zero intervals are accepted and make repeats post with no delay.
        if (initialInterval < 0 || repeatInterval < 0)
            throw new IllegalArgumentException("negative interval");

        this.initialDelay = initialInterval;
        this.repeatInterval = repeatInterval;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Clearing any pending repeat first stops a second down event from starting a
                // second chain alongside the first.
                handler.removeCallbacks(repeatRunnable);
                handler.postDelayed(repeatRunnable, initialDelay);
                pressedView = view;
                view.setPressed(true);
                clickListener.onClick(view);
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeatRunnable);
                pressedView.setPressed(false);
                pressedView = null;
                return true;
        }

        // Other actions, such as ACTION_MOVE, are not consumed.
        return false;
    }

    public class RepeatRunnable implements Runnable {
        @Override
        public void run() {
            // Reposting before the click keeps the period fixed. With initialDelay 400 and
            // repeatInterval 100, clicks come at 0, 400, 500 and 600 ms.
            handler.postDelayed(this, repeatInterval);
            clickListener.onClick(pressedView);
        }
    }


}
