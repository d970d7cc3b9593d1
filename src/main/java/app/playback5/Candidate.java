/*
 * Describes one match candidate: an id, its original path and display name, plus lowercase forms
 * computed once at construction. segments holds the path's non-empty lowercased '/'-separated
 * parts, and PathUtils.findMatchId compares these from the end. equals and hashCode use only id,
 * path and displayName, because every other field is derived from them.
 */
package app.playback5;

import java.util.ArrayList;
import java.util.Locale;

public final class Candidate {
    public final String displayName;
    public final String fileName;
    public final long id;
    public final String lowercaseDisplayName;
    public final String lowercasePath;
    public final String path;
    public final ArrayList segments;

    public Candidate(long id, String path, String displayName) {
        // Calling getClass throws a NullPointerException if displayName is null.
        displayName.getClass();
        this.id = id;
        this.path = path;
        this.displayName = displayName;
        Locale locale = Locale.ROOT;
        locale.getClass();
        String lowerCase = path.toLowerCase(locale);
        lowerCase.getClass();
        this.lowercasePath = lowerCase;
        this.segments = PathUtils.toLowerSegments(path);
        String lastSegment = (String) kotlin.collections.CollectionsKt.lastOrNull(this.segments);
        // A path with no non-empty segments, such as "/" or "", leaves fileName as an empty
        // string.
        this.fileName = lastSegment == null ? "" : lastSegment;
        // The display name is trimmed before lowercasing. Locale.ROOT avoids case rules that vary
        // by device locale.
        String lowerCase2 = kotlin.text.StringsKt.trim((CharSequence) displayName).toString().toLowerCase(locale);
        lowerCase2.getClass();
        this.lowercaseDisplayName = lowerCase2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Candidate)) {
            return false;
        }
        Candidate candidate = (Candidate) obj;
        if (this.id != candidate.id || !this.path.equals(candidate.path) || !kotlin.jvm.internal.Intrinsics.areEqual(this.displayName, candidate.displayName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.displayName.hashCode() + (Long.hashCode(this.id) * 31 + this.path.hashCode()) * 31;
    }

    public final String toString() {
        return new StringBuilder("Candidate(id=").append(this.id).append(", path=").append(this.path).append(", displayName=").append(this.displayName).append(")").toString();
    }
}
