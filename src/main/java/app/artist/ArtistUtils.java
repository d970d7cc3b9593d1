/*
 * Turns song rows into sorted, de-duplicated id lists and derives an artist's avatar initial and
 * color from its normalized name, falling back to a given name when normalizing yields nothing.
 */
package app.artist;

import app.db.model.SongEntity;
import app.text.TextSearch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class ArtistUtils {

    /**
     * Twelve-entry palette; buildDisplayUi reduces the name hash modulo 12, so that divisor must
     * stay equal to this array's length.
     */
    public static final int[] avatarColors = {
            -1739917, -1023342, -4560696, -6982195, -8812853, -10177034,
            -11549705, -11677471, -11684180, -8271996, -5319295, -30107
    };

    /**
     * Collects each song's albumEntityId, drops null and non-positive ids, removes duplicates
     * through a set and sorts ascending; for example album ids 3, null, 0, 3, 1 give [1, 3].
     */
    public static final List distinctPositiveIds(List list) {
        ArrayList destination = new ArrayList();
        for (Object item : list) {
            Long l = ((SongEntity) item).albumEntityId;
            if (l == null || l.longValue() <= 0) {
                l = null;
            }
            if (l != null) {
                destination.add(l);
            }
        }
        return kotlin.collections.CollectionsKt.sorted(kotlin.collections.CollectionsKt.toList(kotlin.collections.CollectionsKt.toMutableSet(destination)));
    }

    /**
     * Same de-duplicate-and-sort pipeline over song ids, but without filtering, so zero or
     * negative ids are kept.
     */
    public static final List distinctIds(List list) {
        ArrayList destination = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            destination.add(Long.valueOf(((SongEntity) iterator.next()).id));
        }
        return kotlin.collections.CollectionsKt.sorted(kotlin.collections.CollectionsKt.toList(kotlin.collections.CollectionsKt.toMutableSet(destination)));
    }

    public static ArtistDisplayUi buildDisplayUi(String artistName, String fallbackName) {
        String cleaned = TextSearch.normalizeOrNull(artistName);
        if (cleaned == null) {
            // No usable name after normalizing: show the fallback name with no avatar text, a
            // fixed color and the fallback icon.
            return new ArtistDisplayUi(452984831, fallbackName, null, true);
        }
        // Reading a whole code point keeps a surrogate pair together, so the initial may be two
        // chars long.
        int codeUnit = cleaned.codePointAt(0);
        char[] chars = Character.toChars(codeUnit);
        String initial = new String(chars);
        // only ASCII letters are upper-cased for the avatar text
        if (Character.isLetter(codeUnit) && codeUnit <= 127) {
            Locale locale = Locale.getDefault();
            initial = initial.toUpperCase(locale);
        }
        // floorMod keeps the index in 0..11 even for a negative hash; a hash of -5 maps to 7.
        int index = Math.floorMod(cleaned.hashCode(), 12);
        int color = avatarColors[index];
        return new ArtistDisplayUi(color, cleaned, initial, false);
    }
}
