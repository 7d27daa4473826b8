/*
 * Seven constants, NOEFFECT and EFFECT1 to EFFECT6, with ordinals 0 to 6.
 */
package app.editor.ui;

public enum TextEffect {
    NOEFFECT,
    EFFECT1,
    EFFECT2,
    EFFECT3,
    EFFECT4,
    EFFECT5,
    EFFECT6;
}
