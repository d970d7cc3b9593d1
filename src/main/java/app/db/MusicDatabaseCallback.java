/*
 * Creates, drops, opens, pre-processes and checks the SQLite schema of a music library. The schema
 * has thirteen app tables for songs, play history, playlists, albums, artists, playback queues,
 * per-song settings, ignore rules and lyrics, plus a one-row master table that holds an identity
 * string. a builds everything with IF NOT EXISTS statements and c drops the thirteen app tables. s
 * turns on foreign-key enforcement before handing the connection to the database's invalidation
 * tracker, and u removes triggers whose names start with a fixed prefix. v builds an expected
 * description of each table and compares it with one read from the connection, so the DDL in a and
 * the descriptors in v must be kept in step.
 */
package app.db;

import cb.l_2;

import androidx.sqlite.SQLite;
import com.pelnotra.arcmusic.data.MusicRoomDatabase_Impl;

import f1.g_2;

import kotlin.jdk7.AutoCloseableKt;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import app.coroutine2.h_2;
import app.coroutine2.i_2;
import app.coroutine2.j;
import app.coroutine2.k_2;

import kotlin.text.StringsKt;

public final class MusicDatabaseCallback extends g_2 {
	/**
	 * The database passed to the constructor; only s uses it, to hand each connection to
	 * initInvalidationTracker once foreign keys are on.
	 */
	public final MusicRoomDatabase_Impl database;

	public MusicDatabaseCallback(MusicRoomDatabase_Impl database) {
		// The first string is the same one a writes into room_master_table as identity_hash, so if
		// either copy changes the other must change with it; the number and the second string go
		// only to g_2 and are not read here.
		super(2, "182c428638580f389be69f479193b456", "db0a8a281beaa048f933a6affbd39627");
		this.database = database;
	}

	/**
	 * Runs one statement at a time through e_2.h. Each CREATE uses IF NOT EXISTS, so on a database
	 * that already holds some of these objects those are skipped and only the rest are made; an
	 * existing table whose columns differ is not altered. A failing statement throws out of the
	 * method and the statements after it do not run.
	 */
	@Override
	public void a(q2.a_2 connection) {
		// id is AUTOINCREMENT, so SQLite records the highest id in sqlite_sequence and never
		// reuses a deleted song's id. title is COLLATE NOCASE, which makes comparisons, ORDER BY
		// and index_song_title ignore ASCII case, so 'abc' equals 'ABC'. The nullable columns are
		// exactly those without NOT NULL, such as mediaStoreId, year and track, and v must mark
		// the same ones.
		e_2.h(connection, "CREATE TABLE IF NOT EXISTS `song` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaStoreId` INTEGER, `path` TEXT NOT NULL, `title` TEXT NOT NULL COLLATE NOCASE, `displayName` TEXT NOT NULL, `duration` INTEGER NOT NULL, `size` INTEGER NOT NULL, `addedTime` INTEGER NOT NULL, `mimeType` TEXT, `artist` TEXT NOT NULL, `artistId` INTEGER NOT NULL, `album` TEXT NOT NULL, `albumId` INTEGER NOT NULL, `albumArtist` TEXT, `genre` TEXT, `year` INTEGER, `track` INTEGER, `discNumber` INTEGER, `composer` TEXT, `customArtworkPath` TEXT, `albumEntityId` INTEGER, `artistEntityId` INTEGER, `folderPath` TEXT NOT NULL, `folderName` TEXT NOT NULL, `missing_count` INTEGER NOT NULL, `state` TEXT NOT NULL, `is_hidden_path` INTEGER NOT NULL, `has_no_media_parent` INTEGER NOT NULL)");
		e_2.h(connection, "CREATE INDEX IF NOT EXISTS `index_song_mediaStoreId` ON `song` (`mediaStoreId`)");
		// The only unique index on song: inserting a second row with a path already present fails
		// with a constraint error unless the insert names a conflict policy.
		e_2.h(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_song_path` ON `song` (`path`)");
		// Leads with albumEntityId and then album, track and title, so the rows of one album can
		// be read from the index already in track and title order.
		e_2.h(connection, "CREATE INDEX IF NOT EXISTS `index_song_albumEntityId_album_track_title` ON `song` (`albumEntityId`, `album`, `track`, `title`)");
		e_2.h(connection, "CREATE INDEX IF NOT EXISTS `index_song_artistEntityId_artist` ON `song` (`artistEntityId`, `artist`)");
		e_2.h(connection, "CREATE INDEX IF NOT EXISTS `index_song_folderPath_title` ON `song` (`folderPath`, `title`)");
		e_2.h(connection, "CREATE INDEX IF NOT EXISTS `index_song_title` ON `song` (`title`)");
		e_2.h(connection, "CREATE INDEX IF NOT EXISTS `index_song_year` ON `song` (`year`)");
		// The one DESC index key in the schema; v lists this index's order as DESC to mirror it.
		e_2.h(connection, "CREATE INDEX IF NOT EXISTS `index_song_addedTime` ON `song` (`addedTime` DESC)");
		// songId is both the primary key and a foreign key to song.id, so a song has at most one
		// history row. Deleting the song deletes that row through ON DELETE CASCADE, but only on
		// connections where s has set foreign_keys on.
		e_2.h(connection, "CREATE TABLE IF NOT EXISTS `song_play_history` (`songId` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `lastPlayTime` INTEGER NOT NULL, `lastPosition` INTEGER NOT NULL, `playbackSpeed` REAL NOT NULL, `equalizer` TEXT, `createdTime` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, PRIMARY KEY(`songId`), FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
		e_2.h(connection, "CREATE INDEX IF NOT EXISTS `index_song_play_history_lastPlayTime` ON `song_play_history` (`lastPlayTime`)");
		e_2.h(connection, "CREATE INDEX IF NOT EXISTS `index_song_play_history_playCount` ON `song_play_history` (`playCount`)");
		// This index and the next cover both column orders of (playCount, lastPlayTime), so a
		// query can lead with either column and still use an index.
		e_2.h(connection, "CREATE INDEX IF NOT EXISTS `index_song_play_history_playCount_lastPlayTime` ON `song_play_history` (`playCount`, `lastPlayTime`)");
		e_2.h(connection, "CREATE INDEX IF NOT EXISTS `index_song_play_history_lastPlayTime_playCount` ON `song_play_history` (`lastPlayTime`, `playCount`)");
		// detailSortBy has DEFAULT 301, so an INSERT that omits it stores 301; v expects that same
		// default, written as the text "301".
		e_2.h(connection, "CREATE TABLE IF NOT EXISTS `playlists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `manualOrder` INTEGER NOT NULL, `detailSortBy` INTEGER NOT NULL DEFAULT 301, `customCoverPath` TEXT, `createdTime` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL)");
		e_2.h(connection, "CREATE INDEX IF NOT EXISTS `index_playlists_name` ON `playlists` (`name`)");
		e_2.h(connection, "CREATE INDEX IF NOT EXISTS `index_playlists_type` ON `playlists` (`type`)");
		e_2.h(connection, "CREATE INDEX IF NOT EXISTS `index_playlists_manualOrder` ON `playlists` (`manualOrder`)");
		e_2.h(connection, "CREATE INDEX IF NOT EXISTS `index_playlists_createdTime` ON `playlists` (`createdTime`)");
		e_2.h(connection, "CREATE INDEX IF NOT EXISTS `index_playlists_modifiedTime` ON `playlists` (`modifiedTime`)");
		// The composite key (playlistId, songId) lets a song appear at most once per playlist.
		// Deleting either the playlist or the song cascades to the link row. position and
		// addedTime are the two orderings the composite indexes below lead into after playlistId.
		e_2.h(connection, "CREATE TABLE IF NOT EXISTS `playlist_songs` (`playlistId` INTEGER NOT NULL, `songId` INTEGER NOT NULL, `position` INTEGER NOT NULL, `addedTime` INTEGER NOT NULL, PRIMARY KEY(`playlistId`, `songId`), FOREIGN KEY(`playlistId`) REFERENCES `playlists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
		e_2.h(connection, "CREATE INDEX IF NOT EXISTS `index_playlist_songs_playlistId` ON `playlist_songs` (`playlistId`)");
		e_2.h(connection, "CREATE INDEX IF NOT EXISTS `index_playlist_songs_songId` ON `playlist_songs` (`songId`)");
		e_2.h(connection, "CREATE INDEX IF NOT EXISTS `index_playlist_songs_playlistId_position_songId` ON `playlist_songs` (`playlistId`, `position`, `songId`)");
		e_2.h(connection, "CREATE INDEX IF NOT EXISTS `index_playlist_songs_playlistId_addedTime_songId` ON `playlist_songs` (`playlistId`, `addedTime`, `songId`)");
		// Uniqueness is on the normalized pair, so two albums with the same normalizedName but
		// different normalizedAlbumArtist can coexist. artistEntityId is indexed but has no
		// foreign key, so deleting an artist row leaves the value here in place.
		e_2.h(connection, "CREATE TABLE IF NOT EXISTS `albums` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `normalizedName` TEXT NOT NULL, `albumArtistName` TEXT NOT NULL, `normalizedAlbumArtist` TEXT NOT NULL, `artistEntityId` INTEGER, `year` INTEGER, `artworkPath` TEXT)");
		e_2.h(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_albums_normalizedName_normalizedAlbumArtist` ON `albums` (`normalizedName`, `normalizedAlbumArtist`)");
		e_2.h(connection, "CREATE INDEX IF NOT EXISTS `index_albums_artistEntityId` ON `albums` (`artistEntityId`)");
		// normalizedName is unique, so the table holds one row per normalized artist name; a
		// second insert with the same value fails unless a conflict policy is given.
		e_2.h(connection, "CREATE TABLE IF NOT EXISTS `artists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `normalizedName` TEXT NOT NULL, `artworkPath` TEXT)");
		e_2.h(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_artists_normalizedName` ON `artists` (`normalizedName`)");
		// id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so a freed id may be handed out
		// again. Both queue item tables below reference it with cascade delete.
		e_2.h(connection, "CREATE TABLE IF NOT EXISTS `now_playing_queue` (`id` INTEGER NOT NULL, `playMode` TEXT NOT NULL, `currentIndex` INTEGER NOT NULL, `shuffleEnabled` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
		// Keyed by a TEXT playbackId. songId is nullable and has only an index, no foreign key, so
		// rows with no song are allowed and deleting a song neither removes these rows nor clears
		// their songId.
		e_2.h(connection, "CREATE TABLE IF NOT EXISTS `playback_items` (`playbackId` TEXT NOT NULL, `songId` INTEGER, `mediaUri` TEXT NOT NULL, `path` TEXT, `title` TEXT NOT NULL, `artist` TEXT NOT NULL, `album` TEXT NOT NULL, `durationMs` INTEGER NOT NULL, `artworkUri` TEXT, `sourceType` TEXT NOT NULL, PRIMARY KEY(`playbackId`))");
		e_2.h(connection, "CREATE INDEX IF NOT EXISTS `index_playback_items_songId` ON `playback_items` (`songId`)");
		// Both foreign keys cascade, so deleting a queue row or a playback item removes its
		// entries here. sortOrder is not unique, so the schema does not prevent two entries in one
		// queue sharing an order value.
		e_2.h(connection, "CREATE TABLE IF NOT EXISTS `now_playing_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queueId` INTEGER NOT NULL, `playbackId` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, FOREIGN KEY(`queueId`) REFERENCES `now_playing_queue`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`playbackId`) REFERENCES `playback_items`(`playbackId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
		e_2.h(connection, "CREATE INDEX IF NOT EXISTS `index_now_playing_items_queueId` ON `now_playing_items` (`queueId`)");
		e_2.h(connection, "CREATE INDEX IF NOT EXISTS `index_now_playing_items_playbackId` ON `now_playing_items` (`playbackId`)");
		// (queueId, sortOrder) lets the entries of one queue be read from the index already in
		// order.
		e_2.h(connection, "CREATE INDEX IF NOT EXISTS `index_now_playing_items_queueId_sortOrder` ON `now_playing_items` (`queueId`, `sortOrder`)");
		// Same columns, keys and cascade rules as now_playing_items, giving a second ordered list
		// of playback ids under the same queue id.
		e_2.h(connection, "CREATE TABLE IF NOT EXISTS `original_queue_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queueId` INTEGER NOT NULL, `playbackId` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, FOREIGN KEY(`queueId`) REFERENCES `now_playing_queue`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`playbackId`) REFERENCES `playback_items`(`playbackId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
		e_2.h(connection, "CREATE INDEX IF NOT EXISTS `index_original_queue_items_queueId` ON `original_queue_items` (`queueId`)");
		e_2.h(connection, "CREATE INDEX IF NOT EXISTS `index_original_queue_items_playbackId` ON `original_queue_items` (`playbackId`)");
		e_2.h(connection, "CREATE INDEX IF NOT EXISTS `index_original_queue_items_queueId_sortOrder` ON `original_queue_items` (`queueId`, `sortOrder`)");
		// Keyed by songId, so a song has at most one setting row, and that row is removed with the
		// song through the cascade.
		e_2.h(connection, "CREATE TABLE IF NOT EXISTS `song_play_setting` (`songId` INTEGER NOT NULL, `playbackSpeed` REAL NOT NULL, `audioEffect` TEXT, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`songId`), FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
		e_2.h(connection, "CREATE TABLE IF NOT EXISTS `ignore_rules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `type` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)");
		// Unique over (path, type), so the same path can hold one rule per type but not two rules
		// of the same type.
		e_2.h(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_ignore_rules_path_type` ON `ignore_rules` (`path`, `type`)");
		// One lyrics row per song, removed with the song through the cascade; songPathSnapshot is
		// the only nullable column.
		e_2.h(connection, "CREATE TABLE IF NOT EXISTS `song_lyrics` (`songId` INTEGER NOT NULL, `songPathSnapshot` TEXT, `rawText` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`songId`), FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
		e_2.h(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
		// Stores the identity string under id 42. INSERT OR REPLACE overwrites that row when a
		// runs again, so the table keeps one row instead of failing on the primary key.
		e_2.h(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '182c428638580f389be69f479193b456')");
	}

	/**
	 * Drops the thirteen app tables, and each table's indexes go with it; room_master_table is not
	 * dropped. With foreign_keys on, SQLite performs an implicit DELETE before each DROP, so
	 * dropping song first also cascades deletes into its child tables before those are dropped in
	 * turn.
	 */
	@Override
	public void c(q2.a_2 connection) {
		e_2.h(connection, "DROP TABLE IF EXISTS `song`");
		e_2.h(connection, "DROP TABLE IF EXISTS `song_play_history`");
		e_2.h(connection, "DROP TABLE IF EXISTS `playlists`");
		e_2.h(connection, "DROP TABLE IF EXISTS `playlist_songs`");
		e_2.h(connection, "DROP TABLE IF EXISTS `albums`");
		e_2.h(connection, "DROP TABLE IF EXISTS `artists`");
		e_2.h(connection, "DROP TABLE IF EXISTS `now_playing_queue`");
		e_2.h(connection, "DROP TABLE IF EXISTS `playback_items`");
		e_2.h(connection, "DROP TABLE IF EXISTS `now_playing_items`");
		e_2.h(connection, "DROP TABLE IF EXISTS `original_queue_items`");
		e_2.h(connection, "DROP TABLE IF EXISTS `song_play_setting`");
		e_2.h(connection, "DROP TABLE IF EXISTS `ignore_rules`");
		e_2.h(connection, "DROP TABLE IF EXISTS `song_lyrics`");
	}

	/**
	 * Has no statements; this connection gets its set-up in s instead.
	 */
	@Override
	public void r(q2.a_2 connection) {
	}

	/**
	 * foreign_keys is a per-connection SQLite setting that starts off, so it is set here for each
	 * connection passed in, before the invalidation tracker starts. Without it the ON DELETE
	 * CASCADE clauses from a are stored but not enforced.
	 */
	@Override
	public void s(q2.a_2 connection) {
		e_2.h(connection, "PRAGMA foreign_keys = ON");
		// The PRAGMA query_only check, the temp_store and recursive_triggers settings, the
		// room_table_modification_log table and the observed-tables sync flag are Room's own
		// invalidation tracker set-up, which this hands on to.
		this.database.initInvalidationTracker(connection);
	}

	/**
	 * Has no statements; nothing runs on the connection here.
	 */
	@Override
	public void t(q2.a_2 connection) {
	}

	/**
	 * Reads the name of every trigger in sqlite_master, then drops each one whose name starts with
	 * room_fts_content_sync_, matched case-sensitively because ignoreCase is false. a defines no
	 * triggers, so on a database made only by a the list is empty and nothing is dropped.
	 */
	@Override
	public void u(q2.a_2 connection) {
		// All names are gathered first and dropped only after the statement is closed, so no DROP
		// changes sqlite_master while the SELECT is still stepping over it.
		java.util.List result = l_2.i();
		q2.c_2 statement = connection.C("SELECT name FROM sqlite_master WHERE type = 'trigger'");
		try {
			// The loop runs while y() returns true, adding the value of i(0), the one selected
			// column, for each row.
			while (statement.y()) {
				result.add(statement.i(0));
			}
		} catch (Throwable error) {
			// On any failure the error is rethrown while the finally closes the statement with
			// closeFinally. That closes it and attaches any close failure to the original as a
			// suppressed exception, so the first error is the one that escapes.
			try {
				throw error;
			} finally {
				AutoCloseableKt.closeFinally(statement, error);
			}
		}
		// Normal path: the statement is closed with no pending error, so a failure to close is
		// thrown on its own.
		AutoCloseableKt.closeFinally(statement, null);

		// Walks the list l_2.a returns for the names, from index 0. Given the names
		// room_fts_content_sync_t_BEFORE_UPDATE and my_trigger, only the first is dropped.
		ListIterator triggerNames = l_2.a(result).listIterator(0);
		while (triggerNames.hasNext()) {
			String triggerName = (String) triggerNames.next();
			if (StringsKt.startsWith(triggerName, "room_fts_content_sync_", false)) {
				// IF EXISTS turns a trigger that is already gone into a no-op instead of an error.
				e_2.h(connection, "DROP TRIGGER IF EXISTS " + triggerName);
			}
		}
	}

	/**
	 * Checks the schema table by table in the order a creates them. For each table it builds an
	 * expected k_2 from column, foreign-key and index descriptors and compares it with equals to
	 * what j3.a_2.h returns for that table name. The first mismatch returns a b5.a_2 with false
	 * and a message naming the table and its entity class, followed by both sides under Expected
	 * and Found. Later tables are then not checked.
	 */
	@Override
	public b5.a_2 v(q2.a_2 connection) {
		Map _columnsSong = (Map)(new LinkedHashMap());
		// Each column entry gives the name, the declared type, a flag that is true exactly for the
		// columns a declares NOT NULL, a primary-key position (1 for the key column, 0 for the
		// others) and a default, null unless a declares one.
		_columnsSong.put("id", new h_2("id", "INTEGER", true, 1, null, 1));
		_columnsSong.put("mediaStoreId", new h_2("mediaStoreId", "INTEGER", false, 0, null, 1));
		_columnsSong.put("path", new h_2("path", "TEXT", true, 0, null, 1));
		_columnsSong.put("title", new h_2("title", "TEXT", true, 0, null, 1));
		_columnsSong.put("displayName", new h_2("displayName", "TEXT", true, 0, null, 1));
		_columnsSong.put("duration", new h_2("duration", "INTEGER", true, 0, null, 1));
		_columnsSong.put("size", new h_2("size", "INTEGER", true, 0, null, 1));
		_columnsSong.put("addedTime", new h_2("addedTime", "INTEGER", true, 0, null, 1));
		_columnsSong.put("mimeType", new h_2("mimeType", "TEXT", false, 0, null, 1));
		_columnsSong.put("artist", new h_2("artist", "TEXT", true, 0, null, 1));
		_columnsSong.put("artistId", new h_2("artistId", "INTEGER", true, 0, null, 1));
		_columnsSong.put("album", new h_2("album", "TEXT", true, 0, null, 1));
		_columnsSong.put("albumId", new h_2("albumId", "INTEGER", true, 0, null, 1));
		_columnsSong.put("albumArtist", new h_2("albumArtist", "TEXT", false, 0, null, 1));
		_columnsSong.put("genre", new h_2("genre", "TEXT", false, 0, null, 1));
		_columnsSong.put("year", new h_2("year", "INTEGER", false, 0, null, 1));
		_columnsSong.put("track", new h_2("track", "INTEGER", false, 0, null, 1));
		_columnsSong.put("discNumber", new h_2("discNumber", "INTEGER", false, 0, null, 1));
		_columnsSong.put("composer", new h_2("composer", "TEXT", false, 0, null, 1));
		_columnsSong.put("customArtworkPath", new h_2("customArtworkPath", "TEXT", false, 0, null, 1));
		_columnsSong.put("albumEntityId", new h_2("albumEntityId", "INTEGER", false, 0, null, 1));
		_columnsSong.put("artistEntityId", new h_2("artistEntityId", "INTEGER", false, 0, null, 1));
		_columnsSong.put("folderPath", new h_2("folderPath", "TEXT", true, 0, null, 1));
		_columnsSong.put("folderName", new h_2("folderName", "TEXT", true, 0, null, 1));
		_columnsSong.put("missing_count", new h_2("missing_count", "INTEGER", true, 0, null, 1));
		_columnsSong.put("state", new h_2("state", "TEXT", true, 0, null, 1));
		_columnsSong.put("is_hidden_path", new h_2("is_hidden_path", "INTEGER", true, 0, null, 1));
		_columnsSong.put("has_no_media_parent", new h_2("has_no_media_parent", "INTEGER", true, 0, null, 1));
		// song has no FOREIGN KEY clause in a, so this set stays empty; the same holds for each
		// later table whose CREATE has no REFERENCES.
		Set _foreignKeysSong = (Set)(new LinkedHashSet());
		Set _indicesSong = (Set)(new LinkedHashSet());
		// Each index entry gives the name, a flag that is true only where a uses CREATE UNIQUE
		// INDEX, the column list and one order per column; l_2.n builds the one-column lists and
		// l_2.o the longer ones.
		_indicesSong.add(new j("index_song_mediaStoreId", false, l_2.n("mediaStoreId"), l_2.n("ASC")));
		_indicesSong.add(new j("index_song_path", true, l_2.n("path"), l_2.n("ASC")));
		_indicesSong.add(new j("index_song_albumEntityId_album_track_title", false, l_2.o(new String[]{"albumEntityId", "album", "track", "title"}), l_2.o(new String[]{"ASC", "ASC", "ASC", "ASC"})));
		_indicesSong.add(new j("index_song_artistEntityId_artist", false, l_2.o(new String[]{"artistEntityId", "artist"}), l_2.o(new String[]{"ASC", "ASC"})));
		_indicesSong.add(new j("index_song_folderPath_title", false, l_2.o(new String[]{"folderPath", "title"}), l_2.o(new String[]{"ASC", "ASC"})));
		_indicesSong.add(new j("index_song_title", false, l_2.n("title"), l_2.n("ASC")));
		_indicesSong.add(new j("index_song_year", false, l_2.n("year"), l_2.n("ASC")));
		_indicesSong.add(new j("index_song_addedTime", false, l_2.n("addedTime"), l_2.n("DESC")));
		k_2 _infoSong = new k_2("song", _columnsSong, _foreignKeysSong, _indicesSong);
		// j3.a_2.h receives the connection and the table name, and its result goes straight into
		// the comparison below with no null check here.
		k_2 _existingSong = j3.a_2.h(connection, "song");
		if (!_infoSong.equals(_existingSong)) {
			// false marks the schema as not matching; the message carries both descriptions so the
			// differing column, key or index can be read from it.
			return new b5.a_2("song(com.pelnotra.arcmusic.data.dao.entity.SongEntity).\n Expected:\n" + _infoSong + "\n Found:\n" + _existingSong, false);
		} else {
			// Reached only when song matched. Each later table sits one else deeper, so the checks
			// run strictly one after another and stop at the first failure.
			Map _columnsSongPlayHistory = (Map)(new LinkedHashMap());
			_columnsSongPlayHistory.put("songId", new h_2("songId", "INTEGER", true, 1, null, 1));
			_columnsSongPlayHistory.put("playCount", new h_2("playCount", "INTEGER", true, 0, null, 1));
			_columnsSongPlayHistory.put("lastPlayTime", new h_2("lastPlayTime", "INTEGER", true, 0, null, 1));
			_columnsSongPlayHistory.put("lastPosition", new h_2("lastPosition", "INTEGER", true, 0, null, 1));
			_columnsSongPlayHistory.put("playbackSpeed", new h_2("playbackSpeed", "REAL", true, 0, null, 1));
			_columnsSongPlayHistory.put("equalizer", new h_2("equalizer", "TEXT", false, 0, null, 1));
			_columnsSongPlayHistory.put("createdTime", new h_2("createdTime", "INTEGER", true, 0, null, 1));
			_columnsSongPlayHistory.put("lastModified", new h_2("lastModified", "INTEGER", true, 0, null, 1));
			Set _foreignKeysSongPlayHistory = (Set)(new LinkedHashSet());
			// A foreign key entry lists the parent table, then CASCADE and NO ACTION as a declares
			// them for delete and update, then the child and parent columns: here
			// song_play_history.songId to song.id.
			_foreignKeysSongPlayHistory.add(new i_2("song", "CASCADE", "NO ACTION", l_2.n("songId"), l_2.n("id")));
			Set _indicesSongPlayHistory = (Set)(new LinkedHashSet());
			_indicesSongPlayHistory.add(new j("index_song_play_history_lastPlayTime", false, l_2.n("lastPlayTime"), l_2.n("ASC")));
			_indicesSongPlayHistory.add(new j("index_song_play_history_playCount", false, l_2.n("playCount"), l_2.n("ASC")));
			_indicesSongPlayHistory.add(new j("index_song_play_history_playCount_lastPlayTime", false, l_2.o(new String[]{"playCount", "lastPlayTime"}), l_2.o(new String[]{"ASC", "ASC"})));
			_indicesSongPlayHistory.add(new j("index_song_play_history_lastPlayTime_playCount", false, l_2.o(new String[]{"lastPlayTime", "playCount"}), l_2.o(new String[]{"ASC", "ASC"})));
			k_2 _infoSongPlayHistory = new k_2("song_play_history", _columnsSongPlayHistory, _foreignKeysSongPlayHistory, _indicesSongPlayHistory);
			k_2 _existingSongPlayHistory = j3.a_2.h(connection, "song_play_history");
			if (!_infoSongPlayHistory.equals(_existingSongPlayHistory)) {
				return new b5.a_2("song_play_history(com.pelnotra.arcmusic.data.dao.entity.SongPlayHistoryEntity).\n Expected:\n" + _infoSongPlayHistory + "\n Found:\n" + _existingSongPlayHistory, false);
			} else {
				Map _columnsPlaylists = (Map)(new LinkedHashMap());
				_columnsPlaylists.put("id", new h_2("id", "INTEGER", true, 1, null, 1));
				_columnsPlaylists.put("name", new h_2("name", "TEXT", true, 0, null, 1));
				_columnsPlaylists.put("type", new h_2("type", "TEXT", true, 0, null, 1));
				_columnsPlaylists.put("manualOrder", new h_2("manualOrder", "INTEGER", true, 0, null, 1));
				// The default is the text "301", mirroring DEFAULT 301 in a; every other column
				// passes null because a declares no other defaults.
				_columnsPlaylists.put("detailSortBy", new h_2("detailSortBy", "INTEGER", true, 0, "301", 1));
				_columnsPlaylists.put("customCoverPath", new h_2("customCoverPath", "TEXT", false, 0, null, 1));
				_columnsPlaylists.put("createdTime", new h_2("createdTime", "INTEGER", true, 0, null, 1));
				_columnsPlaylists.put("modifiedTime", new h_2("modifiedTime", "INTEGER", true, 0, null, 1));
				Set _foreignKeysPlaylists = (Set)(new LinkedHashSet());
				Set _indicesPlaylists = (Set)(new LinkedHashSet());
				_indicesPlaylists.add(new j("index_playlists_name", false, l_2.n("name"), l_2.n("ASC")));
				_indicesPlaylists.add(new j("index_playlists_type", false, l_2.n("type"), l_2.n("ASC")));
				_indicesPlaylists.add(new j("index_playlists_manualOrder", false, l_2.n("manualOrder"), l_2.n("ASC")));
				_indicesPlaylists.add(new j("index_playlists_createdTime", false, l_2.n("createdTime"), l_2.n("ASC")));
				_indicesPlaylists.add(new j("index_playlists_modifiedTime", false, l_2.n("modifiedTime"), l_2.n("ASC")));
				k_2 _infoPlaylists = new k_2("playlists", _columnsPlaylists, _foreignKeysPlaylists, _indicesPlaylists);
				k_2 _existingPlaylists = j3.a_2.h(connection, "playlists");
				if (!_infoPlaylists.equals(_existingPlaylists)) {
					return new b5.a_2("playlists(com.pelnotra.arcmusic.data.dao.entity.PlaylistEntity).\n Expected:\n" + _infoPlaylists + "\n Found:\n" + _existingPlaylists, false);
				} else {
					Map _columnsPlaylistSongs = (Map)(new LinkedHashMap());
					// Key positions 1 and 2 follow the order of PRIMARY KEY(playlistId, songId) in
					// a; tables with a single key column use 1.
					_columnsPlaylistSongs.put("playlistId", new h_2("playlistId", "INTEGER", true, 1, null, 1));
					_columnsPlaylistSongs.put("songId", new h_2("songId", "INTEGER", true, 2, null, 1));
					_columnsPlaylistSongs.put("position", new h_2("position", "INTEGER", true, 0, null, 1));
					_columnsPlaylistSongs.put("addedTime", new h_2("addedTime", "INTEGER", true, 0, null, 1));
					Set _foreignKeysPlaylistSongs = (Set)(new LinkedHashSet());
					// One foreign key per parent, each with the cascade delete that a declares for
					// that column.
					_foreignKeysPlaylistSongs.add(new i_2("playlists", "CASCADE", "NO ACTION", l_2.n("playlistId"), l_2.n("id")));
					_foreignKeysPlaylistSongs.add(new i_2("song", "CASCADE", "NO ACTION", l_2.n("songId"), l_2.n("id")));
					Set _indicesPlaylistSongs = (Set)(new LinkedHashSet());
					_indicesPlaylistSongs.add(new j("index_playlist_songs_playlistId", false, l_2.n("playlistId"), l_2.n("ASC")));
					_indicesPlaylistSongs.add(new j("index_playlist_songs_songId", false, l_2.n("songId"), l_2.n("ASC")));
					_indicesPlaylistSongs.add(new j("index_playlist_songs_playlistId_position_songId", false, l_2.o(new String[]{"playlistId", "position", "songId"}), l_2.o(new String[]{"ASC", "ASC", "ASC"})));
					_indicesPlaylistSongs.add(new j("index_playlist_songs_playlistId_addedTime_songId", false, l_2.o(new String[]{"playlistId", "addedTime", "songId"}), l_2.o(new String[]{"ASC", "ASC", "ASC"})));
					k_2 _infoPlaylistSongs = new k_2("playlist_songs", _columnsPlaylistSongs, _foreignKeysPlaylistSongs, _indicesPlaylistSongs);
					k_2 _existingPlaylistSongs = j3.a_2.h(connection, "playlist_songs");
					if (!_infoPlaylistSongs.equals(_existingPlaylistSongs)) {
						return new b5.a_2("playlist_songs(com.pelnotra.arcmusic.data.dao.entity.PlaylistSongEntity).\n Expected:\n" + _infoPlaylistSongs + "\n Found:\n" + _existingPlaylistSongs, false);
					} else {
						Map _columnsAlbums = (Map)(new LinkedHashMap());
						_columnsAlbums.put("id", new h_2("id", "INTEGER", true, 1, null, 1));
						_columnsAlbums.put("name", new h_2("name", "TEXT", true, 0, null, 1));
						_columnsAlbums.put("normalizedName", new h_2("normalizedName", "TEXT", true, 0, null, 1));
						_columnsAlbums.put("albumArtistName", new h_2("albumArtistName", "TEXT", true, 0, null, 1));
						_columnsAlbums.put("normalizedAlbumArtist", new h_2("normalizedAlbumArtist", "TEXT", true, 0, null, 1));
						_columnsAlbums.put("artistEntityId", new h_2("artistEntityId", "INTEGER", false, 0, null, 1));
						_columnsAlbums.put("year", new h_2("year", "INTEGER", false, 0, null, 1));
						_columnsAlbums.put("artworkPath", new h_2("artworkPath", "TEXT", false, 0, null, 1));
						Set _foreignKeysAlbums = (Set)(new LinkedHashSet());
						Set _indicesAlbums = (Set)(new LinkedHashSet());
						// true for this pair index only, matching the one CREATE UNIQUE INDEX that
						// a declares on albums.
						_indicesAlbums.add(new j("index_albums_normalizedName_normalizedAlbumArtist", true, l_2.o(new String[]{"normalizedName", "normalizedAlbumArtist"}), l_2.o(new String[]{"ASC", "ASC"})));
						_indicesAlbums.add(new j("index_albums_artistEntityId", false, l_2.n("artistEntityId"), l_2.n("ASC")));
						k_2 _infoAlbums = new k_2("albums", _columnsAlbums, _foreignKeysAlbums, _indicesAlbums);
						k_2 _existingAlbums = j3.a_2.h(connection, "albums");
						if (!_infoAlbums.equals(_existingAlbums)) {
							return new b5.a_2("albums(com.pelnotra.arcmusic.data.dao.entity.AlbumEntity).\n Expected:\n" + _infoAlbums + "\n Found:\n" + _existingAlbums, false);
						} else {
							Map _columnsArtists = (Map)(new LinkedHashMap());
							_columnsArtists.put("id", new h_2("id", "INTEGER", true, 1, null, 1));
							_columnsArtists.put("name", new h_2("name", "TEXT", true, 0, null, 1));
							_columnsArtists.put("normalizedName", new h_2("normalizedName", "TEXT", true, 0, null, 1));
							_columnsArtists.put("artworkPath", new h_2("artworkPath", "TEXT", false, 0, null, 1));
							Set _foreignKeysArtists = (Set)(new LinkedHashSet());
							Set _indicesArtists = (Set)(new LinkedHashSet());
							_indicesArtists.add(new j("index_artists_normalizedName", true, l_2.n("normalizedName"), l_2.n("ASC")));
							k_2 _infoArtists = new k_2("artists", _columnsArtists, _foreignKeysArtists, _indicesArtists);
							k_2 _existingArtists = j3.a_2.h(connection, "artists");
							if (!_infoArtists.equals(_existingArtists)) {
								return new b5.a_2("artists(com.pelnotra.arcmusic.data.dao.entity.ArtistEntity).\n Expected:\n" + _infoArtists + "\n Found:\n" + _existingArtists, false);
							} else {
								Map _columnsNowPlayingQueue = (Map)(new LinkedHashMap());
								_columnsNowPlayingQueue.put("id", new h_2("id", "INTEGER", true, 1, null, 1));
								_columnsNowPlayingQueue.put("playMode", new h_2("playMode", "TEXT", true, 0, null, 1));
								_columnsNowPlayingQueue.put("currentIndex", new h_2("currentIndex", "INTEGER", true, 0, null, 1));
								_columnsNowPlayingQueue.put("shuffleEnabled", new h_2("shuffleEnabled", "INTEGER", true, 0, null, 1));
								_columnsNowPlayingQueue.put("updatedAt", new h_2("updatedAt", "INTEGER", true, 0, null, 1));
								Set _foreignKeysNowPlayingQueue = (Set)(new LinkedHashSet());
								Set _indicesNowPlayingQueue = (Set)(new LinkedHashSet());
								// Both sets stay empty because a declares only a primary key for
								// this table, with no index or foreign key.
								k_2 _infoNowPlayingQueue = new k_2("now_playing_queue", _columnsNowPlayingQueue, _foreignKeysNowPlayingQueue, _indicesNowPlayingQueue);
								k_2 _existingNowPlayingQueue = j3.a_2.h(connection, "now_playing_queue");
								if (!_infoNowPlayingQueue.equals(_existingNowPlayingQueue)) {
									return new b5.a_2("now_playing_queue(com.pelnotra.arcmusic.data.dao.entity.NowPlayingQueueEntity).\n Expected:\n" + _infoNowPlayingQueue + "\n Found:\n" + _existingNowPlayingQueue, false);
								} else {
									Map _columnsPlaybackItems = (Map)(new LinkedHashMap());
									// playbackId is TEXT with key position 1, as in its PRIMARY
									// KEY clause in a.
									_columnsPlaybackItems.put("playbackId", new h_2("playbackId", "TEXT", true, 1, null, 1));
									// Nullable, with no foreign key entry, matching a, where
									// songId has no REFERENCES clause.
									_columnsPlaybackItems.put("songId", new h_2("songId", "INTEGER", false, 0, null, 1));
									_columnsPlaybackItems.put("mediaUri", new h_2("mediaUri", "TEXT", true, 0, null, 1));
									_columnsPlaybackItems.put("path", new h_2("path", "TEXT", false, 0, null, 1));
									_columnsPlaybackItems.put("title", new h_2("title", "TEXT", true, 0, null, 1));
									_columnsPlaybackItems.put("artist", new h_2("artist", "TEXT", true, 0, null, 1));
									_columnsPlaybackItems.put("album", new h_2("album", "TEXT", true, 0, null, 1));
									_columnsPlaybackItems.put("durationMs", new h_2("durationMs", "INTEGER", true, 0, null, 1));
									_columnsPlaybackItems.put("artworkUri", new h_2("artworkUri", "TEXT", false, 0, null, 1));
									_columnsPlaybackItems.put("sourceType", new h_2("sourceType", "TEXT", true, 0, null, 1));
									Set _foreignKeysPlaybackItems = (Set)(new LinkedHashSet());
									Set _indicesPlaybackItems = (Set)(new LinkedHashSet());
									_indicesPlaybackItems.add(new j("index_playback_items_songId", false, l_2.n("songId"), l_2.n("ASC")));
									k_2 _infoPlaybackItems = new k_2("playback_items", _columnsPlaybackItems, _foreignKeysPlaybackItems, _indicesPlaybackItems);
									k_2 _existingPlaybackItems = j3.a_2.h(connection, "playback_items");
									if (!_infoPlaybackItems.equals(_existingPlaybackItems)) {
										return new b5.a_2("playback_items(com.pelnotra.arcmusic.data.dao.entity.PlaybackItemEntity).\n Expected:\n" + _infoPlaybackItems + "\n Found:\n" + _existingPlaybackItems, false);
									} else {
										Map _columnsNowPlayingItems = (Map)(new LinkedHashMap());
										_columnsNowPlayingItems.put("id", new h_2("id", "INTEGER", true, 1, null, 1));
										_columnsNowPlayingItems.put("queueId", new h_2("queueId", "INTEGER", true, 0, null, 1));
										_columnsNowPlayingItems.put("playbackId", new h_2("playbackId", "TEXT", true, 0, null, 1));
										_columnsNowPlayingItems.put("sortOrder", new h_2("sortOrder", "INTEGER", true, 0, null, 1));
										Set _foreignKeysNowPlayingItems = (Set)(new LinkedHashSet());
										_foreignKeysNowPlayingItems.add(new i_2("now_playing_queue", "CASCADE", "NO ACTION", l_2.n("queueId"), l_2.n("id")));
										// Both the child and the parent column are named
										// playbackId: the key joins playback_items on its own TEXT
										// key.
										_foreignKeysNowPlayingItems.add(new i_2("playback_items", "CASCADE", "NO ACTION", l_2.n("playbackId"), l_2.n("playbackId")));
										Set _indicesNowPlayingItems = (Set)(new LinkedHashSet());
										_indicesNowPlayingItems.add(new j("index_now_playing_items_queueId", false, l_2.n("queueId"), l_2.n("ASC")));
										_indicesNowPlayingItems.add(new j("index_now_playing_items_playbackId", false, l_2.n("playbackId"), l_2.n("ASC")));
										_indicesNowPlayingItems.add(new j("index_now_playing_items_queueId_sortOrder", false, l_2.o(new String[]{"queueId", "sortOrder"}), l_2.o(new String[]{"ASC", "ASC"})));
										k_2 _infoNowPlayingItems = new k_2("now_playing_items", _columnsNowPlayingItems, _foreignKeysNowPlayingItems, _indicesNowPlayingItems);
										k_2 _existingNowPlayingItems = j3.a_2.h(connection, "now_playing_items");
										if (!_infoNowPlayingItems.equals(_existingNowPlayingItems)) {
											return new b5.a_2("now_playing_items(com.pelnotra.arcmusic.data.dao.entity.NowPlayingQueueItemEntity).\n Expected:\n" + _infoNowPlayingItems + "\n Found:\n" + _existingNowPlayingItems, false);
										} else {
											// Built the same way as now_playing_items, differing
											// only in the table and index names.
											Map _columnsOriginalQueueItems = (Map)(new LinkedHashMap());
											_columnsOriginalQueueItems.put("id", new h_2("id", "INTEGER", true, 1, null, 1));
											_columnsOriginalQueueItems.put("queueId", new h_2("queueId", "INTEGER", true, 0, null, 1));
											_columnsOriginalQueueItems.put("playbackId", new h_2("playbackId", "TEXT", true, 0, null, 1));
											_columnsOriginalQueueItems.put("sortOrder", new h_2("sortOrder", "INTEGER", true, 0, null, 1));
											Set _foreignKeysOriginalQueueItems = (Set)(new LinkedHashSet());
											_foreignKeysOriginalQueueItems.add(new i_2("now_playing_queue", "CASCADE", "NO ACTION", l_2.n("queueId"), l_2.n("id")));
											_foreignKeysOriginalQueueItems.add(new i_2("playback_items", "CASCADE", "NO ACTION", l_2.n("playbackId"), l_2.n("playbackId")));
											Set _indicesOriginalQueueItems = (Set)(new LinkedHashSet());
											_indicesOriginalQueueItems.add(new j("index_original_queue_items_queueId", false, l_2.n("queueId"), l_2.n("ASC")));
											_indicesOriginalQueueItems.add(new j("index_original_queue_items_playbackId", false, l_2.n("playbackId"), l_2.n("ASC")));
											_indicesOriginalQueueItems.add(new j("index_original_queue_items_queueId_sortOrder", false, l_2.o(new String[]{"queueId", "sortOrder"}), l_2.o(new String[]{"ASC", "ASC"})));
											k_2 _infoOriginalQueueItems = new k_2("original_queue_items", _columnsOriginalQueueItems, _foreignKeysOriginalQueueItems, _indicesOriginalQueueItems);
											k_2 _existingOriginalQueueItems = j3.a_2.h(connection, "original_queue_items");
											if (!_infoOriginalQueueItems.equals(_existingOriginalQueueItems)) {
												return new b5.a_2("original_queue_items(com.pelnotra.arcmusic.data.dao.entity.OriginalQueueItemEntity).\n Expected:\n" + _infoOriginalQueueItems + "\n Found:\n" + _existingOriginalQueueItems, false);
											} else {
												Map _columnsSongPlaySetting = (Map)(new LinkedHashMap());
												_columnsSongPlaySetting.put("songId", new h_2("songId", "INTEGER", true, 1, null, 1));
												_columnsSongPlaySetting.put("playbackSpeed", new h_2("playbackSpeed", "REAL", true, 0, null, 1));
												_columnsSongPlaySetting.put("audioEffect", new h_2("audioEffect", "TEXT", false, 0, null, 1));
												_columnsSongPlaySetting.put("lastUpdated", new h_2("lastUpdated", "INTEGER", true, 0, null, 1));
												Set _foreignKeysSongPlaySetting = (Set)(new LinkedHashSet());
												// A foreign key to song but no indexes, so the index
												// set below stays empty, as a declares none for this
												// table.
												_foreignKeysSongPlaySetting.add(new i_2("song", "CASCADE", "NO ACTION", l_2.n("songId"), l_2.n("id")));
												Set _indicesSongPlaySetting = (Set)(new LinkedHashSet());
												k_2 _infoSongPlaySetting = new k_2("song_play_setting", _columnsSongPlaySetting, _foreignKeysSongPlaySetting, _indicesSongPlaySetting);
												k_2 _existingSongPlaySetting = j3.a_2.h(connection, "song_play_setting");
												if (!_infoSongPlaySetting.equals(_existingSongPlaySetting)) {
													return new b5.a_2("song_play_setting(com.pelnotra.arcmusic.data.dao.entity.SongPlaySettingEntity).\n Expected:\n" + _infoSongPlaySetting + "\n Found:\n" + _existingSongPlaySetting, false);
												} else {
													Map _columnsIgnoreRules = (Map)(new LinkedHashMap());
													_columnsIgnoreRules.put("id", new h_2("id", "INTEGER", true, 1, null, 1));
													_columnsIgnoreRules.put("path", new h_2("path", "TEXT", true, 0, null, 1));
													_columnsIgnoreRules.put("type", new h_2("type", "TEXT", true, 0, null, 1));
													_columnsIgnoreRules.put("createdAt", new h_2("createdAt", "INTEGER", true, 0, null, 1));
													_columnsIgnoreRules.put("updatedAt", new h_2("updatedAt", "INTEGER", true, 0, null, 1));
													Set _foreignKeysIgnoreRules = (Set)(new LinkedHashSet());
													Set _indicesIgnoreRules = (Set)(new LinkedHashSet());
													// Unique over (path, type), in that column order, as
													// a creates it.
													_indicesIgnoreRules.add(new j("index_ignore_rules_path_type", true, l_2.o(new String[]{"path", "type"}), l_2.o(new String[]{"ASC", "ASC"})));
													k_2 _infoIgnoreRules = new k_2("ignore_rules", _columnsIgnoreRules, _foreignKeysIgnoreRules, _indicesIgnoreRules);
													k_2 _existingIgnoreRules = j3.a_2.h(connection, "ignore_rules");
													if (!_infoIgnoreRules.equals(_existingIgnoreRules)) {
														return new b5.a_2("ignore_rules(com.pelnotra.arcmusic.data.dao.entity.IgnoreRuleEntity).\n Expected:\n" + _infoIgnoreRules + "\n Found:\n" + _existingIgnoreRules, false);
													} else {
														Map _columnsSongLyrics = (Map)(new LinkedHashMap());
														_columnsSongLyrics.put("songId", new h_2("songId", "INTEGER", true, 1, null, 1));
														// songPathSnapshot is the one nullable column,
														// matching a.
														_columnsSongLyrics.put("songPathSnapshot", new h_2("songPathSnapshot", "TEXT", false, 0, null, 1));
														_columnsSongLyrics.put("rawText", new h_2("rawText", "TEXT", true, 0, null, 1));
														_columnsSongLyrics.put("updatedAt", new h_2("updatedAt", "INTEGER", true, 0, null, 1));
														Set _foreignKeysSongLyrics = (Set)(new LinkedHashSet());
														_foreignKeysSongLyrics.add(new i_2("song", "CASCADE", "NO ACTION", l_2.n("songId"), l_2.n("id")));
														Set _indicesSongLyrics = (Set)(new LinkedHashSet());
														k_2 _infoSongLyrics = new k_2("song_lyrics", _columnsSongLyrics, _foreignKeysSongLyrics, _indicesSongLyrics);
														k_2 _existingSongLyrics = j3.a_2.h(connection, "song_lyrics");
														if (!_infoSongLyrics.equals(_existingSongLyrics)) {
															return new b5.a_2("song_lyrics(com.pelnotra.arcmusic.data.dao.entity.SongLyricsEntity).\n Expected:\n" + _infoSongLyrics + "\n Found:\n" + _existingSongLyrics, false);
														} else {
															// Reached only after all thirteen comparisons pass;
															// a null message with true reports the schema as
															// matching.
															return new b5.a_2(null, true);
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * androidx.sqlite.SQLite.execSQL under the short name the generated statements above call it
	 * by.
	 */
	private static final class e_2 {
		static void h(androidx.sqlite.SQLiteConnection connection, String sql) {
			// Each call runs one SQL statement on the given connection. A failing statement
			// throws, which ends the calling method before any of its later statements run.
			SQLite.execSQL(connection, sql);
		}
	}
}
