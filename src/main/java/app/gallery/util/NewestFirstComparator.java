/*
 * Sorts picker items by reading each path's file timestamp on every comparison.
 */
package app.gallery.util;

import com.renvomex.photo.video.music.maker.editor.artsoftech.Imagepicker.CustomGallery;

import java.io.File;
import java.util.Comparator;

/**
 * Orders a folder's images by their file's last-modified time, newest first.
 */
public class NewestFirstComparator implements Comparator<ArrangeImageItem> {
    public final CustomGallery.LoadImagesTask task;

    public NewestFirstComparator(CustomGallery.LoadImagesTask task) {
        this.task = task;
    }

    @Override
    public int compare(ArrangeImageItem item1, ArrangeImageItem item2) {
        // The arguments are swapped so the larger time sorts first: times 100 and 200 give a
        // positive result, putting item2 first; a missing file reads 0 and sorts last.
        return Long.compare(new File(item2.path).lastModified(), new File(item1.path).lastModified());
    }
}
