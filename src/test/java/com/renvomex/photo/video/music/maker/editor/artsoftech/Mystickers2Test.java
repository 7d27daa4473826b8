/*
 * Drives the sticker flow end to end: the editor's add-sticker button starts the sticker picker,
 * the test builds that picker from the intent the editor sent, and it checks the six tabs and the
 * 13-item Feather grid. It then taps the first Feather sticker and hands the picker's result back
 * to the editor. The editor must place a bordered, centred sticker in its sticker layer, and a
 * touch on the video view must then hide that border.
 */
package com.renvomex.photo.video.music.maker.editor.artsoftech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.editor.ui.StickerFragment;
import app.editor.ui.sticker.StickerLayerTest;
import app.editor.ui.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J10: the sticker screen's tabs and grids, the tapped sticker's result, and the editor adding it. */
@RunWith(RobolectricTestRunner.class)
public class Mystickers2Test {

    @Test
    public void tappedStickerIsReturnedAndAddedToTheEditor() throws Exception {
        VideoActivityMain editor = StickerLayerTest.openEditor();
        editor.findViewById(R.id.add_sticker).performClick();
        // The editor's own request intent starts the picker as the editor would, and the same
        // intent lets receiveResult below match the editor's request.
        Intent request = shadowOf(editor).getNextStartedActivity();
        Mystickers2 stickers = Robolectric.buildActivity(Mystickers2.class, request).setup().get();

        String[] titles = {"Love", "Butterfly", "Birthday", "Flower", "Emoji", "Feather"};
        assertEquals(6, stickers.mTabLayout.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], stickers.mTabLayout.getTabAt(i).getText().toString());
        }
        stickers.mTabLayout.getTabAt(5).select();
        // Idling a second lets the pager switch to tab 5 and the Feather fragment lay out its
        // grid, so a view holder exists for position 0 when it is clicked.
        StickerLayerTest.idle(1000);
        StickerFragment feather = (StickerFragment) ((Mystickers2.StickerPagerAdapter) stickers.mViewPager.getAdapter()).getItem(5);
        assertEquals(13, feather.recyclerView.getAdapter().getItemCount());
        // The click goes to the sticker_image view inside the row, and the picker is then expected
        // to finish with RESULT_OK and a drawable id under stickerpos.
        feather.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sticker_image).performClick();
        assertTrue(stickers.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(stickers).getResultCode());
        Intent result = shadowOf(stickers).getResultIntent();
        // Resource ids are never 0, so a missing extra fails here instead of matching by accident.
        assertEquals(R.drawable.feather_sticker1, result.getIntExtra("stickerpos", 0));

        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, result);
        StickerView sticker = (StickerView) editor.stickerLayout.getChildAt(0);
        RelativeLayout.LayoutParams box = (RelativeLayout.LayoutParams) sticker.getLayoutParams();
        // The sticker is expected centred in a 150 dp box: if dpToPx(75) gives 75 pixels, a
        // 1080-pixel-wide layout needs a left margin of 540 - 75 = 465.
        assertEquals(editor.stickerLayout.getWidth() / 2 - VideoActivityMain.dpToPx(editor, 75), box.leftMargin);
        assertEquals(editor.stickerLayout.getHeight() / 2 - VideoActivityMain.dpToPx(editor, 75), box.topMargin);
        assertEquals(VideoActivityMain.dpToPx(editor, 150), box.width);
        assertTrue(sticker.getBorderVisibility());
        // A down event at (1, 1) lands on the video view away from the centred sticker, and that
        // alone must hide the border.
        MotionEvent touch = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0);
        editor.findViewById(R.id.videoView).dispatchTouchEvent(touch);
        assertFalse(sticker.getBorderVisibility());
    }
}
