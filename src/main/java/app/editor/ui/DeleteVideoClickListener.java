/*
 * Closes the dialog first, then works from the path at position in the adapter's videoPaths. It
 * deletes rows in the external Files collection whose DATA equals that path, deletes the file,
 * removes the list entry and redraws the adapter.
 */
package app.editor.ui;

import android.app.Dialog;
import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.renvomex.photo.video.music.maker.editor.artsoftech.SavedVideos;

import java.io.File;
import java.io.IOException;

// Deletes a saved video from the media store, the disk and the list
public class DeleteVideoClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int position;
    public final SavedVideos.SavedVideosAdapter holder;

    public DeleteVideoClickListener(SavedVideos.SavedVideosAdapter holder, Dialog dialog, int position) {
        this.holder = holder;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ContentResolver resolver = holder.savedVideos.getContentResolver();
        File file = new File(holder.savedVideos.videoPaths.get(position));

        String filePath;
        try {
            // The canonical form resolves symbolic links and relative parts; if it throws, the
            // absolute path is used as the key instead.
            filePath = file.getCanonicalPath();
        } catch (IOException e) {
            filePath = file.getAbsolutePath();
        }

        Uri videoUri = MediaStore.Files.getContentUri("external");
        int deleted = resolver.delete(videoUri, MediaStore.MediaColumns.DATA + "=?", new String[]{filePath});

        // If no row matched, the absolute path is tried too, but only when it differs from the
        // path already used, so the same query is never repeated.
        if (deleted == 0) {
            String absPath = file.getAbsolutePath();
            if (!absPath.equals(filePath)) {
                resolver.delete(videoUri, MediaStore.MediaColumns.DATA + "=?", new String[]{absPath});
            }
        }

        // The file is deleted too, as no media-store row matches a video the store never indexed.
        // The empty view shows once the list is empty.
        file.delete();
        // Removal by index shifts later paths down by one, so position must still point to the row
        // the dialog was opened for.
        holder.savedVideos.videoPaths.remove(position);
        holder.notifyDataSetChanged();

        if (holder.savedVideos.videoPaths.size() > 0) {
            holder.savedVideos.emptyLayout.setVisibility(View.GONE);
        } else {
            holder.savedVideos.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
