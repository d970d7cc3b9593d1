package app.text;

/** An artist name as shown: null when the tag has no usable text (see TextSearch). */
public final class ArtistNames {
    private ArtistNames() {
    }

    public static String normalize(String artist) {
        return TextSearch.usableOrNull(artist);
    }
}
