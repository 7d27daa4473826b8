/*
 * Launches the manifest's launcher activity, found through the package manager rather than by
 * class name, then prints each visible non-empty text in its view tree and saves a PNG of the
 * whole decor view. Native graphics mode makes drawing to the Canvas produce real pixels, so the
 * screenshot shows what the screen would draw.
 */
package com.renvomex.photo.video.music.maker.editor.artsoftech;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as its host does here: Robolectric launches the manifest's launcher activity, lays it out,
 * prints the texts on screen and writes a screenshot to target/screenshots/main.png.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first match is taken; with no launcher activity the list is empty and get(0) throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        // asSubclass fails at once if the resolved class is not an Activity.
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // setup() has laid the decor view out, so its size is non-zero here; a zero width or
        // height would make createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File out = new File("target/screenshots/main.png");
        // The target folder may not exist on a clean build.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /**
     * Walks the tree depth first, printing a view's own text before its children's, in child
     * order. isShown leaves out views hidden themselves or through any ancestor.
     */
    static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
