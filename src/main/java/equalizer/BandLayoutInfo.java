/*
 * Immutable value holding the pixel sizes for one equalizer band row: band width, gap between
 * bands, and the container's start and end padding. Equality and hashing cover all four fields,
 * and toString prints them in constructor order.
 */
package equalizer;

public final class BandLayoutInfo {
    public final int bandGap;
    public final int bandWidth;
    public final int paddingEnd;
    public final int paddingStart;

    public BandLayoutInfo(int bandWidth, int bandGap, int paddingStart, int paddingEnd) {
        this.bandWidth = bandWidth;
        this.bandGap = bandGap;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BandLayoutInfo)) {
            return false;
        }
        BandLayoutInfo otherInfo = (BandLayoutInfo) other;
        if (this.bandWidth != otherInfo.bandWidth) {
            return false;
        }
        if (this.bandGap != otherInfo.bandGap) {
            return false;
        }
        if (this.paddingStart != otherInfo.paddingStart) {
            return false;
        }
        return this.paddingEnd == otherInfo.paddingEnd;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order bandWidth, bandGap, paddingStart, paddingEnd with
        // multiplier 31, so (1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4 = 31810. Overflow wraps
        // silently, which does not matter for a hash.
        return Integer.hashCode(this.paddingEnd) + ((Integer.hashCode(this.paddingStart) + ((Integer.hashCode(this.bandGap) + (Integer.hashCode(this.bandWidth) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BandLayoutInfo(bandWidth=");
        sb.append(this.bandWidth);
        sb.append(", bandGap=");
        sb.append(this.bandGap);
        sb.append(", paddingStart=");
        sb.append(this.paddingStart);
        sb.append(", paddingEnd=");
        sb.append(this.paddingEnd);
        sb.append(")");
        return sb.toString();
    }
}
