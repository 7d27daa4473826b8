package app.gallery.util;

/**
 * A row told by GalleryTouchCallback when a drag picks it up and when it is let go.
 */
public interface ItemTouchViewHolder {
    void onItemSelected();

    void onItemClear();
}
