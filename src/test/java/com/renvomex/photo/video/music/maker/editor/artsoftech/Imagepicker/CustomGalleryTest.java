/*
 * Tests CustomGallery's album and photo browser against Robolectric's media store. Images are
 * inserted as media-store rows whose backing files get chosen modification times, and files that
 * are not media are written beside them. Album and image lists load through AsyncTask, so
 * finishTasks queues a barrier on the serial executor, waits for it, then idles the main looper to
 * deliver results. holdTasks queues a blocking task first, so a load stays pending while the test
 * clicks. The tests cover selection limits, removal, opening ArrangeImages with the chosen paths
 * in pick order, a folder tapped while another loads, and the isImageFile filter.
 */
package com.renvomex.photo.video.music.maker.editor.artsoftech.Imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.renvomex.photo.video.music.maker.editor.artsoftech.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CustomGalleryTest {

    /** Adds an image row to the media store and writes its bytes; returns the file behind it. */
    static File addImage(String relativePath, String name, long modified) throws Exception {
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
        Uri uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = cr.openOutputStream(uri)) {
            out.write(new byte[] {1, 2, 3});
        }
        // The DATA column gives the file the media store wrote, so its modification time can be
        // set for the ordering checks.
        try (Cursor c = cr.query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            File file = new File(c.getString(0));
            file.setLastModified(modified);
            return file;
        }
    }

    /** Waits for the AsyncTasks queued so far, then runs what they posted to the main thread. */
    static void finishTasks() throws Exception {
        // The serial executor runs tasks one at a time in order, so once the barrier has run every
        // earlier task has finished. Idling the looper then delivers what those tasks posted. The
        // wait gives up after 10 s.
        FutureTask<Void> barrier = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(barrier);
        barrier.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Holds the AsyncTask thread until the latch is counted down, so a task's load is still to come. */
    static CountDownLatch holdTasks() {
        // The blocking task sits ahead in the serial queue, so any task queued after it waits
        // until the latch is counted down.
        CountDownLatch hold = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        return hold;
    }

    static View cell(GridView grid, int position) {
        // Builds a fresh cell from the adapter instead of a laid-out child. Clicks on it still
        // reach the activity, as the tests rely on.
        return grid.getAdapter().getView(position, null, grid);
    }

    static String countText(CustomGallery gallery) {
        return ((TextView) gallery.findViewById(R.id.total_tv)).getText().toString();
    }

    @Test
    public void choosesPhotosFromAlbumsAndOpensArrange() throws Exception {
        // The media store lists Trip first; the albums are shown by name.
        File sea = addImage("Pictures/Trip/", "sea.jpg", 1_000_000L);
        File oldest = addImage("DCIM/Camera/", "oldest.jpg", 1_000_000L);
        File middle = addImage("DCIM/Camera/", "middle.jpg", 2_000_000L);
        File newest = addImage("DCIM/Camera/", "newest.jpg", 3_000_000L);
        File camera = oldest.getParentFile();
        // These files sit in the Camera folder but not in the media store; the image list must
        // still skip them.
        write(camera, "notes.txt", "text");
        write(camera, ".hidden.jpg", "x");
        write(camera, "empty.jpg", "");

        // The albums are still loading when onCreate returns.
        CountDownLatch hold = holdTasks();
        // Setup runs while the held task blocks the queue, so the album load queued during
        // onCreate is still pending.
        CustomGallery gallery = Robolectric.buildActivity(CustomGallery.class).setup().get();
        hold.countDown();
        finishTasks();
        GridView grid = gallery.findViewById(R.id.album_grid);
        assertEquals(2, grid.getAdapter().getCount());
        View album = cell(grid, 0);
        assertEquals("Camera", ((TextView) album.findViewById(R.id.name_album)).getText().toString());
        // The Camera album's path is that of oldest.jpg, the first Camera image added.
        assertEquals(oldest.getPath(), gallery.albums.get(0).path);
        assertEquals("Trip", ((TextView) cell(grid, 1).findViewById(R.id.name_album)).getText().toString());

        // Newest first; the text, hidden and empty files are left out.
        album.performClick();
        // Opening the album queues the image load, which runs here.
        finishTasks();
        // Three images: the text, hidden and empty files are filtered out, and the rest is ordered
        // by modification time, newest first.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(newest.getPath(), gallery.images.get(0).path);
        assertEquals(middle.getPath(), gallery.images.get(1).path);
        assertEquals(oldest.getPath(), gallery.images.get(2).path);

        cell(grid, 0).performClick();
        cell(grid, 1).performClick();
        // Two picks: the count shows picked of the maximum of 20.
        assertEquals("2 Images of 20", countText(gallery));
        gallery.findViewById(R.id.done_video).performClick();
        // With two picks, done is refused. The toast text has no space before Images.
        assertEquals("Minimum 3Images Required", ShadowToast.getTextOfLatestToast());

        cell(grid, 2).performClick();
        // The third pick adds a third item; deleting the item at index 1 (middle.jpg) brings the
        // count back to two.
        gallery.addItemsLayout.getChildAt(1).findViewById(R.id.btnDelete).performClick();
        assertEquals(2, gallery.addItemsLayout.getChildCount());
        assertEquals("2 Images of 20", countText(gallery));

        // Back leaves the image grid for the albums; after the reload the grid shows the two
        // albums again.
        gallery.onBackPressed();
        finishTasks();
        assertEquals(2, grid.getAdapter().getCount());
        // Opens Trip, the second album, and picks its only image, sea.jpg.
        cell(grid, 1).performClick();
        finishTasks();
        cell(grid, 0).performClick();

        gallery.findViewById(R.id.done_video).performClick();
        Intent next = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ArrangeImages.class.getName(), next.getComponent().getClassName());
        // The paths reach ArrangeImages in pick order, newest, oldest, then sea, and the gallery
        // finishes.
        assertEquals(Arrays.asList(newest.getPath(), oldest.getPath(), sea.getPath()), next.getStringArrayListExtra("IMAGE"));
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void stopsAtTwentyImages() throws Exception {
        addImage("DCIM/Camera/", "one.jpg", 1_000_000L);
        CustomGallery gallery = Robolectric.buildActivity(CustomGallery.class).setup().get();
        finishTasks();
        GridView grid = gallery.findViewById(R.id.album_grid);
        cell(grid, 0).performClick();
        finishTasks();
        View image = cell(grid, 0);
        // The same image can be picked repeatedly. The 21st click is refused, leaving 20 picks and
        // the maximum toast.
        for (int i = 0; i < 21; i++) {
            image.performClick();
        }
        assertEquals(20, gallery.selectedImages.size());
        assertEquals("20 Images of 20", countText(gallery));
        assertEquals("Maximum 20 images only", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFolderTappedWhileAnotherLoadsShowsOnlyItsOwnImages() throws Exception {
        addImage("DCIM/Camera/", "one.jpg", 1_000_000L);
        File sea = addImage("Pictures/Trip/", "sea.jpg", 1_000_000L);
        CustomGallery gallery = Robolectric.buildActivity(CustomGallery.class).setup().get();
        finishTasks();
        GridView grid = gallery.findViewById(R.id.album_grid);
        View camera = cell(grid, 0);
        View trip = cell(grid, 1);

        CountDownLatch hold = holdTasks();
        // Both clicks queue image loads behind the held task. Once released, only the last-tapped
        // folder's images may remain: Trip's single image.
        camera.performClick();
        trip.performClick();
        hold.countDown();
        finishTasks();

        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(sea.getPath(), gallery.images.get(0).path);
    }

    @Test
    public void isImageFileLetsFoldersAndVisibleNonEmptyImagesThrough() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // The first argument is null in each call. A folder passes, as do .JPG in upper case and
        // .gif; text, hidden-name and empty files do not.
        assertTrue(CustomGallery.isImageFile(null, dir));
        assertTrue(CustomGallery.isImageFile(null, write(dir, "photo.JPG", "x")));
        assertTrue(CustomGallery.isImageFile(null, write(dir, "anim.gif", "x")));
        assertFalse(CustomGallery.isImageFile(null, write(dir, "notes.txt", "x")));
        assertFalse(CustomGallery.isImageFile(null, write(dir, ".hidden.png", "x")));
        assertFalse(CustomGallery.isImageFile(null, write(dir, "empty.png", "")));
    }

    static File write(File dir, String name, String content) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes());
        }
        return file;
    }
}
