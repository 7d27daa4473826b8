package app.gallery.util;

/**
 * Carries no methods. GalleryTouchCallback works on the ArrangeAdapter itself.
 */
public interface ItemTouchAdapter {
}
