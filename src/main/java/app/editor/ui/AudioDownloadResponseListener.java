/*
 * Parses the response as a JSON array and appends one AudioItem per element to the picker's
 * audioItems. After that it always attaches a new AudioAdapter and dismisses the dialog, whether
 * or not parsing succeeded.
 */
package app.editor.ui;

import android.app.ProgressDialog;

import com.android.volley.Response;

import com.renvomex.photo.video.music.maker.editor.artsoftech.Audiopicker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the picker's list from the server's JSON array of {"title", "uri"}, shows it, and
 * dismisses the progress dialog.
 */
public class AudioDownloadResponseListener implements Response.Listener<String> {
    public final ProgressDialog dialog;
    public final Audiopicker picker;

    public AudioDownloadResponseListener(Audiopicker picker, ProgressDialog dialog) {
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        // A malformed element or a missing key throws JSONException and ends the loop. Items
        // parsed before it stay in the list, and the adapter and dismissal below still run.
        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                AudioItem audioItem = new AudioItem();
                audioItem.title = jsonObject.getString("title");
                audioItem.uri = jsonObject.getString("uri");
                // Entries are appended, not replaced, so a second response adds its items again as
                // duplicates.
                picker.audioItems.add(audioItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        picker.audioRecyclerView.setAdapter(picker.new AudioAdapter());
        dialog.dismiss();
    }
}
