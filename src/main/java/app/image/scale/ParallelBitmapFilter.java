/*
 * Scales a bitmap once at construction, then runs a two-pass pixel filter on it in parallel.
 * applyFilter copies the pixels into one int array and gives that same array to one
 * FilterStrategyImpl.FilterTask per processor for pass 1, and again for pass 2. It then builds a
 * new ARGB_8888 bitmap from the array. All instances share one static fixed pool sized to the
 * processor count.
 */
package app.image.scale;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ParallelBitmapFilter {

    public final FilterStrategy strategy;
    public final Bitmap source;
    public static final int processorCount = Runtime.getRuntime().availableProcessors();
    /**
     * The pool is created once at class load and never shut down here, so all filters queue their
     * tasks on the same threads.
     */
    public static final ExecutorService workerPool = Executors.newFixedThreadPool(processorCount);
    public Bitmap result;

    public ParallelBitmapFilter(Bitmap input, float scale) {
        try {
            Matrix transform = new Matrix();
            transform.setScale(scale, scale);
            // The scale applies to both axes with filtering; for example, 0.5 on a 400 by 300
            // bitmap gives 200 by 150. On OutOfMemoryError the unscaled input is kept.
            input = Bitmap.createBitmap(input, 0, 0, input.getWidth(), input.getHeight(), transform, true);
        } catch (OutOfMemoryError ignored) {

        }

        this.source = input;
        this.strategy = new FilterStrategyImpl();
    }

    public Bitmap applyFilter(int value) {
        float radius = value;
        int width = source.getWidth();
        int height = source.getHeight();

        final int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);

        final List<FilterStrategyImpl.FilterTask> firstPassTasks = new ArrayList<>(processorCount);
        final List<FilterStrategyImpl.FilterTask> secondPassTasks = new ArrayList<>(processorCount);

        for (int core = 0; core < processorCount; core++) {
            // value is cast to int for each task, and every task gets its core number and the
            // total count alongside the shared array.
            firstPassTasks.add(new FilterStrategyImpl.FilterTask(pixels, width, height, (int) radius, processorCount, core, 1));
            secondPassTasks.add(new FilterStrategyImpl.FilterTask(pixels, width, height, (int) radius, processorCount, core, 2));
        }

        try {
            // invokeAll returns only when every task has finished, so pass 2 starts on the pixels
            // that pass 1 wrote.
            workerPool.invokeAll(firstPassTasks);
            workerPool.invokeAll(secondPassTasks);
        } catch (InterruptedException e) {
            // An interrupt during either pass clears result and returns null, leaving the pixel
            // array partly processed.
            result = null;
            return null;
        }

        // source is never modified; each call produces a fresh bitmap from the copied pixels.
        result = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        return result;
    }

}
