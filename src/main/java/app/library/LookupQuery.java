/*
 * Runs one small job picked by an integer index against a single string argument. Indexes 0 to 2
 * query or delete rows through a SupportDatabase. Indexes 3 to 12 return a copy of a tag-editing
 * form with one field set to the argument. Index 13 tests a Candidate's path against it, and any
 * other index compares the first element of a Pair with it. The object passed to execute must suit
 * the chosen index, or the cast throws ClassCastException. Each prepared statement is closed in a
 * finally block, even when binding or stepping throws.
 */
package app.library;

import app.library2.AlbumTagsForm;
import app.library2.EditSongTagsForm;
import app.db.model.SongIdPathMediaStoreId;
import app.lang.NullSafeEquals;
import kotlin.Pair;
import kotlin.Unit;
import database.SqlStatement;
import database.SupportDatabase;
import app.playback5.Candidate;
import tasks.Task;
import text.StringMatcher;

public final class LookupQuery implements Task {

    /**
     * Single input shared by every branch: a normalized artist name, a path, a new tag value or a
     * value to match, depending on queryIndex.
     */
    public final String argument;

    /**
     * Selects the branch in execute; any value outside 0 to 13 falls through to the default Pair
     * comparison.
     */
    public final int queryIndex;

    public LookupQuery(final int queryIndex, final String argument) {
        super();

        this.queryIndex = queryIndex;
        this.argument = argument;
    }

    @Override
    public final Object execute(final Object obj) {
        switch (this.queryIndex) {
            case 0: {
        final String argument = this.argument;
        final SupportDatabase db = ((SupportDatabase) obj);
        final SqlStatement s = db.prepare("SELECT id FROM artists WHERE normalizedName = ? LIMIT 1");
        final Long artistId;
        try {
            s.bindText(1, argument);
            // A matching row whose id column is NULL is treated like no match, so the caller gets
            // null in both cases.
            if (s.step() && !s.isNull(0)) {
                artistId = s.getLong(0);
                return artistId;
            }
            artistId = null;
            return artistId;
        }
        finally {
            s.close();
        }
            }
            case 1: {
        final String argument = this.argument;
        final SupportDatabase db = ((SupportDatabase) obj);
        final SqlStatement s = db.prepare("DELETE FROM ignore_rules WHERE path = ?");
        try {
            s.bindText(1, argument);
            // The result is Unit whether zero or several rows were removed; every rule with this
            // exact path is deleted.
            s.step();
        }
        finally {
            s.close();
        }
        return Unit.INSTANCE;
            }
            case 2: {
        final String argument = this.argument;
        final SupportDatabase db = ((SupportDatabase) obj);
        final SqlStatement s = db.prepare("SELECT id, path, mediaStoreId FROM song WHERE path = ? LIMIT 1");
        try {
            s.bindText(1, argument);
            if (s.step()) {
                final long songId = s.getLong(0);
                final String path = s.getText(1);
                final Long mediaStoreId;
                if (!s.isNull(2)) {
                    mediaStoreId = s.getLong(2);
                }
                else {
                    mediaStoreId = null;
                }
                // The constructor takes the media store id before the path, unlike the column
                // order; a NULL mediaStoreId column becomes null, and no matching row returns null
                // instead of an object.
                return new SongIdPathMediaStoreId(songId, mediaStoreId, path);
            }
            return null;
        }
        finally {
            s.close();
        }
            }
            case 3: {
        final AlbumTagsForm form = (AlbumTagsForm) obj;
        // Cases 3 to 5 each place the argument in a different one of the form's three copy slots
        // and pass null for the others, together with the trailing integer given to copy$default.
        return AlbumTagsForm.copy$default(form, this.argument, null, null, 6);
            }
            case 4: {
        final AlbumTagsForm form = (AlbumTagsForm) obj;
        return AlbumTagsForm.copy$default(form, null, this.argument, null, 5);
            }
            case 5: {
        final AlbumTagsForm form = (AlbumTagsForm) obj;
        return AlbumTagsForm.copy$default(form, null, null, this.argument, 3);
            }
            case 6: {
        final EditSongTagsForm form = (EditSongTagsForm) obj;
        // Cases 6 to 12 do the same for EditSongTagsForm, each putting the argument in a different
        // one of its seven copy slots.
        return EditSongTagsForm.copy(form, null, null, null, null, this.argument, null, null, 111);
            }
            case 7: {
        final EditSongTagsForm form = (EditSongTagsForm) obj;
        return EditSongTagsForm.copy(form, null, null, null, null, null, this.argument, null, 95);
            }
            case 8: {
        final EditSongTagsForm form = (EditSongTagsForm) obj;
        return EditSongTagsForm.copy(form, null, this.argument, null, null, null, null, null, 125);
            }
            case 9: {
        final EditSongTagsForm form = (EditSongTagsForm) obj;
        return EditSongTagsForm.copy(form, this.argument, null, null, null, null, null, null, 126);
            }
            case 10: {
        final EditSongTagsForm form = (EditSongTagsForm) obj;
        return EditSongTagsForm.copy(form, null, null, null, this.argument, null, null, null, 119);
            }
            case 11: {
        final EditSongTagsForm form = (EditSongTagsForm) obj;
        return EditSongTagsForm.copy(form, null, null, null, null, null, null, this.argument, 63);
            }
            case 12: {
        final EditSongTagsForm form = (EditSongTagsForm) obj;
        return EditSongTagsForm.copy(form, null, null, this.argument, null, null, null, null, 123);
            }
            case 13: {
        final Candidate candidate = ((Candidate) obj);
        final String lowercasePath = candidate.lowercasePath;
        final String argument = this.argument;
        final Boolean matches;
        // True on an exact match, or when StringMatcher.contains finds the argument preceded by a
        // slash. For example, argument music/a.mp3 matches /sdcard/music/a.mp3 but not
        // /sdcard/mymusic/a.mp3. The argument is not lowercased here.
        if (!NullSafeEquals.areEqual(lowercasePath, argument) && !StringMatcher.contains(lowercasePath, "/".concat(argument), false)) {
            matches = false;
        }
        else {
            matches = true;
        }
        return matches;
            }
            default: {
        final Pair pair2 = (Pair) obj;
        // Returns the Boolean from NullSafeEquals.areEqual on the pair's first element and the
        // argument; the second element is never read.
        return NullSafeEquals.areEqual(pair2.getFirst(), this.argument);
            }
        }
    }
}
