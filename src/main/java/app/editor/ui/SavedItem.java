/*
 * A mutable pair of label and value strings with public fields and no behaviour.
 */
package app.editor.ui;

public class SavedItem {
    public String label;
    public String value;
}
