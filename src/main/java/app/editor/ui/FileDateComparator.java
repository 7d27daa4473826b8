/*
 * Sorts File objects by last-modified time, newest first, and casts both arguments to File, so any
 * other type throws ClassCastException.
 */
package app.editor.ui;

import com.renvomex.photo.video.music.maker.editor.artsoftech.SavedVideos;

import java.io.File;
import java.util.Comparator;

// Orders files newest first
public class FileDateComparator implements Comparator<Object> {
    public FileDateComparator(SavedVideos videos) {
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        long fl1 = ((File) obj1).lastModified();
        long fl2 = ((File) obj2).lastModified();
        // Times 2000 and 1000 give -1, which puts the first file earlier; equal times give 0.
        if (fl1 > fl2) {
            return -1;
        } else if (((File) obj1).lastModified() < ((File) obj2).lastModified()) {
            return 1;
        } else {
            return 0;
        }
    }

}
