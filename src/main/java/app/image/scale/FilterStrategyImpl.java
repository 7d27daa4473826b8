package app.image.scale;

import java.util.concurrent.Callable;

/**
 * Box blur split into tasks: round 1 blurs rows, round 2 blurs columns, each task taking its own
 * share of the lines of the shared pixel array and rewriting them in place.
 */
public class FilterStrategyImpl implements FilterStrategy {

    public static class FilterTask implements Callable<Void> {
        public final int[] pixels;
        public final int width;
        public final int height;
        public final int radius;
        public final int cores;
        public final int core;
        public final int round;

        public FilterTask(int[] pixels, int width, int height, int radius, int cores, int core, int round) {
            this.pixels = pixels;
            this.width = width;
            this.height = height;
            this.radius = radius;
            this.cores = cores;
            this.core = core;
            this.round = round;
        }

        @Override
        public Void call() {
            if (round == 1) {
                // Rows height * core / cores up to the next core's first row, e.g. 100 rows on 4
                // cores gives core 1 the rows 25..49.
                for (int y = height * core / cores; y < height * (core + 1) / cores; y++) {
                    blurLine(pixels, y * width, 1, width, radius);
                }
            } else {
                for (int x = width * core / cores; x < width * (core + 1) / cores; x++) {
                    blurLine(pixels, x, width, height, radius);
                }
            }
            return null;
        }

        /**
         * Each channel of a pixel becomes the mean of the 2 * radius + 1 pixels around it on the
         * line; past either end the end pixel repeats.
         */
        public static void blurLine(int[] pixels, int start, int step, int length, int radius) {
            int[] line = new int[length];
            for (int i = 0; i < length; i++) {
                line[i] = pixels[start + i * step];
            }
            int window = 2 * radius + 1;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int c = line[Math.min(Math.max(i, 0), length - 1)];
                a += c >>> 24;
                r += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                pixels[start + i * step] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | b / window;
                // slide the window one pixel on: the pixel leaving it goes out, the next comes in
                int out = line[Math.max(i - radius, 0)];
                int in = line[Math.min(i + radius + 1, length - 1)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }
}
