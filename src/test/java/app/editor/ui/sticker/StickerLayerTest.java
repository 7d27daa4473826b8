/*
 * Drives the real editor activity under Robolectric: openEditor seeds the static image list with
 * three small PNGs and builds the activity, addText goes through the add-text dialog and returns
 * the newest sticker, and touch and click feed events to views. idle advances the paused main
 * looper, so posted work and timed repeats run only when a test asks for them. Each test builds
 * its own editor, but all share the static image list, which openEditor clears first.
 */
package app.editor.ui.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.ui.StickerAssets;

import com.renvomex.photo.video.music.maker.editor.artsoftech.Imagepicker.ArrangeImages;
import com.renvomex.photo.video.music.maker.editor.artsoftech.R;
import com.renvomex.photo.video.music.maker.editor.artsoftech.VideoActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

/** J8 add text and J9 style text, through the editor; selection, drag and the delete handle. */
@RunWith(RobolectricTestRunner.class)
public class StickerLayerTest {

    /**
     * A blank entry keeps the dialog open with a toast, and nothing is added. A real entry gives a
     * sticker 200 by 120 dp, centred, white and selected.
     */
    @Test
    public void addTextRefusesBlankInputAndAddsACentredSelectedSticker() throws Exception {
        VideoActivityMain editor = openEditor();
        editor.findViewById(R.id.add_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext)).setText("   ");
        dialog.findViewById(R.id.add).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("Text should not be empty !", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        // The stickerLayout is still empty after the blank entry and the close.
        assertEquals(0, editor.stickerLayout.getChildCount());

        // the centre of the layer as it is when the text is added (the options panel then takes room)
        int left = editor.stickerLayout.getWidth() / 2 - VideoActivityMain.dpToPx(editor, 100);
        int top = editor.stickerLayout.getHeight() / 2 - VideoActivityMain.dpToPx(editor, 60);
        TextStickerView sticker = addText(editor, "Hello");
        RelativeLayout.LayoutParams box = (RelativeLayout.LayoutParams) sticker.getLayoutParams();
        assertEquals(left, box.leftMargin);
        assertEquals(top, box.topMargin);
        assertEquals(VideoActivityMain.dpToPx(editor, 200), box.width);
        assertEquals(VideoActivityMain.dpToPx(editor, 120), box.height);
        assertEquals("Hello", sticker.textView.getText().toString());
        assertEquals(Color.WHITE, sticker.textView.getCurrentTextColor());
        // A new sticker comes in selected, with its border and handles showing.
        assertTrue(sticker.getBorderVisibility());
        assertEquals(View.VISIBLE, editor.textOptionsPanel.getVisibility());
        assertEquals(View.GONE, editor.footer.getVisibility());
        assertEquals(View.VISIBLE, editor.textStylesLayout.getVisibility());
    }

    /**
     * Font, gradient, plain color, shadow color, depth and offsets all reach the one text sticker;
     * back then closes the options, and a double tap reopens them.
     */
    @Test
    public void textOptionsStyleTheSelectedText() throws Exception {
        VideoActivityMain editor = openEditor();
        TextStickerView sticker = addText(editor, "Hello");
        TextView text = sticker.textView;

        click(editor.textStylesRecycler, 2, R.id.textview);
        assertEquals(StickerAssets.fontFiles[2], sticker.info.fontFile);

        editor.textColorOption.performClick();
        click(editor.textColorsRecycler, 3, R.id.imageview);
        assertEquals(3, editor.selectedGradient);
        // Picking a gradient fills the text through a bitmap shader on its paint.
        assertTrue(text.getPaint().getShader() instanceof BitmapShader);
        // The middle of the slider is the red seed.
        touch(editor.colorSlider, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, editor.colorSlider.getWidth() / 2f, 1);
        // Only the current text color is checked here.
        assertEquals(Color.RED, text.getCurrentTextColor());

        editor.textShadowOption.performClick();
        click(editor.textShadowRecycler, 2, R.id.imageview);
        assertEquals(Color.BLUE, text.getShadowColor());
        // setProgress fires the seek bar's change listener, so the shadow radius follows at once.
        editor.shadowDepthSeekBar.setProgress(7);
        assertEquals(7f, text.getShadowRadius(), 0);
        // Held for 300 ms: a step at once, at 200 ms and at 300 ms, then none after release.
        touch(editor.shadowDownButton, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1);
        idle(300);
        touch(editor.shadowDownButton, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1);
        // The 500 ms after release shows that no further step fires once the finger is up.
        idle(500);
        assertEquals(7f, text.getShadowDy(), 0);
        touch(editor.shadowLeftButton, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1);
        touch(editor.shadowLeftButton, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1);
        // With no idle between down and up, only the immediate step runs, which leaves dx at -1.
        assertEquals(-1f, text.getShadowDx(), 0);

        editor.onBackPressed();
        assertEquals(View.GONE, editor.textOptionsPanel.getVisibility());
        assertEquals(View.VISIBLE, editor.footer.getVisibility());
        long t = SystemClock.uptimeMillis();
        touch(sticker, t, MotionEvent.ACTION_DOWN, 100, 60);
        touch(sticker, t + 50, MotionEvent.ACTION_UP, 100, 60);
        // Two taps within the detector's double-tap window reach StickerFrame's GestureDetector as
        // a double tap.
        touch(sticker, t + 100, MotionEvent.ACTION_DOWN, 100, 60);
        touch(sticker, t + 150, MotionEvent.ACTION_UP, 100, 60);
        assertEquals(View.VISIBLE, editor.textOptionsPanel.getVisibility());
        assertEquals(View.GONE, editor.footer.getVisibility());
    }

    /**
     * Style changes go only to the sticker whose border shows, and a tap moves that selection.
     */
    @Test
    public void onlyTheBorderedStickerChanges() throws Exception {
        VideoActivityMain editor = openEditor();
        TextStickerView first = addText(editor, "One");
        TextStickerView second = addText(editor, "Two");
        // Adding a second sticker removes the border from the first.
        assertFalse(first.getBorderVisibility());
        editor.textShadowOption.performClick();
        click(editor.textShadowRecycler, 0, R.id.imageview);
        assertEquals(Color.RED, second.textView.getShadowColor());
        // The first sticker keeps its black shadow.
        assertEquals(Color.BLACK, first.textView.getShadowColor());

        // A tap moves the selection to the tapped sticker.
        touch(first, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 100, 60);
        touch(first, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, 60);
        assertTrue(first.getBorderVisibility());
        assertFalse(second.getBorderVisibility());
        editor.shadowDepthSeekBar.setProgress(5);
        assertEquals(5f, first.textView.getShadowRadius(), 0);
        // The second sticker keeps its earlier radius of 1.
        assertEquals(1f, second.textView.getShadowRadius(), 0);
    }

    @Test
    public void dragMovesTheStickerAndItsDeleteHandleRemovesIt() throws Exception {
        VideoActivityMain editor = openEditor();
        TextStickerView sticker = addText(editor, "Hello");
        RelativeLayout.LayoutParams box = (RelativeLayout.LayoutParams) sticker.getLayoutParams();
        int left = box.leftMargin;
        int top = box.topMargin;
        long t = SystemClock.uptimeMillis();
        // StickerFrame moves the box by the raw finger delta: 130 - 100 = 30 across and 75 - 60 =
        // 15 down, measured from the margins read at ACTION_DOWN.
        touch(sticker, t, MotionEvent.ACTION_DOWN, 100, 60);
        touch(sticker, t + 10, MotionEvent.ACTION_MOVE, 130, 75);
        touch(sticker, t + 20, MotionEvent.ACTION_UP, 130, 75);
        box = (RelativeLayout.LayoutParams) sticker.getLayoutParams();
        assertEquals(left + 30, box.leftMargin);
        assertEquals(top + 15, box.topMargin);

        // Clearing the selection hides the border and sets the handles to GONE.
        editor.clearStickerSelection();
        assertEquals(View.GONE, sticker.deleteHandle.getVisibility());
        // The handles are shown again before the click.
        sticker.setBorderVisibility(true);
        sticker.deleteHandle.performClick();
        // The delete listener takes the frame out of its parent, so the layer ends up empty.
        assertEquals(0, editor.stickerLayout.getChildCount());
    }

    /** Opens the editor on three prepared images. */
    public static VideoActivityMain openEditor() throws Exception {
        // Every data source gets a 3000 ms duration and no preparation delay, so the editor's
        // player can prepare its audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The list is static and outlives each test, so it is emptied before the three new paths
        // go in.
        ArrangeImages.allImagePaths.clear();
        for (int i = 0; i < 3; i++) {
            File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo" + i + ".png");
            // The files are real 8 by 8 PNGs, so decoding them yields actual bitmaps.
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", image);
            ArrangeImages.allImagePaths.add(image.getPath());
        }
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        VideoActivityMain editor = Robolectric.buildActivity(VideoActivityMain.class).setup().get();
        // Runs the tasks the activity posted while starting up.
        idle(0);
        return editor;
    }

    static TextStickerView addText(VideoActivityMain editor, String text) {
        editor.findViewById(R.id.add_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext)).setText(text);
        dialog.findViewById(R.id.add).performClick();
        // Gives the work posted after the add click a second to run before the layout is read.
        idle(1000);
        // New stickers are appended, so the last child is the one just added.
        return (TextStickerView) editor.stickerLayout.getChildAt(editor.stickerLayout.getChildCount() - 1);
    }

    static void click(RecyclerView list, int position, int id) {
        // The list must lay out its rows first; until then findViewHolderForAdapterPosition
        // returns null.
        idle(0);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    static void touch(View view, long time, int action, float x, float y) {
        // Down time and event time are the same, and the coordinates are local to the view it is
        // dispatched to.
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Hands the event back to MotionEvent's pool once it has been dispatched.
        event.recycle();
    }

    public static void idle(long millis) {
        // Moves the looper's clock forward by millis and runs each task that comes due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
