/*
 * Toggles preview playback for one row of the audio picker. A click on the row that is already
 * selected clears the selection and stops playback. A click on any other row shows a progress
 * dialog, starts the picker's previewTimer and plays that row's uri in a new MediaPlayer. The
 * listener writes shared state: the adapter's selectedPosition and the picker's mediaPlayer,
 * progressDialog and previewTimer. The adapter is redrawn after either path.
 */
package app.editor.ui;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import app.share.progress.ProgressDialogBuilder;

import com.renvomex.photo.video.music.maker.editor.artsoftech.Audiopicker;

import java.io.IOException;

public class AudioPlayClickListener implements View.OnClickListener
{
    public final Audiopicker.AudioAdapter picker;
    public final int position;

    public AudioPlayClickListener(Audiopicker.AudioAdapter picker, int position)
    {
        this.picker = picker;
        this.position = position; // position of the audio in the list
    }

    @Override
    public void onClick(View v)
    {
        int audioPosition = position;
        try {
            AudioItem entry = this.picker.audiopicker.audioItems.get(audioPosition);
            // selectedPosition of -1 means no row is selected. For example, clicking row 3 twice
            // plays it, then sets -1 and stops it.
            if (this.picker.selectedPosition == audioPosition) {
                this.picker.selectedPosition = -1;
                if (this.picker.audiopicker.mediaPlayer != null) {
                    if (this.picker.audiopicker.mediaPlayer.isPlaying()) {
                        // This path only stops the player; release happens on the next play click,
                        // before a new player is created.
                        this.picker.audiopicker.mediaPlayer.stop();
                    }
                }
            } else {
                ProgressDialogBuilder progress = new ProgressDialogBuilder(this.picker.audiopicker);
                progress.setStyle(ProgressDialogBuilder.ProgressStyle.SPIN_DETERMINATE);
                progress.setMessage("Playing audio...");
                // The user cannot cancel this dialog, and this listener never dismisses it, so
                // closing it is left to the picker.
                progress.dialog.setCancelable(false);
                progress.setProgress(0.5F);
                progress.show();
                this.picker.audiopicker.progressDialog = progress;
                this.picker.audiopicker.previewTimer.start();
                this.picker.selectedPosition = audioPosition;
                // Both branches release the old player and build a fresh one; prepare() runs
                // synchronously on the calling thread.
                if (this.picker.audiopicker.mediaPlayer != null && this.picker.audiopicker.mediaPlayer.isPlaying()) {
                    this.picker.audiopicker.mediaPlayer.stop();
                    this.picker.audiopicker.mediaPlayer.release();
                    this.picker.audiopicker.mediaPlayer = new MediaPlayer();
                    this.picker.audiopicker.mediaPlayer.setDataSource(this.picker.audiopicker.getApplicationContext(), Uri.parse(entry.uri));
                    this.picker.audiopicker.mediaPlayer.prepare();
                    this.picker.audiopicker.mediaPlayer.start();
                } else {
                    if (this.picker.audiopicker.mediaPlayer != null) {
                        this.picker.audiopicker.mediaPlayer.release();
                    }
                    this.picker.audiopicker.mediaPlayer = new MediaPlayer();
                    this.picker.audiopicker.mediaPlayer.setDataSource(this.picker.audiopicker.getApplicationContext(), Uri.parse(entry.uri));
                    this.picker.audiopicker.mediaPlayer.prepare();
                    this.picker.audiopicker.mediaPlayer.start();
                }
            }
            this.picker.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
