/*
 * Value type for one document in a storage-access tree, made of id, display name, optional MIME
 * type and an int flag set. Equality and hashing use all four fields. mimeType is the only field
 * that may be null.
 */
package app.songdelete2;

import kotlin.jvm.internal.Intrinsics;

public final class SafDocumentNode {
    public final int flags;
    public final String mimeType;
    public final String name;
    public final String documentId;

    /**
     * The parameter order (flags first) differs from the field order, so callers must pass flags,
     * documentId, name and mimeType in that sequence.
     */
    public SafDocumentNode(int flags, String documentId, String name, String mimeType) {
        this.documentId = documentId;
        this.name = name;
        this.mimeType = mimeType;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SafDocumentNode) {
                SafDocumentNode node = (SafDocumentNode) obj;
                // documentId and name are compared with equals and must be non-null; mimeType goes
                // through Intrinsics.areEqual, so two null MIME types count as equal.
                if (this.documentId.equals(node.documentId) && this.name.equals(node.name) && Intrinsics.areEqual(this.mimeType, node.mimeType) && this.flags == node.flags) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are folded as ((id*31 + name)*31 + mime)*31 + flags, with a null mimeType
        // contributing 0. For example, id hash 2, name hash 3, null mime and flags 1 give
        // ((2*31+3)*31+0)*31+1 = 62466.
        int result = (this.documentId.hashCode() * 31 + this.name.hashCode()) * 31;
        String mimeType = this.mimeType;
        return Integer.hashCode(this.flags) + ((result + (mimeType == null ? 0 : mimeType.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SafDocumentNode(documentId=");
        sb.append(this.documentId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", mimeType=");
        sb.append(this.mimeType);
        sb.append(", flags=");
        sb.append(this.flags);
        sb.append(")");
        return sb.toString();
    }
}
