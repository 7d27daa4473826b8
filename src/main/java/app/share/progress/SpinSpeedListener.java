/*
 * Receives a speed multiplier; the dialog passes its speedFactor when it is created.
 */
package app.share.progress;

public interface SpinSpeedListener {
    void setSpeed(float f);
}
