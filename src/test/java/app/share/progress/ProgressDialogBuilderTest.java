/*
 * Drives ProgressDialogBuilder inside a plain Robolectric activity. The builder is set up fluently
 * with a spin style, a message and progress values, then shown, and the main looper is idled so
 * posted work has run before the dialog window and its views are inspected. Advancing the looper
 * by a fixed time then shows whether the spinner moves. The test ends with dismiss and a second
 * show on the same builder.
 */
package app.share.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renvomex.photo.video.music.maker.editor.artsoftech.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ProgressDialogBuilderTest {

    @Test
    public void showsMessageAndTurningSpinnerUntilDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the first progress value is within 0 to 1; the two after it are out of range and
        // must leave 0.5 in place.
        ProgressDialogBuilder builder = new ProgressDialogBuilder(activity)
                .setStyle(ProgressDialogBuilder.ProgressStyle.SPIN_DETERMINATE)
                .setMessage("Please Wait...")
                .setProgress(0.5f)
                .setProgress(1.5f)
                .setProgress(-1f);
        builder.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(builder.dialog.isShowing());
        // Values outside 0..1 were ignored: the dim behind the dialog is the 0.5 set first.
        assertEquals(0.5f, builder.dialog.getWindow().getAttributes().dimAmount, 0f);
        TextView label = builder.dialog.findViewById(R.id.label);
        assertEquals("Please Wait...", label.getText().toString());
        assertEquals(View.VISIBLE, label.getVisibility());

        // The spinner is the first child of the container frame, so it is reached by position
        // rather than by id.
        SpinnerView spinner = (SpinnerView) ((FrameLayout) builder.dialog.findViewById(R.id.container)).getChildAt(0);
        float angle = spinner.angle;
        // Only looper time passes between the two readings, so a changed angle shows the spin is
        // driven by work posted to the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotEquals(angle, spinner.angle, 0f);

        // After dismiss the same builder can be shown again, and builder.dialog then reports
        // showing.
        builder.dismiss();
        assertFalse(builder.dialog.isShowing());
        builder.show();
        assertTrue(builder.dialog.isShowing());
    }
}
