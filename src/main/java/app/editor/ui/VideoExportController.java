/*
 * Holds export state that ExportProgressListener and ExportListener read, such as the activity,
 * dialog and player, all set as public fields from outside. All five callback overrides are empty,
 * so calls that reach them have no effect.
 */
package app.editor.ui;

import android.app.Dialog;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.renvomex.photo.video.music.maker.editor.artsoftech.Videofilters;
import com.renvomex.photo.video.music.maker.editor.artsoftech.Videotransitions;

public class VideoExportController implements Videofilters.FilterCallback, c.d.a.p.a_2.a_3, Videotransitions.TransferCallback {

    /**
     * ExportListener casts this value to VideoActivityMain.
     */
    public AppCompatActivity activity;
    public String musicPath;

    public c.d.a.a_2 movie;
    public c.d.a.g_2 player;
    public c.d.a.n.b_2 renderer;


    public Uri musicUri;
    public c.d.a.b_2 displayMode = c.d.a.b_2.WINDOW;

    public Dialog dialog;

    @Override
    public void a() {

    }

    @Override
    public void e() {

    }

    @Override
    public void d(int pos) {

    }

    @Override
    public void c() {

    }

    @Override
    public void b() {

    }
}
