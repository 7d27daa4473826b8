/*
 * Groups an id, a name and a TextEffect in public mutable fields.
 */
package app.editor.ui;

public class EffectItem {
    public int id;
    public String name;
    public TextEffect effect;

    public EffectItem(int id, String name, TextEffect effect) {
        this.id = id;
        this.name = name;
        this.effect = effect;
    }

}
