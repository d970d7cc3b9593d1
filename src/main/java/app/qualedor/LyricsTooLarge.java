/*
 * Read result recording only a byte size. The hash is the size itself, so equal sizes hash alike
 * and equality depends on that one number.
 */
package app.qualedor;

import strings.HashUtil;

public final class LyricsTooLarge implements LyricsReadResult {
    public final int byteSize;

    public LyricsTooLarge(int byteSize) {
        this.byteSize = byteSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LyricsTooLarge) && this.byteSize == ((LyricsTooLarge) obj).byteSize;
    }

    @Override
    public final int hashCode() {
        return this.byteSize;
    }

    @Override
    public final String toString() {
        return HashUtil.concatInt(this.byteSize, "TooLarge(byteSize=", ")");
    }
}
