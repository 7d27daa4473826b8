/*
 * Declares no methods; ParallelBitmapFilter keeps a FilterStrategyImpl through this type.
 */
package app.image.scale;

public interface FilterStrategy {
}
