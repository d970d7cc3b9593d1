/*
 * Reads song rows as SongEntity objects on the connection given to h: kind 0 looks up the song
 * stored under an exact path and returns it or null, and any other kind lists all songs in a
 * folder sorted by title. Both branches find each column's position by name once, before reading
 * rows, then build entities the same way, reading NULL-able columns as null and turning the state
 * text and two flag columns into typed values. The repository is used only for its converters.
 */
package app.library;

import app.db.model.SongEntity;

import java.util.ArrayList;

public final class SongQueries2 implements pb.l_2 {
    public final String path;
    public final LibraryRepository repository;
    /**
     * 0 selects the single-song lookup; every other value, negative ones included, selects the
     * folder listing.
     */
    public final int kind;

    public SongQueries2(String str, LibraryRepository libraryRepository, int i) {
        this.kind = i;
        this.path = str;
        this.repository = libraryRepository;
    }

    @Override
    public final Object h(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    // The argument of h is cast to the connection type; any other type fails with
                    // ClassCastException before the query is built.
                    q2.a_2 connection = (q2.a_2) obj;
                    q2.c_2 statement = connection.C("SELECT * FROM song WHERE path = ?");
                    try {
                        statement.s(1, this.path);
                        // Only converters is read from the repository, for the state column.
                        LibraryRepository libraryRepository = this.repository;
                        // Looking positions up by name lets SELECT * work whatever order the table
                        // declares its columns in; all 28 are resolved before the first row is
                        // read.
                        int columnIndexOrThrow = MediaItemUtils.getColumnIndexOrThrow(statement, "id");
                        int columnIndexOrThrow2 = MediaItemUtils.getColumnIndexOrThrow(statement, "mediaStoreId");
                        int columnIndexOrThrow3 = MediaItemUtils.getColumnIndexOrThrow(statement, "path");
                        int columnIndexOrThrow4 = MediaItemUtils.getColumnIndexOrThrow(statement, "title");
                        int columnIndexOrThrow5 = MediaItemUtils.getColumnIndexOrThrow(statement, "displayName");
                        int columnIndexOrThrow6 = MediaItemUtils.getColumnIndexOrThrow(statement, "duration");
                        int columnIndexOrThrow7 = MediaItemUtils.getColumnIndexOrThrow(statement, "size");
                        int columnIndexOrThrow8 = MediaItemUtils.getColumnIndexOrThrow(statement, "addedTime");
                        int columnIndexOrThrow9 = MediaItemUtils.getColumnIndexOrThrow(statement, "mimeType");
                        int columnIndexOrThrow10 = MediaItemUtils.getColumnIndexOrThrow(statement, "artist");
                        int columnIndexOrThrow11 = MediaItemUtils.getColumnIndexOrThrow(statement, "artistId");
                        int columnIndexOrThrow12 = MediaItemUtils.getColumnIndexOrThrow(statement, "album");
                        int columnIndexOrThrow13 = MediaItemUtils.getColumnIndexOrThrow(statement, "albumId");
                        int columnIndexOrThrow14 = MediaItemUtils.getColumnIndexOrThrow(statement, "albumArtist");
                        int columnIndexOrThrow15 = MediaItemUtils.getColumnIndexOrThrow(statement, "genre");
                        int columnIndexOrThrow16 = MediaItemUtils.getColumnIndexOrThrow(statement, "year");
                        int columnIndexOrThrow17 = MediaItemUtils.getColumnIndexOrThrow(statement, "track");
                        int columnIndexOrThrow18 = MediaItemUtils.getColumnIndexOrThrow(statement, "discNumber");
                        int columnIndexOrThrow19 = MediaItemUtils.getColumnIndexOrThrow(statement, "composer");
                        int columnIndexOrThrow20 = MediaItemUtils.getColumnIndexOrThrow(statement, "customArtworkPath");
                        int columnIndexOrThrow21 = MediaItemUtils.getColumnIndexOrThrow(statement, "albumEntityId");
                        int columnIndexOrThrow22 = MediaItemUtils.getColumnIndexOrThrow(statement, "artistEntityId");
                        int columnIndexOrThrow23 = MediaItemUtils.getColumnIndexOrThrow(statement, "folderPath");
                        int columnIndexOrThrow24 = MediaItemUtils.getColumnIndexOrThrow(statement, "folderName");
                        int columnIndexOrThrow25 = MediaItemUtils.getColumnIndexOrThrow(statement, "missing_count");
                        int columnIndexOrThrow26 = MediaItemUtils.getColumnIndexOrThrow(statement, "state");
                        int columnIndexOrThrow27 = MediaItemUtils.getColumnIndexOrThrow(statement, "is_hidden_path");
                        int columnIndexOrThrow28 = MediaItemUtils.getColumnIndexOrThrow(statement, "has_no_media_parent");
                        // Only the first row is read; if several songs share the path, which one
                        // comes back depends on the order the database returns them in, since the
                        // query has no ORDER BY.
                        if (statement.y()) {
                            // mediaStoreId, mimeType, albumArtist, genre, year, track, discNumber,
                            // composer, customArtworkPath, albumEntityId and artistEntityId are
                            // checked with isNull and become null; the other columns are read
                            // without that check.
                            return new SongEntity(statement.getLong(columnIndexOrThrow), statement.isNull(columnIndexOrThrow2) ? null : Long.valueOf(statement.getLong(columnIndexOrThrow2)), statement.i(columnIndexOrThrow3), statement.i(columnIndexOrThrow4), statement.i(columnIndexOrThrow5), statement.getLong(columnIndexOrThrow6), statement.getLong(columnIndexOrThrow7), statement.getLong(columnIndexOrThrow8), statement.isNull(columnIndexOrThrow9) ? null : statement.i(columnIndexOrThrow9), statement.i(columnIndexOrThrow10), statement.getLong(columnIndexOrThrow11), statement.i(columnIndexOrThrow12), statement.getLong(columnIndexOrThrow13), statement.isNull(columnIndexOrThrow14) ? null : statement.i(columnIndexOrThrow14), statement.isNull(columnIndexOrThrow15) ? null : statement.i(columnIndexOrThrow15), statement.isNull(columnIndexOrThrow16) ? null : Integer.valueOf((int) statement.getLong(columnIndexOrThrow16)), statement.isNull(columnIndexOrThrow17) ? null : Integer.valueOf((int) statement.getLong(columnIndexOrThrow17)), statement.isNull(columnIndexOrThrow18) ? null : Integer.valueOf((int) statement.getLong(columnIndexOrThrow18)), statement.isNull(columnIndexOrThrow19) ? null : statement.i(columnIndexOrThrow19), statement.isNull(columnIndexOrThrow20) ? null : statement.i(columnIndexOrThrow20), statement.isNull(columnIndexOrThrow21) ? null : Long.valueOf(statement.getLong(columnIndexOrThrow21)), statement.isNull(columnIndexOrThrow22) ? null : Long.valueOf(statement.getLong(columnIndexOrThrow22)), statement.i(columnIndexOrThrow23), statement.i(columnIndexOrThrow24), (int) statement.getLong(columnIndexOrThrow25), libraryRepository.converters.promote(statement.i(columnIndexOrThrow26)), ((int) statement.getLong(columnIndexOrThrow27)) != 0, ((int) statement.getLong(columnIndexOrThrow28)) != 0);
                        }
                        // No matching row gives null rather than an exception, so callers must
                        // handle a missing song.
                        return null;
                    } finally {
                        // close runs on every exit, including the early return of an entity and
                        // any exception thrown while reading a column.
                        statement.close();
                    }
                default:
                    q2.a_2 connection2 = (q2.a_2) obj;
                    // COLLATE NOCASE folds only the ASCII letters A to Z, so "apple" sorts before
                    // "Banana" here though a plain binary order would put "Banana" first; accented
                    // capitals are not folded.
                    q2.c_2 statement2 = connection2.C("SELECT * FROM song WHERE folderPath = ? ORDER BY title COLLATE NOCASE");
                    try {
                        // The folder path is the only parameter and is compared with =, not as a
                        // prefix, so songs in subfolders are left out.
                        statement2.s(1, this.path);
                        LibraryRepository libraryRepository2 = this.repository;
                        // The same 28 lookups as the path branch, repeated because this branch
                        // uses its own statement.
                        int columnIndexOrThrow29 = MediaItemUtils.getColumnIndexOrThrow(statement2, "id");
                        int columnIndexOrThrow30 = MediaItemUtils.getColumnIndexOrThrow(statement2, "mediaStoreId");
                        int columnIndexOrThrow31 = MediaItemUtils.getColumnIndexOrThrow(statement2, "path");
                        int columnIndexOrThrow32 = MediaItemUtils.getColumnIndexOrThrow(statement2, "title");
                        int columnIndexOrThrow33 = MediaItemUtils.getColumnIndexOrThrow(statement2, "displayName");
                        int columnIndexOrThrow34 = MediaItemUtils.getColumnIndexOrThrow(statement2, "duration");
                        int columnIndexOrThrow35 = MediaItemUtils.getColumnIndexOrThrow(statement2, "size");
                        int columnIndexOrThrow36 = MediaItemUtils.getColumnIndexOrThrow(statement2, "addedTime");
                        int columnIndexOrThrow37 = MediaItemUtils.getColumnIndexOrThrow(statement2, "mimeType");
                        int columnIndexOrThrow38 = MediaItemUtils.getColumnIndexOrThrow(statement2, "artist");
                        int columnIndexOrThrow39 = MediaItemUtils.getColumnIndexOrThrow(statement2, "artistId");
                        int columnIndexOrThrow40 = MediaItemUtils.getColumnIndexOrThrow(statement2, "album");
                        int columnIndexOrThrow41 = MediaItemUtils.getColumnIndexOrThrow(statement2, "albumId");
                        int columnIndexOrThrow42 = MediaItemUtils.getColumnIndexOrThrow(statement2, "albumArtist");
                        int columnIndexOrThrow43 = MediaItemUtils.getColumnIndexOrThrow(statement2, "genre");
                        int columnIndexOrThrow44 = MediaItemUtils.getColumnIndexOrThrow(statement2, "year");
                        int columnIndexOrThrow45 = MediaItemUtils.getColumnIndexOrThrow(statement2, "track");
                        int columnIndexOrThrow46 = MediaItemUtils.getColumnIndexOrThrow(statement2, "discNumber");
                        int columnIndexOrThrow47 = MediaItemUtils.getColumnIndexOrThrow(statement2, "composer");
                        int columnIndexOrThrow48 = MediaItemUtils.getColumnIndexOrThrow(statement2, "customArtworkPath");
                        int columnIndexOrThrow49 = MediaItemUtils.getColumnIndexOrThrow(statement2, "albumEntityId");
                        int columnIndexOrThrow50 = MediaItemUtils.getColumnIndexOrThrow(statement2, "artistEntityId");
                        int columnIndexOrThrow51 = MediaItemUtils.getColumnIndexOrThrow(statement2, "folderPath");
                        int columnIndexOrThrow52 = MediaItemUtils.getColumnIndexOrThrow(statement2, "folderName");
                        int columnIndexOrThrow53 = MediaItemUtils.getColumnIndexOrThrow(statement2, "missing_count");
                        int columnIndexOrThrow54 = MediaItemUtils.getColumnIndexOrThrow(statement2, "state");
                        int columnIndexOrThrow55 = MediaItemUtils.getColumnIndexOrThrow(statement2, "is_hidden_path");
                        int columnIndexOrThrow56 = MediaItemUtils.getColumnIndexOrThrow(statement2, "has_no_media_parent");
                        // Stays empty when the folder holds no songs, so callers get an empty
                        // list, never null.
                        ArrayList arrayList = new ArrayList();
                        // Each row y yields adds one entity, in the title order the query set.
                        while (statement2.y()) {
                            // year, track and discNumber are read as long and cast to int, so a
                            // stored 4294967297 would come back as 1; missing_count is cast the
                            // same way without a null check. is_hidden_path and
                            // has_no_media_parent become true for any value whose int cast is
                            // nonzero, so 1 or 2 give true and 0 gives false. The state column's
                            // text goes through repository.converters.promote and its result is
                            // stored as the state.
                            arrayList.add(new SongEntity(statement2.getLong(columnIndexOrThrow29), statement2.isNull(columnIndexOrThrow30) ? null : Long.valueOf(statement2.getLong(columnIndexOrThrow30)), statement2.i(columnIndexOrThrow31), statement2.i(columnIndexOrThrow32), statement2.i(columnIndexOrThrow33), statement2.getLong(columnIndexOrThrow34), statement2.getLong(columnIndexOrThrow35), statement2.getLong(columnIndexOrThrow36), statement2.isNull(columnIndexOrThrow37) ? null : statement2.i(columnIndexOrThrow37), statement2.i(columnIndexOrThrow38), statement2.getLong(columnIndexOrThrow39), statement2.i(columnIndexOrThrow40), statement2.getLong(columnIndexOrThrow41), statement2.isNull(columnIndexOrThrow42) ? null : statement2.i(columnIndexOrThrow42), statement2.isNull(columnIndexOrThrow43) ? null : statement2.i(columnIndexOrThrow43), statement2.isNull(columnIndexOrThrow44) ? null : Integer.valueOf((int) statement2.getLong(columnIndexOrThrow44)), statement2.isNull(columnIndexOrThrow45) ? null : Integer.valueOf((int) statement2.getLong(columnIndexOrThrow45)), statement2.isNull(columnIndexOrThrow46) ? null : Integer.valueOf((int) statement2.getLong(columnIndexOrThrow46)), statement2.isNull(columnIndexOrThrow47) ? null : statement2.i(columnIndexOrThrow47), statement2.isNull(columnIndexOrThrow48) ? null : statement2.i(columnIndexOrThrow48), statement2.isNull(columnIndexOrThrow49) ? null : Long.valueOf(statement2.getLong(columnIndexOrThrow49)), statement2.isNull(columnIndexOrThrow50) ? null : Long.valueOf(statement2.getLong(columnIndexOrThrow50)), statement2.i(columnIndexOrThrow51), statement2.i(columnIndexOrThrow52), (int) statement2.getLong(columnIndexOrThrow53), libraryRepository2.converters.promote(statement2.i(columnIndexOrThrow54)), ((int) statement2.getLong(columnIndexOrThrow55)) != 0, ((int) statement2.getLong(columnIndexOrThrow56)) != 0));
                        }
                        // The list is returned from inside try, so the finally close still runs
                        // before the caller receives it.
                        return arrayList;
                    } finally {
                        statement2.close();
                    }
            }
        } catch (Throwable thrown) {
            // Exceptions from column lookup or reading leave h as they are, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and the Throwable itself is thrown; the
        // method never returns, and its RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
