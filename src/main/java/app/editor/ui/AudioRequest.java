/*
 * A plain Volley StringRequest: method, url and both listeners go to the superclass, and the
 * Audiopicker argument is not stored.
 */
package app.editor.ui;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.renvomex.photo.video.music.maker.editor.artsoftech.Audiopicker;

public class AudioRequest extends StringRequest {
    public AudioRequest(Audiopicker picker, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
