/*
 * Opens the single-video screen with a saved path and the creations origin, then checks that its
 * VideoView plays that path in a square box, that the share button sends the file as a content
 * URI, and that both back and the toolbar's home close the screen. Only the path string and its
 * URI are checked, so the video file is never created.
 */
package com.renvomex.photo.video.music.maker.editor.artsoftech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ShareVideoTest {
    // FileProvider caches its roots statically; each test has its own external storage folder.
    @Before
    public void forgetFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @Test
    public void playsSharesAndCloses() {
        // The path lies in the folder SavedVideosTest fills, and the expected content URI below
        // depends on that folder being mapped to the provider's videos path.
        String path = new File(c.c.b.c.a_2.v(), "MyVideo1.mp4").getPath();
        Intent intent = new Intent().putExtra("savedpath", path).putExtra("from", "creations");
        ShareVideo activity = Robolectric.buildActivity(ShareVideo.class, intent).setup().get();
        VideoView video = activity.findViewById(R.id.my_video);
        assertEquals(path, shadowOf(video).getVideoPath());
        // The START state shows playback was started as soon as the screen opened.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        // Equal width and height mean the layout gave the player a square box.
        assertEquals(video.getLayoutParams().width, video.getLayoutParams().height);

        activity.findViewById(R.id.share_video).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertEquals("Photo Video Maker", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("content://" + activity.getPackageName() + ".fileprovider/videos/MyVideo1.mp4",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        // The interstitial never loads, so back closes at once; so does the toolbar's home.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // A second activity is built because the first is already finishing after back.
        ShareVideo other = Robolectric.buildActivity(ShareVideo.class, intent).setup().get();
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
    }
}
