/*
 * Immutable key pairing a tree uri string with a parent document id. Equality and hashing use both
 * fields, so two keys built from equal strings match in hash maps and sets.
 */
package app.songdelete2;

public final class ChildrenCacheKey {
    public final String parentDocumentId;
    public final String treeUri;

    public ChildrenCacheKey(String treeUri, String parentDocumentId) {
        this.treeUri = treeUri;
        this.parentDocumentId = parentDocumentId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChildrenCacheKey) {
                ChildrenCacheKey cacheKey = (ChildrenCacheKey) obj;
                // Both fields are dereferenced directly, so a key holding null in either field
                // throws NullPointerException here and in hashCode.
                if (this.treeUri.equals(cacheKey.treeUri) && this.parentDocumentId.equals(cacheKey.parentDocumentId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as treeUri hash times 31 plus parentDocumentId hash, covering the same two
        // fields that equals compares.
        return this.parentDocumentId.hashCode() + (this.treeUri.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ChildrenCacheKey(treeUri=" + this.treeUri + ", parentDocumentId=" + this.parentDocumentId + ")";
    }
}
