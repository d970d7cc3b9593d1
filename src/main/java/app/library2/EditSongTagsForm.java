/*
 * Immutable holder for the seven text fields of a song tag editing form, with value equality,
 * hashing and a readable toString. copy builds a new form in which each set bit of a mask keeps
 * the source field and each clear bit takes the matching argument.
 */
package app.library2;

import app.format.HashUtil;
import app.fragment.HashBuilder;
import app.lang.NullSafeEquals;

public final class EditSongTagsForm {
    public final String title;
    public final String artist;
    public final String album;
    public final String albumArtist;
    public final String year;
    public final String discNumber;
    public final String track;

    /**
     * Only title is checked for null here; the other six fields are stored as given.
     */
    public EditSongTagsForm(String title, String artist, String album, String albumArtist, String year, String discNumber, String track) {
        title.getClass();
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.albumArtist = albumArtist;
        this.year = year;
        this.discNumber = discNumber;
        this.track = track;
    }

    /**
     * Bits 1, 2, 4, 8, 0x10, 0x20 and 0x40 stand for title, artist, album, albumArtist, year,
     * discNumber and track. Example: mask 0x6F keeps every field except year, which comes from the
     * parameter named track.
     */
    public static EditSongTagsForm copy(EditSongTagsForm recyclerView, String str, String adapter, String pagesTextView, String discNumber, String track, String str2, String str3, int i) {
        String title = (i & 1) != 0 ? recyclerView.title : str;
        String artist = (i & 2) != 0 ? recyclerView.artist : adapter;
        String album = (i & 4) != 0 ? recyclerView.album : pagesTextView;
        String albumArtist = (i & 8) != 0 ? recyclerView.albumArtist : discNumber;
        String year = (i & 0x10) != 0 ? recyclerView.year : track;
        String string = (i & 0x20) != 0 ? recyclerView.discNumber : str2;
        String str4 = (i & 0x40) != 0 ? recyclerView.track : str3;
        // The source and every resulting field must be non-null, because getClass throws a
        // NullPointerException otherwise, so a form returned by copy has no null field.
        recyclerView.getClass();
        title.getClass();
        artist.getClass();
        album.getClass();
        albumArtist.getClass();
        year.getClass();
        string.getClass();
        str4.getClass();
        return new EditSongTagsForm(title, artist, album, albumArtist, year, string, str4);
    }

    @Override
    public final boolean equals(Object context) {
        if (this != context) {
            if (context instanceof EditSongTagsForm) {
                EditSongTagsForm other = (EditSongTagsForm) context;
                // Title is compared null-safely; the other six fields are compared by calling
                // equals on this form's value.
                if (NullSafeEquals.areEqual(title, other.title)
                        && artist.equals(other.artist)
                        && album.equals(other.album)
                        && albumArtist.equals(other.albumArtist)
                        && year.equals(other.year)
                        && discNumber.equals(other.discNumber)
                        && track.equals(other.track)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with factor 31 through HashBuilder.addString, and
        // track's hash is added last without a further multiply.
        int result = title.hashCode() * 31;
        int h1 = HashBuilder.addString(result, 31, artist);
        int h2 = HashBuilder.addString(h1, 31, album);
        int h3 = HashBuilder.addString(h2, 31, albumArtist);
        int h4 = HashBuilder.addString(h3, 31, year);
        int h5 = HashBuilder.addString(h4, 31, this.discNumber);
        return track.hashCode() + h5;
    }

    @Override
    public final String toString() {
        StringBuilder sb = HashBuilder.startString("EditSongTagsForm(title=", title, ", artist=", artist, ", album=");
        HashBuilder.appendPairs(sb, album, ", albumArtist=", albumArtist, ", year=");
        HashBuilder.appendPairs(sb, year, ", discNumber=", this.discNumber, ", track=");
        return HashUtil.finishString(sb, track, ")");
    }
}
