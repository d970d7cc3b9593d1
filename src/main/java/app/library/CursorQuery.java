/*
 * Runs one prepared SQL statement against the SupportDatabase passed to run and turns the result
 * into a Kotlin Unit or a list. A new statement is prepared on every run call and closed in a
 * finally block, so none outlives the call. queryKind chooses both how arguments are bound (text
 * for kinds 0, 3 and 6, long for all others) and how each row is mapped: single text or long
 * values, two-column link records, or full SongEntity rows read by column name. Kind 7 goes
 * through the private runQuery helper, and kinds 2 and 8 only step the statement once.
 */
package app.library;

import app.db.model.PlaybackSongLink;
import app.db.model.SongAlbumArtworkPath;
import app.db.model.SongEntity;
import app.converters.AppSheetHelper;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import pb.Task;
import q2.SupportDatabase;
import q2.SupportStatement;

// Binds the arguments in order and maps the result rows depending on queryKind.
public final class CursorQuery implements Task {
	/**
	 * Prepared again on every run call, so the same task can be run more than once and each run
	 * reads the results afresh.
	 */
	public final String sql;
	/**
	 * Bound in list order, element 0 to parameter 1 and so on. Each element is cast to String or
	 * Number depending on queryKind, so an element of the wrong type fails with a
	 * ClassCastException before any row is read.
	 */
	public final List<Object> args;
	/**
	 * Any value other than 0 to 8 falls to the default branch, which binds longs and maps
	 * SongEntity rows.
	 */
	public final int queryKind;

	public CursorQuery(String sql, List<Object> args, LibraryRepository owner, int queryKind) {
		this.queryKind = queryKind;
		this.sql = sql;
		this.args = args;
	}

	/**
	 * Takes the same three values as the four-argument constructor, with queryKind first.
	 */
	public CursorQuery(int queryKind, String sql, List<Object> args) {
		this.queryKind = queryKind;
		this.sql = sql;
		this.args = args;
	}

	/**
	 * Used for kind 7: binds every argument as a long and maps each row to a SongAlbumArtworkPath
	 * from its first two columns.
	 */
	private Object runQuery(Object object) {
		List<Object> args = this.args;
		SupportDatabase database = (SupportDatabase) object;
		// Prepared before the try, so if prepare itself throws there is no statement to close. The
		// finally block covers binding, stepping and mapping.
		SupportStatement statement = database.prepare(
			this.sql
		);
		try {
			Iterator iterator = args.iterator();
			// Statement parameters are numbered from 1, not 0.
			int index = 1;
			while (iterator.hasNext()) {
				// A null element fails when it is unboxed with longValue, and a non-Number element
				// fails on the cast.
				statement.bindLong(index, ((Number) iterator.next()).longValue());
				index++;
			}
			ArrayList list = new ArrayList();
			// step returns true while a row is available. A query with no rows skips the loop and
			// returns an empty list, never null.
			while (statement.step()) {
				long id = statement.getLong(0);
				String path = statement.getText(1);
				// The id is read from column 0 and the path from column 1, but the constructor
				// takes the path first: a row (42, "/a.jpg") becomes
				// SongAlbumArtworkPath("/a.jpg", 42).
				list.add(new SongAlbumArtworkPath(path, id));
			}
			return list;
		} finally {
			// Runs on normal return and on any exception, so the statement is released either way.
			statement.close();
		}
	}

	@Override
	public Object run(Object object) {
		switch (this.queryKind) {
			// Binds every argument as text and returns column 0 of each row as a String.
			case 0: {
				List<Object> args = this.args;
				SupportDatabase database = (SupportDatabase) object;
				SupportStatement statement = database.prepare(
					this.sql
				);
				try {
					Iterator iterator = args.iterator();
					int index = 1;
					while (iterator.hasNext()) {
						// A non-String element throws ClassCastException here.
						statement.bindText(index, (String) iterator.next());
						index++;
					}
					ArrayList list = new ArrayList();
					while (statement.step()) {
						// Only column 0 is read. Any further columns the query returns are
						// ignored.
						list.add(statement.getText(0));
					}
					return list;
				} finally {
					statement.close();
				}
			}
			// Same mapping as kind 0, but the arguments are bound as longs.
			case 1: {
				List<Object> args = this.args;
				SupportDatabase database = (SupportDatabase) object;
				SupportStatement statement = database.prepare(
					this.sql
				);
				try {
					Iterator iterator = args.iterator();
					int index = 1;
					while (iterator.hasNext()) {
						statement.bindLong(index, ((Number) iterator.next()).longValue());
						index++;
					}
					ArrayList list = new ArrayList();
					while (statement.step()) {
						list.add(statement.getText(0));
					}
					return list;
				} finally {
					statement.close();
				}
			}
			// Binds longs and steps once, so the statement runs but no rows are read. Returns
			// Unit.INSTANCE rather than a list.
			case 2: {
				List<Object> args = this.args;
				SupportDatabase database = (SupportDatabase) object;
				SupportStatement statement = database.prepare(
					this.sql
				);
				try {
					Iterator iterator = args.iterator();
					int index = 1;
					while (iterator.hasNext()) {
						statement.bindLong(index, ((Number) iterator.next()).longValue());
						index++;
					}
					// The boolean result of this single step is not checked, so a statement that
					// yields rows reads none of them and gives no error.
					statement.step();
					return Unit.INSTANCE;
				} finally {
					statement.close();
				}
			}
			// Binds text and maps each row to a PlaybackSongLink built from a text key and a long
			// song id.
			case 3: {
				List<Object> args = this.args;
				SupportDatabase database = (SupportDatabase) object;
				SupportStatement statement = database.prepare(
					this.sql
				);
				try {
					Iterator iterator = args.iterator();
					int index = 1;
					while (iterator.hasNext()) {
						statement.bindText(index, (String) iterator.next());
						index++;
					}
					ArrayList list = new ArrayList();
					while (statement.step()) {
						String key = statement.getText(0);
						long songId = statement.getLong(1);
						// Column 0 is the key and column 1 is the song id, in the same order as
						// the constructor takes them.
						list.add(new PlaybackSongLink(key, songId));
					}
					return list;
				} finally {
					statement.close();
				}
			}
			// Binds longs and returns column 0 of each row as a boxed Long.
			case 4: {
				List<Object> args = this.args;
				SupportDatabase database = (SupportDatabase) object;
				SupportStatement statement = database.prepare(
					this.sql
				);
				try {
					Iterator iterator = args.iterator();
					int index = 1;
					while (iterator.hasNext()) {
						statement.bindLong(index, ((Number) iterator.next()).longValue());
						index++;
					}
					ArrayList list = new ArrayList();
					while (statement.step()) {
						// Long.valueOf boxes each value, because the list holds objects.
						list.add(Long.valueOf(statement.getLong(0)));
					}
					return list;
				} finally {
					statement.close();
				}
			}
			// Binds longs and maps each row to a full SongEntity, finding each column by name
			// rather than by position.
			case 5: {
				List<Object> args = this.args;
				SupportDatabase database = (SupportDatabase) object;
				SupportStatement statement = database.prepare(
					this.sql
				);
				try {
					Iterator iterator = args.iterator();
					int index = 1;
					while (iterator.hasNext()) {
						statement.bindLong(index, ((Number) iterator.next()).longValue());
						index++;
					}
					// The indices are looked up once, after binding and before the first step, and
					// then reused for every row, so the query's column order does not matter as
					// long as every name is present.
					int idColumn = MediaItemUtils.getColumnIndex(statement, "id");
					int mediaStoreIdColumn = MediaItemUtils.getColumnIndex(statement, "mediaStoreId");
					int pathColumn = MediaItemUtils.getColumnIndex(statement, "path");
					int titleColumn = MediaItemUtils.getColumnIndex(statement, "title");
					int displayNameColumn = MediaItemUtils.getColumnIndex(statement, "displayName");
					int durationColumn = MediaItemUtils.getColumnIndex(statement, "duration");
					int sizeColumn = MediaItemUtils.getColumnIndex(statement, "size");
					int addedTimeColumn = MediaItemUtils.getColumnIndex(statement, "addedTime");
					int mimeTypeColumn = MediaItemUtils.getColumnIndex(statement, "mimeType");
					int artistColumn = MediaItemUtils.getColumnIndex(statement, "artist");
					int artistIdColumn = MediaItemUtils.getColumnIndex(statement, "artistId");
					int albumColumn = MediaItemUtils.getColumnIndex(statement, "album");
					int albumIdColumn = MediaItemUtils.getColumnIndex(statement, "albumId");
					int albumArtistColumn = MediaItemUtils.getColumnIndex(statement, "albumArtist");
					int genreColumn = MediaItemUtils.getColumnIndex(statement, "genre");
					int yearColumn = MediaItemUtils.getColumnIndex(statement, "year");
					int trackColumn = MediaItemUtils.getColumnIndex(statement, "track");
					int discNumberColumn = MediaItemUtils.getColumnIndex(statement, "discNumber");
					int composerColumn = MediaItemUtils.getColumnIndex(statement, "composer");
					int customArtworkPathColumn = MediaItemUtils.getColumnIndex(statement, "customArtworkPath");
					int albumEntityIdColumn = MediaItemUtils.getColumnIndex(statement, "albumEntityId");
					int artistEntityIdColumn = MediaItemUtils.getColumnIndex(statement, "artistEntityId");
					int folderPathColumn = MediaItemUtils.getColumnIndex(statement, "folderPath");
					int folderNameColumn = MediaItemUtils.getColumnIndex(statement, "folderName");
					int missingCountColumn = MediaItemUtils.getColumnIndex(statement, "missing_count");
					int stateColumn = MediaItemUtils.getColumnIndex(statement, "state");
					int hiddenPathColumn = MediaItemUtils.getColumnIndex(statement, "is_hidden_path");
					int noMediaParentColumn = MediaItemUtils.getColumnIndex(statement, "has_no_media_parent");
					ArrayList list = new ArrayList();
					while (statement.step()) {
						long id = statement.getLong(idColumn);
						// Checked with isNull first, so a SQL NULL becomes a null Long instead of
						// the 0 that getLong would give.
						Long mediaStoreId = statement.isNull(mediaStoreIdColumn) ? null : Long.valueOf(statement.getLong(mediaStoreIdColumn));
						// Columns checked with isNull become null in the entity. path, title,
						// displayName, duration, size, addedTime, artist, artistId, album,
						// albumId, folderPath, folderName, missing_count and state are read
						// without a null check. Year, track and disc number are read as long and
						// cast to int, so a stored 2021 arrives as Integer 2021. The two flag
						// columns count as true for any nonzero int (1 gives true, 0 gives false).
						// The state text is passed through AppSheetHelper.parseEnumValue.
						list.add(new SongEntity(id, mediaStoreId, statement.getText(pathColumn), statement.getText(titleColumn), statement.getText(displayNameColumn),
							statement.getLong(durationColumn), statement.getLong(sizeColumn), statement.getLong(addedTimeColumn),
							statement.isNull(mimeTypeColumn) ? null : statement.getText(mimeTypeColumn),
							statement.getText(artistColumn), statement.getLong(artistIdColumn), statement.getText(albumColumn), statement.getLong(albumIdColumn),
							statement.isNull(albumArtistColumn) ? null : statement.getText(albumArtistColumn),
							statement.isNull(genreColumn) ? null : statement.getText(genreColumn),
							statement.isNull(yearColumn) ? null : Integer.valueOf((int) statement.getLong(yearColumn)),
							statement.isNull(trackColumn) ? null : Integer.valueOf((int) statement.getLong(trackColumn)),
							statement.isNull(discNumberColumn) ? null : Integer.valueOf((int) statement.getLong(discNumberColumn)),
							statement.isNull(composerColumn) ? null : statement.getText(composerColumn),
							statement.isNull(customArtworkPathColumn) ? null : statement.getText(customArtworkPathColumn),
							statement.isNull(albumEntityIdColumn) ? null : Long.valueOf(statement.getLong(albumEntityIdColumn)),
							statement.isNull(artistEntityIdColumn) ? null : Long.valueOf(statement.getLong(artistEntityIdColumn)),
							statement.getText(folderPathColumn), statement.getText(folderNameColumn), (int) statement.getLong(missingCountColumn),
							AppSheetHelper.parseEnumValue(statement.getText(stateColumn)),
							((int) statement.getLong(hiddenPathColumn)) != 0, ((int) statement.getLong(noMediaParentColumn)) != 0));
					}
					return list;
				} finally {
					statement.close();
				}
			}
			// Same SongEntity mapping as kind 5, except the arguments are bound as text, so every
			// element must be a String.
			case 6: {
				List<Object> args = this.args;
				SupportDatabase database = (SupportDatabase) object;
				SupportStatement statement = database.prepare(
					this.sql
				);
				try {
					Iterator iterator = args.iterator();
					int index = 1;
					while (iterator.hasNext()) {
						statement.bindText(index, (String) iterator.next());
						index++;
					}
					// Same name-based lookup as kind 5. A change to the column set must be made in
					// kinds 5 and 6 and in the default branch alike.
					int idColumn = MediaItemUtils.getColumnIndex(statement, "id");
					int mediaStoreIdColumn = MediaItemUtils.getColumnIndex(statement, "mediaStoreId");
					int pathColumn = MediaItemUtils.getColumnIndex(statement, "path");
					int titleColumn = MediaItemUtils.getColumnIndex(statement, "title");
					int displayNameColumn = MediaItemUtils.getColumnIndex(statement, "displayName");
					int durationColumn = MediaItemUtils.getColumnIndex(statement, "duration");
					int sizeColumn = MediaItemUtils.getColumnIndex(statement, "size");
					int addedTimeColumn = MediaItemUtils.getColumnIndex(statement, "addedTime");
					int mimeTypeColumn = MediaItemUtils.getColumnIndex(statement, "mimeType");
					int artistColumn = MediaItemUtils.getColumnIndex(statement, "artist");
					int artistIdColumn = MediaItemUtils.getColumnIndex(statement, "artistId");
					int albumColumn = MediaItemUtils.getColumnIndex(statement, "album");
					int albumIdColumn = MediaItemUtils.getColumnIndex(statement, "albumId");
					int albumArtistColumn = MediaItemUtils.getColumnIndex(statement, "albumArtist");
					int genreColumn = MediaItemUtils.getColumnIndex(statement, "genre");
					int yearColumn = MediaItemUtils.getColumnIndex(statement, "year");
					int trackColumn = MediaItemUtils.getColumnIndex(statement, "track");
					int discNumberColumn = MediaItemUtils.getColumnIndex(statement, "discNumber");
					int composerColumn = MediaItemUtils.getColumnIndex(statement, "composer");
					int customArtworkPathColumn = MediaItemUtils.getColumnIndex(statement, "customArtworkPath");
					int albumEntityIdColumn = MediaItemUtils.getColumnIndex(statement, "albumEntityId");
					int artistEntityIdColumn = MediaItemUtils.getColumnIndex(statement, "artistEntityId");
					int folderPathColumn = MediaItemUtils.getColumnIndex(statement, "folderPath");
					int folderNameColumn = MediaItemUtils.getColumnIndex(statement, "folderName");
					int missingCountColumn = MediaItemUtils.getColumnIndex(statement, "missing_count");
					int stateColumn = MediaItemUtils.getColumnIndex(statement, "state");
					int hiddenPathColumn = MediaItemUtils.getColumnIndex(statement, "is_hidden_path");
					int noMediaParentColumn = MediaItemUtils.getColumnIndex(statement, "has_no_media_parent");
					ArrayList list = new ArrayList();
					while (statement.step()) {
						long id = statement.getLong(idColumn);
						Long mediaStoreId = statement.isNull(mediaStoreIdColumn) ? null : Long.valueOf(statement.getLong(mediaStoreIdColumn));
						list.add(new SongEntity(id, mediaStoreId, statement.getText(pathColumn), statement.getText(titleColumn), statement.getText(displayNameColumn),
							statement.getLong(durationColumn), statement.getLong(sizeColumn), statement.getLong(addedTimeColumn),
							statement.isNull(mimeTypeColumn) ? null : statement.getText(mimeTypeColumn),
							statement.getText(artistColumn), statement.getLong(artistIdColumn), statement.getText(albumColumn), statement.getLong(albumIdColumn),
							statement.isNull(albumArtistColumn) ? null : statement.getText(albumArtistColumn),
							statement.isNull(genreColumn) ? null : statement.getText(genreColumn),
							statement.isNull(yearColumn) ? null : Integer.valueOf((int) statement.getLong(yearColumn)),
							statement.isNull(trackColumn) ? null : Integer.valueOf((int) statement.getLong(trackColumn)),
							statement.isNull(discNumberColumn) ? null : Integer.valueOf((int) statement.getLong(discNumberColumn)),
							statement.isNull(composerColumn) ? null : statement.getText(composerColumn),
							statement.isNull(customArtworkPathColumn) ? null : statement.getText(customArtworkPathColumn),
							statement.isNull(albumEntityIdColumn) ? null : Long.valueOf(statement.getLong(albumEntityIdColumn)),
							statement.isNull(artistEntityIdColumn) ? null : Long.valueOf(statement.getLong(artistEntityIdColumn)),
							statement.getText(folderPathColumn), statement.getText(folderNameColumn), (int) statement.getLong(missingCountColumn),
							AppSheetHelper.parseEnumValue(statement.getText(stateColumn)),
							((int) statement.getLong(hiddenPathColumn)) != 0, ((int) statement.getLong(noMediaParentColumn)) != 0));
					}
					return list;
				} finally {
					statement.close();
				}
			}
			// Delegates to runQuery, which has the same binding and closing steps as the other
			// long-binding branches.
			case 7:
				return runQuery(object);
			// Behaves exactly like kind 2: binds longs, steps once, ignores any rows and returns
			// Unit.INSTANCE.
			case 8: {
				List<Object> args = this.args;
				SupportDatabase database = (SupportDatabase) object;
				SupportStatement statement = database.prepare(
					this.sql
				);
				try {
					Iterator iterator = args.iterator();
					int index = 1;
					while (iterator.hasNext()) {
						statement.bindLong(index, ((Number) iterator.next()).longValue());
						index++;
					}
					statement.step();
					return Unit.INSTANCE;
				} finally {
					statement.close();
				}
			}
			// Covers every queryKind not listed above. It binds longs and uses the same SongEntity
			// mapping as kinds 5 and 6.
			default: {
				List<Object> args = this.args;
				SupportDatabase database = (SupportDatabase) object;
				SupportStatement statement = database.prepare(
					this.sql
				);
				try {
					Iterator iterator = args.iterator();
					int index = 1;
					while (iterator.hasNext()) {
						statement.bindLong(index, ((Number) iterator.next()).longValue());
						index++;
					}
					// The column names must match those in kinds 5 and 6. The row mapping below
					// repeats theirs field for field.
					int idColumn = MediaItemUtils.getColumnIndex(statement, "id");
					int mediaStoreIdColumn = MediaItemUtils.getColumnIndex(statement, "mediaStoreId");
					int pathColumn = MediaItemUtils.getColumnIndex(statement, "path");
					int titleColumn = MediaItemUtils.getColumnIndex(statement, "title");
					int displayNameColumn = MediaItemUtils.getColumnIndex(statement, "displayName");
					int durationColumn = MediaItemUtils.getColumnIndex(statement, "duration");
					int sizeColumn = MediaItemUtils.getColumnIndex(statement, "size");
					int addedTimeColumn = MediaItemUtils.getColumnIndex(statement, "addedTime");
					int mimeTypeColumn = MediaItemUtils.getColumnIndex(statement, "mimeType");
					int artistColumn = MediaItemUtils.getColumnIndex(statement, "artist");
					int artistIdColumn = MediaItemUtils.getColumnIndex(statement, "artistId");
					int albumColumn = MediaItemUtils.getColumnIndex(statement, "album");
					int albumIdColumn = MediaItemUtils.getColumnIndex(statement, "albumId");
					int albumArtistColumn = MediaItemUtils.getColumnIndex(statement, "albumArtist");
					int genreColumn = MediaItemUtils.getColumnIndex(statement, "genre");
					int yearColumn = MediaItemUtils.getColumnIndex(statement, "year");
					int trackColumn = MediaItemUtils.getColumnIndex(statement, "track");
					int discNumberColumn = MediaItemUtils.getColumnIndex(statement, "discNumber");
					int composerColumn = MediaItemUtils.getColumnIndex(statement, "composer");
					int customArtworkPathColumn = MediaItemUtils.getColumnIndex(statement, "customArtworkPath");
					int albumEntityIdColumn = MediaItemUtils.getColumnIndex(statement, "albumEntityId");
					int artistEntityIdColumn = MediaItemUtils.getColumnIndex(statement, "artistEntityId");
					int folderPathColumn = MediaItemUtils.getColumnIndex(statement, "folderPath");
					int folderNameColumn = MediaItemUtils.getColumnIndex(statement, "folderName");
					int missingCountColumn = MediaItemUtils.getColumnIndex(statement, "missing_count");
					int stateColumn = MediaItemUtils.getColumnIndex(statement, "state");
					int hiddenPathColumn = MediaItemUtils.getColumnIndex(statement, "is_hidden_path");
					int noMediaParentColumn = MediaItemUtils.getColumnIndex(statement, "has_no_media_parent");
					ArrayList list = new ArrayList();
					while (statement.step()) {
						long id = statement.getLong(idColumn);
						Long mediaStoreId = statement.isNull(mediaStoreIdColumn) ? null : Long.valueOf(statement.getLong(mediaStoreIdColumn));
						list.add(new SongEntity(id, mediaStoreId, statement.getText(pathColumn), statement.getText(titleColumn), statement.getText(displayNameColumn),
							statement.getLong(durationColumn), statement.getLong(sizeColumn), statement.getLong(addedTimeColumn),
							statement.isNull(mimeTypeColumn) ? null : statement.getText(mimeTypeColumn),
							statement.getText(artistColumn), statement.getLong(artistIdColumn), statement.getText(albumColumn), statement.getLong(albumIdColumn),
							statement.isNull(albumArtistColumn) ? null : statement.getText(albumArtistColumn),
							statement.isNull(genreColumn) ? null : statement.getText(genreColumn),
							statement.isNull(yearColumn) ? null : Integer.valueOf((int) statement.getLong(yearColumn)),
							statement.isNull(trackColumn) ? null : Integer.valueOf((int) statement.getLong(trackColumn)),
							statement.isNull(discNumberColumn) ? null : Integer.valueOf((int) statement.getLong(discNumberColumn)),
							statement.isNull(composerColumn) ? null : statement.getText(composerColumn),
							statement.isNull(customArtworkPathColumn) ? null : statement.getText(customArtworkPathColumn),
							statement.isNull(albumEntityIdColumn) ? null : Long.valueOf(statement.getLong(albumEntityIdColumn)),
							statement.isNull(artistEntityIdColumn) ? null : Long.valueOf(statement.getLong(artistEntityIdColumn)),
							statement.getText(folderPathColumn), statement.getText(folderNameColumn), (int) statement.getLong(missingCountColumn),
							AppSheetHelper.parseEnumValue(statement.getText(stateColumn)),
							((int) statement.getLong(hiddenPathColumn)) != 0, ((int) statement.getLong(noMediaParentColumn)) != 0));
					}
					return list;
				} finally {
					statement.close();
				}
			}
		}
	}
}
