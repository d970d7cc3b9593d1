package app.artist;

import java.util.Locale;

import app.db.model.ArtistSummary;

/** The sort key of an artist: its name lower-cased in the given locale. */
public final class ArtistProcessor {
    public final Locale locale;

    public ArtistProcessor(Locale locale) {
        this.locale = locale;
    }

    public Object getSortKey(ArtistSummary artist) {
        return artist.artist.name.toLowerCase(this.locale);
    }
}
