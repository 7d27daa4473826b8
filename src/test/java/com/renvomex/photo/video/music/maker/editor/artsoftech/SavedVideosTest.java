/*
 * Tests the saved-videos screen against files created in the test's own external storage folder.
 * The list must hold only the MyVideo files, newest first, and each row's buttons must share,
 * open, delete or send to WhatsApp. An empty folder must show the empty layout with a way into the
 * gallery. Files are written before start() builds the activity, because the tests read the list
 * right after setup, and clickRow drives one row button at a time. Deletion is observed through
 * MediaRecorder, registered as the media store, which records the path the activity asked to
 * remove.
 */
package com.renvomex.photo.video.music.maker.editor.artsoftech;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.renvomex.photo.video.music.maker.editor.artsoftech.Imagepicker.CustomGallery;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Map;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SavedVideosTest {
    // FileProvider caches its roots statically; each test has its own external storage folder.
    @Before
    public void forgetFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * Makes parent folders first, then an empty file whose modification time sets its place in the
     * list: 2000000 is newer than 1000000, so MyVideo2 is expected at row 0.
     */
    static File video(String name, long modified) throws Exception {
        File file = new File(c.c.b.c.a_2.v(), name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        file.setLastModified(modified);
        return file;
    }

    /**
     * setup() runs create, start and resume; idling afterwards runs work posted during setup, so
     * the rows exist before the tests read them.
     */
    static SavedVideos start() {
        SavedVideos activity = Robolectric.buildActivity(SavedVideos.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    // Clicks a button of a row and lets its click animation run out.
    static void clickRow(SavedVideos activity, int row, int id) {
        activity.recyclerView.getChildAt(row).findViewById(id).performClick();
        // idleFor moves the looper's clock forward, so this second of waiting costs no real time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void listsMyVideosNewestFirstSharesAndOpens() throws Exception {
        File older = video("MyVideo1.mp4", 1000000L);
        File newer = video("MyVideo2.mp4", 2000000L);
        // notes.txt is the newest file, yet the expected count of 2 requires files that are not
        // videos to be left out.
        video("notes.txt", 3000000L);
        SavedVideos activity = start();
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(newer.getAbsolutePath(), activity.videoPaths.get(0));
        assertEquals(older.getAbsolutePath(), activity.videoPaths.get(1));
        assertEquals(View.GONE, activity.emptyLayout.getVisibility());

        clickRow(activity, 0, R.id.share_image);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        // The expected content URI maps this folder to the provider's videos path, which holds
        // only because the cached roots of an earlier test's folder were cleared in
        // forgetFileProviderRoots.
        assertEquals("content://" + activity.getPackageName() + ".fileprovider/videos/MyVideo2.mp4",
                share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        // Row 1 holds the older video, since row 0 is the newest.
        clickRow(activity, 1, R.id.savedimage);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareVideo.class.getName(), open.getComponent().getClassName());
        assertEquals(older.getAbsolutePath(), open.getStringExtra("savedpath"));
        assertEquals("creations", open.getStringExtra("from"));
    }

    @Test
    public void missingFolderShowsEmptyLayoutAndCreateOpensGallery() {
        // No video is created, so the folder does not exist at all, and the screen must still show
        // the empty layout.
        SavedVideos activity = start();
        assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
        activity.createVideoCard.performClick();
        assertEquals(CustomGallery.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Opening the gallery is also expected to finish this screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteAsksFirstNoKeepsYesRemovesFromListMediaStoreAndDisk() throws Exception {
        File file = video("MyVideo1.mp4", 1000000L);
        // Registering under MediaStore.AUTHORITY sends the activity's media-store delete to
        // MediaRecorder, where the requested path can be read.
        MediaRecorder media = Robolectric.setupContentProvider(MediaRecorder.class, MediaStore.AUTHORITY);
        SavedVideos activity = start();

        clickRow(activity, 0, R.id.delete_image);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing No must close the dialog and change nothing: the list keeps its one path and no
        // delete reaches the store.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, activity.videoPaths.size());
        assertEquals(null, media.deletedPath);

        clickRow(activity, 0, R.id.delete_image);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // Work posted by the Yes handler runs here, before the checks read the list and the disk.
        shadowOf(getMainLooper()).idle();
        // The store is expected to get the canonical path, so a relative or otherwise different
        // form of the same path would not match.
        assertEquals(file.getCanonicalPath(), media.deletedPath);
        assertFalse(file.exists());
        // Child count rather than adapter count shows the row has also gone from the screen.
        assertEquals(0, activity.recyclerView.getChildCount());
        assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
    }

    @Test
    public void whatsAppAbsentToastsInstalledGetsTheVideo() throws Exception {
        video("MyVideo1.mp4", 1000000L);
        SavedVideos activity = start();
        // With no com.whatsapp package installed, the button must toast and start nothing.
        clickRow(activity, 0, R.id.share_whatsapp);
        assertEquals("Sorry can't share", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // installPackage makes the package manager report com.whatsapp, so the same click must now
        // start a send aimed at that package.
        shadowOf(activity.getPackageManager()).installPackage(whatsApp);
        clickRow(activity, 0, R.id.share_whatsapp);
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("video/*", send.getType());
    }

    // Media store that remembers the path a delete asked for and, as for a video it never indexed, matches no row.
    public static class MediaRecorder extends ContentProvider {
        /**
         * Stays null until delete runs, which is how the No branch shows nothing was deleted.
         */
        String deletedPath;

        @Override public int delete(Uri uri, String selection, String[] args) {
            // Reading args[0] requires the activity to pass the path as the first selection
            // argument; the 0 row count means the file on disk must still be removed by the
            // activity itself.
            deletedPath = args[0];
            return 0;
        }

        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets a null cursor, so no row is ever returned.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }
}
