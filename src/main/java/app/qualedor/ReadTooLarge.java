/*
 * Outcome of readLyricsFile when the running byte count passes 204800. byteSize is the count read
 * when reading stopped, and it also serves as the hash.
 */
package app.qualedor;

import strings.HashUtil;

public final class ReadTooLarge implements ReadOutcome {
    public final int byteSize;

    public ReadTooLarge(int byteSize) {
        this.byteSize = byteSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ReadTooLarge) && this.byteSize == ((ReadTooLarge) obj).byteSize;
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
