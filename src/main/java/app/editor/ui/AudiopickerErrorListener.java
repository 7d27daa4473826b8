/*
 * A Volley error listener whose onErrorResponse is empty, so failures change nothing; the
 * Audiopicker argument is not kept.
 */
package app.editor.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.renvomex.photo.video.music.maker.editor.artsoftech.Audiopicker;

public class AudiopickerErrorListener implements Response.ErrorListener {
    public AudiopickerErrorListener(Audiopicker picker) {
        // no-op
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
