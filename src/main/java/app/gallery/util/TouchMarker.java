package app.gallery.util;

/**
 * Carries no methods. ArrangeDragListener casts the instance to ArrangeImages.
 */
public interface TouchMarker {
}
