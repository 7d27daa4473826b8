/*
 * Receives a whole-number percent; the progress dialog sends 0 when it is created.
 */
package app.share.progress;

public interface PercentListener {
    void setPercent(int i);
}
