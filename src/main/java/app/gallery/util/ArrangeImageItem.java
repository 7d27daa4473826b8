package app.gallery.util;

/**
 * Holds one image's name, path and folder as given, with no checks.
 */
public class ArrangeImageItem {

    public String name;
    public String path;
    public String folder;

    public ArrangeImageItem(String name, String path, String folder) {
        this.name = name;
        this.path = path;
        this.folder = folder;
    }
}
