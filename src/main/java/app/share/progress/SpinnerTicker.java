package app.share.progress;

/**
 * Steps the spinner one frame per run and reposts itself while spinning is true.
 */
public class SpinnerTicker implements Runnable {
    public final SpinnerView spinner;

    public SpinnerTicker(SpinnerView spv) {
        this.spinner = spv;
    }

    @Override
    public void run() {
        // advance by 30 degrees per tick, wrapping at a full turn
        SpinnerView spinnerView = this.spinner;
        float angle = spinnerView.angle + 30.0f;
        spinnerView.angle = angle < 360.0f ? angle : angle - 360.0f;
        this.spinner.invalidate();
        // Rescheduling stops once detach clears spinning; detach also removes the queued tick.
        if (this.spinner.spinning) {
            this.spinner.postDelayed(this, (long) this.spinner.delay);
        }
    }

}
