/*
 * Exercises the main editor against three 100-pixel blue PNGs whose paths sit in the shared static
 * ArrangeImages.allImagePaths list. It covers the preview and default music, music picked in the
 * audio picker, each transition, filter and frame entry, and a full export whose JPEG frames are
 * decoded and colour-checked. It also covers an export that fails without the MyVideos folder, and
 * back handling with the text options panel. open() builds the activity and idles it, and
 * clickItem scrolls an entry into view before clicking it.
 */
package com.renvomex.photo.video.music.maker.editor.artsoftech;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ui.StickerAssets;
import app.editor.ui.VideoExportController;

import com.renvomex.photo.video.music.maker.editor.artsoftech.Imagepicker.ArrangeImages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityMainTest {
    /**
     * Each test gets fresh external storage, so this folder and its contents are rebuilt in setUp.
     */
    private final File appFolder = new File(Environment.getExternalStorageDirectory(), "Photo Video Maker-Sample");
    private ActivityController<VideoActivityMain> controller;
    private VideoActivityMain activity;

    /** Three prepared square images, as ArrangeImages leaves them, and the app's temp folder. */
    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its roots across tests, but each test has its own external storage.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // mkdirs also creates the app folder, which the three images below are written into.
        new File(appFolder, ".TempFolder").mkdirs();
        // The list is static and outlives each test, so it is emptied before the three new paths
        // are added.
        ArrangeImages.allImagePaths.clear();
        for (int i = 0; i < 3; i++) {
            Bitmap square = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            square.eraseColor(Color.BLUE);
            File file = new File(appFolder, "square" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                square.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ArrangeImages.allImagePaths.add(file.getAbsolutePath());
        }
    }

    private void open() {
        // The intent carries no extras, so the three images must come from the static list rather
        // than from the intent.
        controller = Robolectric.buildActivity(VideoActivityMain.class, new Intent()).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickItem(RecyclerView list, int position) {
        // Scrolling first makes the list bind a view holder for the position;
        // findViewHolderForAdapterPosition returns null for an entry not laid out.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void previewPlaysThePhotosWithTheDefaultMusic() throws Exception {
        open();
        VideoExportController export = activity.exportController;
        // The expected 3 here and for player.a equals the number of images made in setUp; c is
        // expected to be WINDOW before any entry in the transitions list is picked.
        assertEquals(3, export.movie.b.size());
        assertEquals(c.d.a.b_2.WINDOW, export.movie.c);
        assertSame(export.movie, export.player.b);
        assertEquals(3, export.player.a);
        File music = new File(appFolder, ".TempFolder/TempAudio.mp3");
        // The default music is expected to be a byte-for-byte copy of the first asset listed under
        // sounds, written to TempAudio.mp3 in the temp folder.
        try (InputStream asset = activity.getAssets().open("sounds/" + activity.getAssets().list("sounds")[0])) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(music.toPath()));
        }
        assertEquals(music.getAbsolutePath(), export.musicPath);
        assertNotNull(export.musicUri);
        assertSame(export.musicUri, export.player.j);

        // A pause and resume round trip must leave player.a at 3.
        controller.pause().resume();
        assertEquals(3, export.player.a);
    }

    @Test
    public void musicPickedInTheAudioPickerIsSetOnThePlayer() {
        open();
        activity.findViewById(R.id.add_music).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Audiopicker.class.getName(), picker.intent.getComponent().getClassName());
        // 234 is the request code the editor is expected to use; receiveResult then delivers the
        // picked song for that started intent.
        assertEquals(234, picker.requestCode);
        android.net.Uri music = android.net.Uri.parse("content://picked/song.mp3");
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("musicuri", music).putExtra("path", "/music/song.mp3"));
        assertSame(music, activity.exportController.player.j);
        assertEquals("/music/song.mp3", activity.exportController.musicPath);
    }

    @Test
    public void eachTransitionRebuildsAndRestartsTheMovie() {
        open();
        activity.findViewById(R.id.add_animations).performClick();
        idle();
        RecyclerView list = activity.transitionsView.findViewById(R.id.recyclerview);
        // Seven entries are walked, and entry i is expected to give the i-th constant of b_2, so
        // entry 0 gives values()[0].
        for (int i = 0; i < 7; i++) {
            c.d.a.a_2 before = activity.exportController.movie;
            clickItem(list, i);
            c.d.a.a_2 movie = activity.exportController.movie;
            // A new object after each click shows the movie is rebuilt rather than changed in
            // place.
            assertTrue(movie != before);
            assertEquals(c.d.a.b_2.values()[i], movie.c);
            assertEquals(3, movie.b.size());
            assertSame(movie, activity.exportController.player.b);
            assertEquals(3, activity.exportController.player.a);
        }
    }

    @Test
    public void eachFilterGoesToTheRendererAndNoneClearsIt() {
        open();
        activity.findViewById(R.id.add_filter).performClick();
        idle();
        RecyclerView list = activity.filtersView.recyclerView;
        // Index 0 is null because entry 0 is expected to clear k; entries 4 to 6 share class e_2
        // and differ only in its field a.
        Class<?>[] filters = {null, c.d.a.j.f_2.class, c.d.a.j.b_2.class, c.d.a.j.d_2.class,
                c.d.a.j.e_2.class, c.d.a.j.e_2.class, c.d.a.j.e_2.class};
        // Starting at 1 leaves entry 0 to be checked last, after a filter has been set, so
        // clearing is actually tested.
        for (int i = 1; i < 7; i++) {
            clickItem(list, i);
            assertSame(filters[i], activity.exportController.renderer.k.getClass());
            if (i >= 4) {
                // Entry i maps to constant i - 4 of e_2.a_2: entry 4 to the first, entry 6 to the
                // third.
                assertEquals(c.d.a.j.e_2.a_2.values()[i - 4], ((c.d.a.j.e_2) activity.exportController.renderer.k).a);
            }
        }
        clickItem(list, 0);
        assertNull(activity.exportController.renderer.k);
    }

    @Test
    public void aFrameShowsOverThePreviewAndEntryZeroClearsIt() {
        open();
        activity.findViewById(R.id.add_frames).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.framesRecycler.getVisibility());
        clickItem(activity.framesRecycler, 3);
        // getCreatedFromResId shows the drawable was loaded from frameIds[3], the id at the
        // clicked position.
        assertEquals(StickerAssets.frameIds[3], shadowOf(activity.frameImageView.getDrawable()).getCreatedFromResId());
        clickItem(activity.framesRecycler, 0);
        // Entry 0 is expected to leave a bitmap drawable without a bitmap rather than remove the
        // drawable; any other drawable type would fail this cast.
        assertNull(((BitmapDrawable) activity.frameImageView.getDrawable()).getBitmap());
    }

    /**
     * Native graphics makes drawing produce real pixels, so the recorded frames can be decoded and
     * their colours checked.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void doneRecordsOneFramePerPhotoWithTheStickerLayerAndOpensIt() throws Exception {
        // Creating MyVideos gives the export somewhere to write;
        // exportThatCannotWriteToastsAndStays leaves it out.
        new File(appFolder, "MyVideos").mkdirs();
        open();
        View sticker = new View(activity);
        sticker.setBackgroundColor(Color.RED);
        // A 40 by 40 red view at the layout's top-left corner puts red at (10, 10) in each frame,
        // while (80, 80) still shows the blue photo.
        activity.stickerLayout.addView(sticker, new RelativeLayout.LayoutParams(40, 40));
        idle();

        activity.findViewById(R.id.done_video).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView progress = dialog.findViewById(R.id.p_text);
        Intent share = null;
        // The export finishes asynchronously, so the test polls: up to 200 rounds of a 50 ms
        // sleep, about ten seconds, idling each round so posted progress updates and the final
        // start run.
        for (int n = 0; n < 200 && share == null; n++) {
            Thread.sleep(50);
            idle();
            share = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(ShareVideo.class.getName(), share.getComponent().getClassName());
        // The progress text must read 100/100 once the export is done.
        assertEquals("100/100", progress.getText().toString());
        assertFalse(dialog.isShowing());

        File[] videos = new File(appFolder, "MyVideos").listFiles();
        assertEquals(1, videos.length);
        assertTrue(videos[0].getName().matches("MyVideo\\d+\\.mp4"));
        assertEquals(videos[0].getAbsolutePath(), share.getStringExtra("savedpath"));
        byte[] bytes = Files.readAllBytes(videos[0].toPath());
        int frames = 0;
        int second = -1;
        // Counts JPEG start-of-image markers (FF D8 FF) in the file; each photo is expected to
        // give one JPEG frame, so three images must give three markers.
        for (int i = 0; i + 2 < bytes.length; i++) {
            if ((bytes[i] & 0xff) == 0xff && (bytes[i + 1] & 0xff) == 0xd8 && (bytes[i + 2] & 0xff) == 0xff) {
                frames++;
                // Keeps the offset of the second marker only, where the first frame's bytes end.
                second = frames == 2 ? i : second;
            }
        }
        assertEquals(3, frames);
        // Bytes 0 up to the second marker hold the first frame alone, whose width must match the
        // preview's GL view.
        Bitmap first = BitmapFactory.decodeByteArray(bytes, 0, second);
        assertEquals(activity.glTextureView.getWidth(), first.getWidth());
        assertTrue(Color.red(first.getPixel(10, 10)) > 200 && Color.blue(first.getPixel(10, 10)) < 60);
        assertTrue(Color.blue(first.getPixel(80, 80)) > 200 && Color.red(first.getPixel(80, 80)) < 60);
    }

    /** Without the MyVideos folder the recorder cannot write: the dialog closes with a toast. */
    @Test
    public void exportThatCannotWriteToastsAndStays() throws Exception {
        open();
        activity.findViewById(R.id.done_video).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Polls for up to about ten seconds until the dialog closes, idling each round so the
        // failure reaches the main thread.
        for (int n = 0; n < 200 && dialog.isShowing(); n++) {
            Thread.sleep(50);
            idle();
        }
        assertFalse(dialog.isShowing());
        assertEquals("Video could not be saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backClosesTheTextOptionsFirstThenLeaves() {
        open();
        activity.findViewById(R.id.add_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext)).setText("Hello");
        dialog.findViewById(R.id.add).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.textOptionsPanel.getVisibility());

        // The first back only hides the panel and brings the footer back; only the second back
        // finishes the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.textOptionsPanel.getVisibility());
        assertEquals(View.VISIBLE, activity.footer.getVisibility());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
