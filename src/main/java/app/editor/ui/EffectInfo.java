/*
 * Holds an id and a b_2 source; the name argument is discarded.
 */
package app.editor.ui;

import c.d.a.b_2;

public class EffectInfo {
    public int id;
    public b_2 source;

    public EffectInfo(int id, String name, b_2 source) {
        this.id = id;
        this.source = source;
    }
}
