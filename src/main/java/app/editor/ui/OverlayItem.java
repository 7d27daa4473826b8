/*
 * An empty interface that declares no methods or constants.
 */
package app.editor.ui;

public interface OverlayItem {
}
