package app.editor.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.renvomex.photo.video.music.maker.editor.artsoftech.Audiopicker;

import java.io.File;

/**
 * Returns an already-downloaded audio to the caller or starts a download. Nothing happens when
 * there is no network.
 */
public class AudioSelectClickListener implements View.OnClickListener
{
    public final Audiopicker.AudioAdapter picker;
    public final int position;

    public AudioSelectClickListener(Audiopicker.AudioAdapter picker, int position)
    {
        this.picker = picker;
        this.position = position; // position of the audio in the list
    }

    @Override
    public void onClick(View v)
    {
        // Get the clicked audio item's data
        AudioItem entry = this.picker.audiopicker.audioItems.get(position);

        // Checking for network connectivity
        if (StickerAssets.isNetworkAvailable(this.picker.audiopicker))
        {
            // With no saved files the name check is skipped and a download starts directly.
            if (this.picker.audiopicker.audioFiles.size() > 0)
            {
                // Check if audio file is already downloaded
                if (this.picker.audiopicker.audioFileNames.contains(entry.title))
                {
                    // Audio file is already downloaded, send back the file path to the caller
                    String entryTitle = entry.title;
                    // If audioFileNames has the title but no saved file's label equals it, nothing
                    // is returned and no download starts.
                    int fileIndex = 0;
                    // The loop does not stop at a match, so a later file with the same label
                    // overwrites the result.
                    while (fileIndex < this.picker.audiopicker.audioFiles.size())
                    {
                        // Found the matched audio file
                        SavedItem audioFile = this.picker.audiopicker.audioFiles.get(fileIndex);
                        if (audioFile.label.equals(entryTitle))
                        {
                            Intent resultIntent = new Intent();
                            String filePath = audioFile.value;
                            // Above API 22 a FileProvider content URI is used, and its authority
                            // must match the declared provider. Older versions get a file URI.
                            Uri audioUri = android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 ? FileProvider.getUriForFile(this.picker.audiopicker.getApplicationContext(), this.picker.audiopicker.getPackageName() + ".fileprovider", new File(filePath)) : Uri.fromFile(new File(filePath));
                            resultIntent.putExtra("musicuri", audioUri);
                            resultIntent.putExtra("path", filePath);
                            this.picker.audiopicker.setResult(Activity.RESULT_OK, resultIntent);
                            this.picker.audiopicker.finish();
                        }
                        fileIndex++;
                    }
                }
                else
                {
                    // Audio file not downloaded yet, initiate download
                    this.picker.audiopicker.new DownloadAudioTask(entry.title, entry.uri).execute(new String[0]);
                }
            }
            else
            {
                // No audio files downloaded yet, initiate download
                this.picker.audiopicker.new DownloadAudioTask(entry.title, entry.uri).execute(new String[0]);
            }
        }
    }
}
