/*
 * Builds a reduced palette from ARGB pixels: each pixel is cut to a packed 15-bit color and
 * counted in a 32768-entry histogram, and colors the filter test rejects are zeroed. If at most 16
 * distinct colors remain they become samples directly; otherwise ColorBox ranges over the shared
 * colors array are split, largest volume first, until 16 boxes exist or none can be split. Each
 * box is then averaged by population into a ColorSample. The input array is overwritten with
 * packed values, and splitting reorders colors in place.
 */
package ui.palette;

import java.util.Comparator;

import android.graphics.Color;

import graphics.ColorConversions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.PriorityQueue;

import diagnostics.Logger;

public final class ColorCutQuantizer {
    /**
     * Larger volume sorts first, so poll returns the biggest box; volumes are at most 32 * 32 *
     * 32, so the subtraction cannot overflow.
     */
    public static final Comparator<ColorBox> BOX_ORDER = (a, b) -> b.volume() - a.volume();
    /**
     * Indexed by packed 15-bit color, 2^15 = 32768 entries.
     */
    public final int[] histogram;

    /**
     * Packed colors with a nonzero count, in ascending order until splits reorder their ranges.
     */
    public final int[] colors;

    /**
     * shouldIgnore only checks that this array is non-null and non-empty; the elements themselves
     * are not read.
     */
    public final ColorPixel[] filters;
    public final float[] tempHsl = new float[3];

    public final ArrayList quantizedColors;

    public ColorCutQuantizer(int[] iArr, ColorPixel[] colorPixelArr) {
        this.filters = colorPixelArr;
        this.histogram = new int[32768];
        // Reduce every pixel to 5 bits per channel and count how often each color occurs
        for (int i6 = 0; i6 < iArr.length; i6++) {
            int red = scaleBits(Color.red(iArr[i6]), 8, 5);
            int green = scaleBits(Color.green(iArr[i6]), 8, 5);
            int blue = scaleBits(Color.blue(iArr[i6]), 8, 5);
            // Example: 8-bit (200, 100, 50) becomes (25, 12, 6) and packs to 25 << 10 | 12 << 5 |
            // 6 = 25990.
            int i7 = (green << 5) | (red << 10) | blue;
            iArr[i6] = i7;
            this.histogram[i7] = this.histogram[i7] + 1;
        }
        int i8 = 0;
        for (int i9 = 0; i9 < 32768; i9++) {
            // Each present color is widened back to 8 bits and tested in HSL; a rejected color
            // gets count 0 and so is not counted in i8 below.
            if (this.histogram[i9] > 0) {
                int red2 = (i9 >> 10) & 31;
                int green2 = (i9 >> 5) & 31;
                int blue2 = i9 & 31;
                int rgb = Color.rgb(scaleBits(red2, 5, 8), scaleBits(green2, 5, 8), scaleBits(blue2, 5, 8));
                float[] fArr = this.tempHsl;
                ThreadLocal threadLocal = ColorConversions.tempArray;
                ColorConversions.rgbToHsl(Color.red(rgb), Color.green(rgb), Color.blue(rgb), fArr);
                if (shouldIgnore(fArr)) {
                    this.histogram[i9] = 0;
                }
            }
            if (this.histogram[i9] > 0) {
                i8++;
            }
        }
        this.colors = new int[i8];
        int i10 = 0;
        for (int i11 = 0; i11 < 32768; i11++) {
            if (this.histogram[i11] > 0) {
                this.colors[i10] = i11;
                i10++;
            }
        }
        // With 16 or fewer colors no averaging happens; each color becomes a sample with its own
        // count.
        if (i8 <= 16) {
            this.quantizedColors = new ArrayList();
            for (int i12 = 0; i12 < i8; i12++) {
                int i13 = this.colors[i12];
                this.quantizedColors.add(new ColorSample(Color.rgb(scaleBits((i13 >> 10) & 31, 5, 8), scaleBits((i13 >> 5) & 31, 5, 8), scaleBits(i13 & 31, 5, 8)), this.histogram[i13]));
            }
            return;
        }
        PriorityQueue priorityQueue = new PriorityQueue(16, BOX_ORDER);
        priorityQueue.offer(new ColorBox(this, 0, this.colors.length - 1));
        while (priorityQueue.size() < 16) {
            ColorBox colorBox = (ColorBox) priorityQueue.poll();
            if (colorBox == null) {
                break;
            }
            int upper = colorBox.upperIndex;
            int lower = colorBox.lowerIndex;
            // Splitting ends once the largest box holds a single color; volume 1 is the minimum,
            // so every box left has a single color too.
            if ((upper + 1) - lower <= 1) {
                break;
            }
            ColorCutQuantizer colorCutQuantizer = colorBox.quantizer;
            if ((upper + 1) - lower <= 1) {
                Logger.throwIllegalState("Can not split a box with only 1 color");
                throw null;
            }
            int i14 = colorBox.maxRed - colorBox.minRed;
            int i15 = colorBox.maxGreen - colorBox.minGreen;
            int i16 = colorBox.maxBlue - colorBox.minBlue;
            // -3 is red, -2 green, -1 blue, with ties going to red, then green; e.g. ranges 4, 9,
            // 9 pick green.
            final int i17 = i14 >= i15 && i14 >= i16 ? -3 : i15 >= i14 && i15 >= i16 ? -2 : -1;
            int[] iArr2 = colorCutQuantizer.colors;
            int[] iArr3 = colorCutQuantizer.histogram;
            // Sort the box along its widest channel
            reorderComponents(iArr2, i17, lower, upper);
            Arrays.sort(iArr2, lower, colorBox.upperIndex + 1);
            // The second call swaps the channels back so the range holds normal packed colors
            // again.
            reorderComponents(iArr2, i17, lower, colorBox.upperIndex);
            // Split point is half the box's pixel count, rounded down.
            int i20 = colorBox.population / 2;
            int i21 = lower;
            int i23 = 0;
            // Split where the running population reaches half of the box
            while (true) {
                int i22 = colorBox.upperIndex;
                if (i21 > i22) {
                    break;
                }
                i23 += iArr3[iArr2[i21]];
                if (i23 >= i20) {
                    i22--;
                    // Capping at upperIndex - 1 keeps the new box non-empty: counts 1, 1, 1, 10
                    // over indices 0..3 give half 6, reached at index 3, so the boxes become 0..2
                    // and 3..3.
                    lower = Math.min(i22, i21);
                    break;
                }
                i21++;
            }
            // The new box computes its bounds in its constructor, while the shrunken original
            // needs computeBounds before both go back into the queue.
            ColorBox colorBox2 = new ColorBox(colorCutQuantizer, lower + 1, colorBox.upperIndex);
            colorBox.upperIndex = lower;
            colorBox.computeBounds();
            priorityQueue.offer(colorBox2);
            priorityQueue.offer(colorBox);
        }
        ArrayList arrayList = new ArrayList(priorityQueue.size());
        Iterator it = priorityQueue.iterator();
        while (it.hasNext()) {
            ColorBox colorBox3 = (ColorBox) it.next();
            ColorCutQuantizer colorCutQuantizer2 = colorBox3.quantizer;
            int[] iArr4 = colorCutQuantizer2.colors;
            int[] iArr5 = colorCutQuantizer2.histogram;
            int i24 = colorBox3.lowerIndex;
            int i25 = 0;
            int i26 = 0;
            int i27 = 0;
            int i28 = 0;
            while (true) {
                int i29 = colorBox3.upperIndex;
                if (i24 > i29) {
                    break;
                }
                // Channel sums are weighted by count, so the average leans toward common colors,
                // e.g. red 10 three times and red 20 once give 50 / 4 = 12.5, rounded to 13,
                // scaled to 104.
                int i30 = iArr4[i24];
                int i31 = iArr5[i30];
                i25 += i31;
                i28 = (((i30 >> 10) & 31) * i31) + i28;
                i27 = (((i30 >> 5) & 31) * i31) + i27;
                i26 = ((i30 & 31) * i31) + i26;
                i24++;
            }
            float f = i25;
            ColorSample colorSample = new ColorSample(Color.rgb(scaleBits(Math.round(i28 / f), 5, 8), scaleBits(Math.round(i27 / f), 5, 8), scaleBits(Math.round(i26 / f), 5, 8)), i25);
            // An averaged color can still fail the filter, so the result may hold fewer samples
            // than there are boxes.
            if (!shouldIgnore(colorSample.getHsl())) {
                arrayList.add(colorSample);
            }
        }
        this.quantizedColors = arrayList;
    }

    // Swaps the chosen channel into the most significant bits; applying it twice restores the colors
    public static void reorderComponents(int[] iArr, int i, int i1, int i2) {
        if (i == -2) {
            for (; i1 <= i2; i1++) {
                int i3 = iArr[i1];
                iArr[i1] = (i3 & 31) | (((i3 >> 5) & 31) << 10) | (((i3 >> 10) & 31) << 5);
            }
        } else if (i == -1) {
            for (; i1 <= i2; i1++) {
                int i3 = iArr[i1];
                iArr[i1] = ((i3 >> 10) & 31) | ((i3 & 31) << 10) | (((i3 >> 5) & 31) << 5);
            }
        }
    }

    /**
     * Shifts by the width difference and masks to the target width: 8 to 5 bits drops the low 3
     * bits (255 becomes 31), while 5 to 8 shifts left by 3 (31 becomes 248, not 255).
     */
    public static int scaleBits(int i6, int i7, int i8) {
        int shifted;
        if (i8 > i7) {
            shifted = i6 << (i8 - i7);
        } else {
            shifted = i6 >> (i7 - i8);
        }
        return shifted & ((1 << i8) - 1);
    }

    public final boolean shouldIgnore(float[] fArr) {
        ColorPixel[] colorPixelArr = this.filters;
        // With null or empty filters nothing is ignored; otherwise the test runs on the first
        // filter and returns, so one filter or many give the same answer.
        if (colorPixelArr != null && colorPixelArr.length > 0) {
            for (ColorPixel colorPixel : colorPixelArr) {
                // Very light, very dark and low-saturation hues between 10 and 37 are rejected
                float f = fArr[2];
                if (f >= 0.95f || f <= 0.05f) {
                    return true;
                }
                float f1 = fArr[0];
                if (f1 >= 10.0f && f1 <= 37.0f && fArr[1] <= 0.82f) {
                    return true;
                }
            }
        }
        return false;
    }
}
