/*
 * Runs the Audiopicker activity against a local HTTP music server started through MusicServer. The
 * tests cover the streamed list, preview playback, downloading a track into the temp folder, a
 * failed download, reuse of a file already downloaded, and the storage picker used when the server
 * is down. setUp clears FileProvider's static root cache, makes every shadow media player report a
 * 1000 ms track with no preparation delay, and creates the temp folder on this test's external
 * storage. Network work finishes off the main thread, so the tests poll: idle the main looper,
 * sleep 25 ms, up to 200 times (about 5 s).
 */
package com.renvomex.photo.video.music.maker.editor.artsoftech;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Map;

import musicserver.MusicServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AudiopickerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;
    private File tempFolder;

    @Before
    public void setUp() throws Exception {
        // FileProvider caches its roots statically, but each test has its own external storage folder.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // MediaInfo takes the duration and the preparation delay, so each data source reports 1000
        // ms and prepares at once, letting a preview start playing inside a click.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The picker saves downloads into this folder. It is created here so a test can place a
        // file in it beforehand; the storage-picker test deletes it again.
        tempFolder = new File(Environment.getExternalStorageDirectory(), "Photo Video Maker-Sample/.TempFolder");
        tempFolder.mkdirs();
    }

    @After
    public void tearDown() {
        // Stopping with no delay frees port 8765 for the next test. The server stays null when a
        // test never calls startWithServer.
        if (server != null) server.stop(0);
    }

    /** Serves Drums.mp3 and Piano.mp3 on resourcelink's port and opens the picker once its list is shown. */
    private Audiopicker startWithServer() throws Exception {
        File music = tmp.newFolder("music");
        Files.write(new File(music, "Drums.mp3").toPath(), new byte[] {1, 2, 3, 4});
        Files.write(new File(music, "Piano.mp3").toPath(), new byte[] {5, 6, 7, 8, 9});
        server = MusicServer.start(8765, music);
        Audiopicker picker = Robolectric.buildActivity(Audiopicker.class).setup().get();
        // Loops until the adapter is set or 200 rounds have passed. On timeout it still returns
        // the picker, and the caller's asserts then fail.
        for (int i = 0; i < 200 && picker.audioRecyclerView.getAdapter() == null; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(25);
        }
        return picker;
    }

    /**
     * Measures and lays out the list at 480x800 so view holders are bound before the lookup. It
     * runs again on each call because clicks change row visibility, which needs a fresh layout.
     */
    private static Audiopicker.AudioAdapter.AudioViewHolder row(Audiopicker picker, int position) {
        RecyclerView list = picker.audioRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return (Audiopicker.AudioAdapter.AudioViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listPreviewAndUseDownloadsTheMusic() throws Exception {
        Audiopicker picker = startWithServer();
        // Rows show file names without the .mp3 extension, in the order Drums then Piano.
        assertEquals(2, picker.audioRecyclerView.getAdapter().getItemCount());
        assertEquals("Drums", row(picker, 0).fileNameView.getText().toString());
        assertEquals("Piano", row(picker, 1).fileNameView.getText().toString());

        // Tapping a row toggles its preview. The first tap streams that file's URL and shows the
        // use button; the second tap on the same row pauses and hides the button again.
        row(picker, 0).useAudioLayout.performClick();
        MediaPlayer first = picker.mediaPlayer;
        assertTrue(first.isPlaying());
        assertEquals(DataSource.toDataSource("http://127.0.0.1:8765/Drums.mp3"), shadowOf(picker.mediaPlayer).getDataSource());
        assertEquals(View.VISIBLE, row(picker, 0).useMusicButton.getVisibility());
        row(picker, 0).useAudioLayout.performClick();
        assertFalse(picker.mediaPlayer.isPlaying());
        assertEquals(View.GONE, row(picker, 0).useMusicButton.getVisibility());

        // Previewing another row must release the first player, which puts its shadow into the END
        // state.
        row(picker, 1).useAudioLayout.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        // The use button downloads Piano.mp3 off the main thread, then finishes the activity, so
        // the loop waits on isFinishing.
        row(picker, 1).useMusicButton.performClick();
        for (int i = 0; i < 200 && !picker.isFinishing(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(25);
        }
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result carries the downloaded copy's path, its exact served bytes and a content URI
        // under the package's .fileprovider authority.
        File saved = new File(tempFolder, "Piano.mp3");
        assertEquals(saved.getAbsolutePath(), shadow.getResultIntent().getStringExtra("path"));
        assertArrayEquals(new byte[] {5, 6, 7, 8, 9}, Files.readAllBytes(saved.toPath()));
        Uri musicUri = shadow.getResultIntent().getParcelableExtra("musicuri");
        assertEquals(picker.getPackageName() + ".fileprovider", musicUri.getAuthority());
    }

    @Test
    public void aFailedDownloadReturnsNothingAndLeavesNoFile() throws Exception {
        Audiopicker picker = startWithServer();
        // The list is already loaded, so Piano still shows, but its file is gone from the served
        // folder and its download cannot get it.
        assertTrue(new File(tmp.getRoot(), "music/Piano.mp3").delete());

        row(picker, 1).useMusicButton.performClick();
        // Success would finish the activity, so this loop waits on the progress dialog's dismissed
        // flag instead.
        for (int i = 0; i < 200 && !picker.progressDialog.dismissed; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertTrue(picker.progressDialog.dismissed);
        // A failed download must keep the picker open, set no result and leave no partial file
        // behind.
        assertFalse(picker.isFinishing());
        assertNull(shadowOf(picker).getResultIntent());
        assertFalse(new File(tempFolder, "Piano.mp3").exists());
    }

    @Test
    public void useReturnsAnAlreadyDownloadedFileWithoutDownloading() throws Exception {
        // A file with different bytes ({42}) already sits under the track's name in the temp
        // folder.
        File saved = new File(tempFolder, "Drums.mp3");
        Files.write(saved.toPath(), new byte[] {42});
        Audiopicker picker = startWithServer();

        row(picker, 0).useMusicButton.performClick();

        // No looper idle or polling comes before this check, so use must finish at once from the
        // click. The unchanged {42} bytes show nothing was downloaded over the file.
        assertTrue(picker.isFinishing());
        assertEquals(saved.getAbsolutePath(), shadowOf(picker).getResultIntent().getStringExtra("path"));
        assertArrayEquals(new byte[] {42}, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void withTheServerDownPickFromStorageCopiesToTempAudio() throws Exception {
        // First run: no download has made the temp folder yet.
        assertTrue(tempFolder.delete());
        // Inserts an audio row into the media store and writes three bytes behind it, so the
        // picker can read it through the content resolver.
        ContentResolver resolver = org.robolectric.RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "Voice.mp3");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Music/");
        Uri picked = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(picked)) {
            out.write(new byte[] {7, 7, 7});
        }
        Audiopicker picker = Robolectric.buildActivity(Audiopicker.class).setup().get();
        // No server was started. Twenty short rounds give the list request time to fail, and the
        // adapter must stay unset.
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertNull(picker.audioRecyclerView.getAdapter());

        picker.pickFromStorageCard.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("audio/*", pick.intent.getType());
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // The picked bytes are copied to TempAudio.mp3 in the temp folder, which the picker must
        // recreate because it was deleted above. musicuri is the picked URI itself, not a
        // FileProvider one.
        File tempAudio = new File(tempFolder, "TempAudio.mp3");
        assertArrayEquals(new byte[] {7, 7, 7}, Files.readAllBytes(tempAudio.toPath()));
        assertEquals(tempAudio.getAbsolutePath(), shadowOf(picker).getResultIntent().getStringExtra("path"));
        assertEquals(picked, shadowOf(picker).getResultIntent().getParcelableExtra("musicuri"));
        assertTrue(picker.isFinishing());
    }
}
