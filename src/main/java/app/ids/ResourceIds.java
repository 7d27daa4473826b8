/*
 * Holds a fixed array of integer attribute resource IDs in one public static field, for other code
 * to read.
 */
package app.ids;

public final class ResourceIds {
    public static final int[] attributeIds = {
        2130968620,
        2130968652,
        2130968654,
        2130968655,
        2130968670,
        2130968762,
        2130968781,
        2130968850,
        2130968991,
        2130969136,
        2130969246,
        2130969252,
        2130969366,
    };
}
