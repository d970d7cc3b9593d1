package app.artist;

import app.db.model.AlbumSummary;
import app.db.model.ArtistSummary;

import java.util.Locale;

/**
 * Gives the sort key of one name field of the input, with the stored fallback text and locale.
 */
public final class TextFormatter implements pb.l_2 {

    // selects which text field is matched against the query
    public final int kind;
    public final String query;
    public final Locale locale;

    public TextFormatter(String query, Locale locale, int kind) {
        this.kind = kind;
        this.query = query;
        this.locale = locale;
    }

    @Override
    public Object h(Object input) {
        // Kinds 0 and 1 both read the album name and kind 2 the album artist; any other
        // kind expects an ArtistSummary and reads the artist name.
        switch (kind) {
            case 0: {
                AlbumSummary summary = (AlbumSummary) input;
                summary.getClass();
                return sortKey(summary.album.name, query, locale);
            }
            case 1: {
                AlbumSummary summary = (AlbumSummary) input;
                summary.getClass();
                String s = summary.album.name;
                Locale loc = locale;
                // Throws when the locale is null; kind 0 passes it without this check.
                loc.getClass();
                return sortKey(s, query, loc);
            }
            case 2: {
                AlbumSummary summary = (AlbumSummary) input;
                summary.getClass();
                String s = summary.album.albumArtistName;
                Locale loc = locale;
                loc.getClass();
                return sortKey(s, query, loc);
            }
            default: {
                ArtistSummary summary = (ArtistSummary) input;
                summary.getClass();
                String s = summary.artist.name;
                Locale loc = locale;
                loc.getClass();
                return sortKey(s, query, loc);
            }
        }
    }

    /**
     * The sort key of a name: a blank name falls back to the stored text (the "unknown" label),
     * then it is lower-cased with the locale.
     */
    static String sortKey(String name, String fallback, Locale locale) {
        String text = name == null || name.trim().isEmpty() ? fallback : name;
        return text.toLowerCase(locale);
    }

    /** The key of one item, as OrderedComparator breaks its ties with it. */
    public Object format(Object input) {
        return h(input);
    }
}
