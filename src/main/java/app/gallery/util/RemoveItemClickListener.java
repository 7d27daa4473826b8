package app.gallery.util;

import android.view.View;

import com.renvomex.photo.video.music.maker.editor.artsoftech.Imagepicker.CustomGallery;

/**
 * Strip delete button: takes its own view off the strip and its item out of the selection.
 */
public class RemoveItemClickListener implements View.OnClickListener {
    public final CustomGallery gallery;
    public final View stripView;
    public final ArrangeImageItem item;

    public RemoveItemClickListener(CustomGallery gallery, View stripView, ArrangeImageItem item) {
        this.gallery = gallery;
        this.stripView = stripView;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        gallery.addItemsLayout.removeView(stripView);
        gallery.selectedImages.remove(item);
        gallery.updateTotalText();
    }
}
