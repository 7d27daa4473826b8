/*
 * Tests MainActivity's start screen. Launch requests storage permissions, and the permission
 * result creates the app's folders on external storage. Once permission is granted, the start and
 * my-video buttons open CustomGallery and SavedVideos. Without a grant, start opens the app's
 * system settings page with a toast.
 */
package com.renvomex.photo.video.music.maker.editor.artsoftech;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapShader;
import android.os.Environment;
import android.widget.TextView;

import com.renvomex.photo.video.music.maker.editor.artsoftech.Imagepicker.CustomGallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Read first, write second, the order the launch request is checked against.
     */
    static final String[] PERMS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // The click animation ends on a later frame; navigation waits for it.
    static void clickAndAnimate(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void launchPermissionResultMakesFoldersAndStartOpensGallery() {
        // Setup runs the launch, which shows the title and makes the permission request checked
        // below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.app_name);
        assertEquals("Photo Video Maker", title.getText().toString());
        // The title's paint carries a BitmapShader, so its text is drawn with a bitmap fill.
        assertTrue(title.getPaint().getShader() instanceof BitmapShader);
        assertEquals(PERMS[1], shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);

        // Whatever the result, both folders are made.
        activity.onRequestPermissionsResult(0, PERMS, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Both folders live under Photo Video Maker-Sample on external storage.
        File root = new File(Environment.getExternalStorageDirectory(), "Photo Video Maker-Sample");
        assertTrue(new File(root, ".TempFolder").isDirectory());
        assertTrue(new File(root, "MyVideos").isDirectory());

        // With both permissions granted, start opens the gallery and my_video opens SavedVideos.
        shadowOf(activity.getApplication()).grantPermissions(PERMS);
        clickAndAnimate(activity, R.id.start);
        assertEquals(CustomGallery.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        clickAndAnimate(activity, R.id.my_video);
        assertEquals(SavedVideos.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedWithoutRationaleOpensAppSettings() {
        // Nothing is granted, and no rationale is due by the shadow's default, so start opens the
        // app's details settings page for this package and shows a toast telling the user what to
        // allow.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickAndAnimate(activity, R.id.start);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        assertEquals("Click on Permissions and Allow Permissions", ShadowToast.getTextOfLatestToast());
    }
}
