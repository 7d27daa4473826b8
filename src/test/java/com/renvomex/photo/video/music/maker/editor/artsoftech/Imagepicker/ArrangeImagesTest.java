/*
 * Tests ArrangeImages with real native bitmaps. Photos are generated as JPEGs in the cache folder
 * and passed in the IMAGE string-list extra. They are reordered by a long-press drag in the grid
 * and trimmed with a cell's x button. The done button then prepares them as square images in
 * filesDir/BlurImages before VideoActivityMain starts. Helpers build touch events at a cell's
 * centre and compare colours with a tolerance, since JPEG encoding shifts channel values slightly.
 */
package com.renvomex.photo.video.music.maker.editor.artsoftech.Imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvomex.photo.video.music.maker.editor.artsoftech.R;
import com.renvomex.photo.video.music.maker.editor.artsoftech.VideoActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArrangeImagesTest {

    /** A 200x100 JPEG: left half in the given colour, right half white. */
    static String photo(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        // Clipping to the left 100 columns confines drawColor to the left half, leaving the white
        // right half from eraseColor.
        canvas.clipRect(0, 0, 100, 100);
        canvas.drawColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps colours close, but JPEG still shifts them a little, which is why
            // comparisons go through near.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file.getPath();
    }

    static ArrangeImages start(String... paths) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArrangeImages.class);
        intent.putStringArrayListExtra("IMAGE", new ArrayList<>(Arrays.asList(paths)));
        // Idling after setup lets work the activity posted, such as filling the grid, run before
        // the test reads views.
        ArrangeImages activity = Robolectric.buildActivity(ArrangeImages.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void touch(RecyclerView rv, int action, View at, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        // getLeft and getTop are relative to the RecyclerView, so the event lands at the cell's
        // centre plus the offset in the list's own coordinates. Dispatching to the list lets it
        // see the whole gesture.
        MotionEvent event = MotionEvent.obtain(now, now, action, at.getLeft() + at.getWidth() / 2f + dx, at.getTop() + at.getHeight() / 2f + dy, 0);
        rv.dispatchTouchEvent(event);
        event.recycle();
    }

    static boolean near(int color, int r, int g, int b) {
        // Each channel may differ by at most 11. For example, a JPEG red of (250, 4, 3) still
        // counts as (255, 0, 0).
        return Math.abs(Color.red(color) - r) < 12 && Math.abs(Color.green(color) - g) < 12 && Math.abs(Color.blue(color) - b) < 12;
    }

    @Test
    public void arrangesPhotosAndPreparesSquareImages() throws Exception {
        String red = photo("red.jpg", Color.RED);
        String green = photo("green.jpg", Color.GREEN);
        String blue = photo("blue.jpg", Color.BLUE);
        String black = photo("black.jpg", Color.BLACK);
        String magenta = photo("magenta.jpg", Color.MAGENTA);
        ArrangeImages activity = start(red, green, blue, black, magenta);
        RecyclerView rv = activity.findViewById(R.id.arrange_rv);
        // All five cells must be laid out as children for the drag below to find the first and
        // fourth.
        assertEquals(5, rv.getChildCount());

        // A long press starts the drag; the first photo dragged down one row onto the fourth moves
        // there, and the ones between shift back, as the grid shows them.
        View first = rv.getChildAt(0);
        View fourth = rv.getChildAt(3);
        touch(rv, MotionEvent.ACTION_DOWN, first, 0, 0);
        first.findViewById(R.id.thumbnail).performLongClick();
        // The offset grows by a fifth of the distance per step, so step 5 reaches the fourth cell
        // and step 6 goes 20% past it. With rows 100 px apart, the moves are 20, 40, ..., 120.
        for (int step = 1; step <= 6; step++) {
            touch(rv, MotionEvent.ACTION_MOVE, first, 0, (fourth.getTop() - first.getTop()) * step / 5f);
        }
        touch(rv, MotionEvent.ACTION_UP, fourth, 0, 0);
        // A second of looper time lets the drop settle before the order is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(green, blue, black, red, magenta), activity.imagePaths);

        // After the drop, x on the first cell removes the photo it shows.
        rv.findViewHolderForLayoutPosition(0).itemView.findViewById(R.id.iv_cancel).performClick();
        // Idling lets the removal's posted updates run before imagePaths is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(blue, black, red, magenta), activity.imagePaths);

        // Four photos remain, enough to pass the three-photo minimum.
        activity.findViewById(R.id.done_video).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Preparing Images...", ((TextView) dialog.findViewById(R.id.label)).getText().toString());
        // Preparation must complete and close the dialog within a second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(dialog.isShowing());
        // One output file per remaining photo, in order: blue, black, red, magenta, matching
        // colours below.
        assertEquals(4, new File(activity.getFilesDir(), "BlurImages").list().length);
        int[][] colours = {{0, 0, 255}, {0, 0, 0}, {255, 0, 0}, {255, 0, 255}};
        for (int i = 0; i < 4; i++) {
            String path = ArrangeImages.allImagePaths.get(i);
            assertEquals(new File(activity.getFilesDir(), "BlurImages").getPath(), new File(path).getParent());
            Bitmap square = BitmapFactory.decodeFile(path);
            int side = square.getWidth();
            // Each output is a square whose side is the screen width in pixels.
            assertEquals(activity.getResources().getDisplayMetrics().widthPixels, side);
            assertEquals(side, square.getHeight());
            int[] c = colours[i];
            // The photo sits in the middle band; above it, the blur mixes its colour with white.
            assertTrue(near(square.getPixel(side / 4, side / 2), c[0], c[1], c[2]));
            // At mid-height, x at a quarter of the side falls in the photo's coloured half and x
            // at three quarters in its white half.
            assertTrue(near(square.getPixel(3 * side / 4, side / 2), 255, 255, 255));
            // Four pixels from the top edge, the pixel must be neither the photo colour nor white,
            // showing the blurred mix fills the band above.
            int top = square.getPixel(side / 2, 4);
            assertFalse(near(top, c[0], c[1], c[2]) || near(top, 255, 255, 255));
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivityMain.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void doneNeedsThreePhotos() throws Exception {
        // Two photos are fewer than three, so done must show the toast and open no dialog.
        ArrangeImages activity = start(photo("a.jpg", Color.RED), photo("b.jpg", Color.BLUE));
        activity.findViewById(R.id.done_video).performClick();
        assertEquals("Minimum 3 Images Required", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
