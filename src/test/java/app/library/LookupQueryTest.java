/*
 * Runs LookupQuery's execute on plain values with no database: an album tag form with one field
 * replaced per edit, and a song candidate whose path is matched against a listed name.
 */
package app.library;

import static org.junit.Assert.assertEquals;

import app.library2.AlbumTagsForm;
import app.playback5.Candidate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The album tag editor's field edits and a playlist import's path match, as LookupQuery runs them. */
@RunWith(RobolectricTestRunner.class)
public class LookupQueryTest {

    @Test
    public void eachAlbumFieldEditReplacesOnlyThatField() {
        AlbumTagsForm form = new AlbumTagsForm("Blue", "Joni", "1971");
        // As the assertions show, the edits with 3, 4 and 5 change the first, second and third
        // field. One form feeds all three edits, and each result keeps the form's other values, so
        // no edit altered the form it was given.
        AlbumTagsForm album = (AlbumTagsForm) new LookupQuery(3, "Court").execute(form);
        AlbumTagsForm artist = (AlbumTagsForm) new LookupQuery(4, "Mitchell").execute(form);
        AlbumTagsForm year = (AlbumTagsForm) new LookupQuery(5, "1974").execute(form);
        assertEquals(new AlbumTagsForm("Court", "Joni", "1971"), album);
        assertEquals(new AlbumTagsForm("Blue", "Mitchell", "1971"), artist);
        assertEquals(new AlbumTagsForm("Blue", "Joni", "1974"), year);
    }

    @Test
    public void aListedNameMatchesAWholePathPartOnly() {
        Candidate song = new Candidate(1L, "/sd/Music/a.mp3", "a.mp3");
        // The name matches despite the case difference, 'music' against 'Music', because it lines
        // up with whole path parts; 'usic' starts inside a part, so it fails.
        assertEquals(true, new LookupQuery(13, "music/a.mp3").execute(song));
        assertEquals(false, new LookupQuery(13, "usic/a.mp3").execute(song));
    }
}
