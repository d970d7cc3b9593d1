/*
 * Pairs a document's display name with its size, and either field may be null. equals treats two
 * nulls as equal, and hashCode counts a null field as 0, so an instance with both fields null
 * hashes to 0.
 */
package app.playback5;

public final class DocumentMetadata {
    public final String displayName;
    public final Long size;

    public DocumentMetadata(String displayName, Long size) {
        this.displayName = displayName;
        this.size = size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocumentMetadata)) {
            return false;
        }
        DocumentMetadata documentMetadata = (DocumentMetadata) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.displayName, documentMetadata.displayName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.size, documentMetadata.size)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.displayName;
        int hash = (str != null ? str.hashCode() : 0) * 31;
        Long sizeValue = this.size;
        return hash + (sizeValue != null ? sizeValue.hashCode() : 0);
    }

    public final String toString() {
        return "DocumentMetadata(displayName=" + this.displayName + ", size=" + this.size + ")";
    }
}
