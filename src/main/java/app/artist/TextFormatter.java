package app.artist;

import app.db.model.AlbumSummary;
import app.db.model.ArtistSummary;

import java.util.Locale;

/**
 * Applies e7.b_2.J to one text field of the input, together with the stored query and locale.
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
        // Kinds 0 and 1 both read album.mediaStoreId and kind 2 reads the album title; any other
        // kind expects an ArtistSummary and reads the artist name.
        switch (kind) {
            case 0: {
                AlbumSummary summary = (AlbumSummary) input;
                summary.getClass();
                return e7.b_2.J(summary.album.mediaStoreId, query, locale);
            }
            case 1: {
                AlbumSummary summary = (AlbumSummary) input;
                summary.getClass();
                String s = summary.album.mediaStoreId;
                Locale loc = locale;
                // Throws when the locale is null; kind 0 passes it without this check.
                loc.getClass();
                return e7.b_2.J(s, query, loc);
            }
            case 2: {
                AlbumSummary summary = (AlbumSummary) input;
                summary.getClass();
                String s = summary.album.title;
                Locale loc = locale;
                loc.getClass();
                return e7.b_2.J(s, query, loc);
            }
            default: {
                ArtistSummary summary = (ArtistSummary) input;
                summary.getClass();
                String s = summary.artist.name;
                Locale loc = locale;
                loc.getClass();
                return e7.b_2.J(s, query, loc);
            }
        }
    }
}
