/*
 * Wraps one path string in a public mutable field.
 */
package app.editor.ui;

public class FileEntry {
    public String path;
    public FileEntry(String path)
    {
        this.path = path;
    }
}
