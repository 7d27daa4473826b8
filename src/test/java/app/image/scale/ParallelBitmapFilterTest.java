/*
 * Checks ParallelBitmapFilter under Robolectric's native graphics mode, so real pixel work runs. A
 * hard black-to-white edge must turn into a band of greys, while pixels far from the edge stay
 * pure. A single-colour image must come back unchanged.
 */
package app.image.scale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ParallelBitmapFilterTest {

    @Test
    public void blurSoftensAnEdgeAndKeepsUniformImagesUniform() {
        // 40x30: black left half, white right half.
        Bitmap edge = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                edge.setPixel(x, y, x < 20 ? Color.BLACK : Color.WHITE);
            }
        }
        // Columns 2 and 37 are far from the edge between columns 19 and 20, so at these arguments
        // they must stay exactly black and exactly white.
        Bitmap blurred = new ParallelBitmapFilter(edge, 1f).applyFilter(4);
        assertEquals(Color.BLACK, blurred.getPixel(2, 15));
        assertEquals(Color.WHITE, blurred.getPixel(37, 15));
        // Columns 17 to 22 are the three on each side of the edge, and each must be strictly grey.
        // Only black and white went in, so the red channel serves as the grey level.
        for (int x = 17; x <= 22; x++) {
            int grey = Color.red(blurred.getPixel(x, 15));
            assertTrue("x=" + x + " grey=" + grey, grey > 0 && grey < 255);
        }
        // Greys rise across the edge.
        assertTrue(Color.red(blurred.getPixel(18, 15)) < Color.red(blurred.getPixel(21, 15)));

        Bitmap flat = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        flat.eraseColor(0xFF336699);
        // A uniform image must come out identical, alpha included. It is checked at every seventh
        // pixel: x 0 to 35 (6 columns) by y 0 to 28 (5 rows), 30 samples.
        Bitmap still = new ParallelBitmapFilter(flat, 1f).applyFilter(4);
        for (int x = 0; x < 40; x += 7) {
            for (int y = 0; y < 30; y += 7) {
                assertEquals(0xFF336699, still.getPixel(x, y));
            }
        }
    }
}
