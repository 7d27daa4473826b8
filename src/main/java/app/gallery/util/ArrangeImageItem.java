package app.gallery.util;

/**
 * Holds one image's path, label and uri as given, with no checks.
 */
public class ArrangeImageItem {

    public String path;
    public String label;
    public String uri;

    public ArrangeImageItem(String path, String label, String uri) {
        this.path = path;
        this.label = label;
        this.uri = uri;
    }
}
