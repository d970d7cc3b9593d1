/*
 * Converts thirteen entity types into SQL INSERT statements, with one adapter instance per table
 * chosen by the integer kind given at construction. Room asks createQuery for the statement text
 * and then calls bind for each entity. Both methods switch on the same kind, so kind 9 yields the
 * song INSERT and bind fills its 28 placeholders from a SongEntity. Any kind outside 0 to 11 falls
 * to the default branch, the song_play_setting insert. The object passed to bind must be the
 * entity class for that kind, or the cast throws ClassCastException.
 */
package app.library;

import android.net.Uri;
import app.db.model.AlbumEntity;
import app.db.model.ArtistEntity;
import app.db.model.IgnoreRuleEntity;
import app.db.model.NowPlayingQueueEntity;
import app.db.model.NowPlayingQueueItemEntity;
import app.db.model.OriginalQueueItemEntity;
import app.db.model.PlaybackItemEntity;
import app.db.model.PlaylistEntity;
import app.db.model.PlaylistSongEntity;
import app.db.model.SongEntity;
import app.db.model.SongLyricsEntity;
import app.db.model.SongPlayHistoryEntity;
import app.db.model.SongPlaySettingEntity;
import q2.SqlStatement;

/**
 * Typed on Object so one class can serve every table; the only type check is the cast at the top
 * of each bind case.
 */
public final class EntityInsertAdapter extends androidx.room.EntityInsertAdapter<Object> {
    // Selects which table's insert statement and bindings this adapter uses.
    public final int kind;

    /**
     * Stores the kind without checking its range, so any value other than 0 to 11 selects the
     * default branch in both createQuery and bind.
     */
    public EntityInsertAdapter(int kind) {
        super();
        this.kind = kind;
    }

    public EntityInsertAdapter(int kind, Object owner) {
        super();
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // nullif(?, 0) turns a bound id of 0 into NULL, and for an integer primary key
                // SQLite then assigns the next rowid; a new album with id 0 gets a generated id,
                // while id 12 is inserted as 12. OR IGNORE drops a row that clashes with a key or
                // unique constraint instead of failing.
                return "INSERT OR IGNORE INTO `albums` (`id`,`name`,`normalizedName`,`albumArtistName`,`normalizedAlbumArtist`,`artistEntityId`,`year`,`artworkPath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 1:
                // Same zero-id rule and OR IGNORE behaviour as albums, so re-inserting a clashing
                // artist leaves the stored row unchanged.
                return "INSERT OR IGNORE INTO `artists` (`id`,`name`,`normalizedName`,`artworkPath`) VALUES (nullif(?, 0),?,?,?)";
            case 2:
                // With no conflict clause SQLite uses ABORT, so a clashing ignore rule makes this
                // insert throw rather than being skipped or replacing the old row.
                return "INSERT INTO `ignore_rules` (`id`,`path`,`type`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?)";
            case 3:
                // The id is bound as given with no nullif, and OR REPLACE deletes any row with a
                // clashing key before inserting, so saving the queue again under the same id
                // overwrites it.
                return "INSERT OR REPLACE INTO `now_playing_queue` (`id`,`playMode`,`currentIndex`,`shuffleEnabled`,`updatedAt`) VALUES (?,?,?,?,?)";
            case 4:
                // Keyed by the text playbackId rather than a generated number; OR REPLACE
                // overwrites an existing item with the same key.
                return "INSERT OR REPLACE INTO `playback_items` (`playbackId`,`songId`,`mediaUri`,`path`,`title`,`artist`,`album`,`durationMs`,`artworkUri`,`sourceType`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 5:
                // A zero id creates a new queue row through nullif, while a nonzero id replaces
                // the existing row with that key.
                return "INSERT OR REPLACE INTO `now_playing_items` (`id`,`queueId`,`playbackId`,`sortOrder`) VALUES (nullif(?, 0),?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `original_queue_items` (`id`,`queueId`,`playbackId`,`sortOrder`) VALUES (nullif(?, 0),?,?,?)";
            case 7:
                // OR ABORT makes a constraint clash throw and undo this statement, unlike the
                // IGNORE and REPLACE inserts above.
                return "INSERT OR ABORT INTO `playlists` (`id`,`name`,`type`,`manualOrder`,`detailSortBy`,`customCoverPath`,`createdTime`,`modifiedTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 8:
                // There is no id column, so all four values are bound directly, and a row that
                // clashes with an existing key is dropped without error.
                return "INSERT OR IGNORE INTO `playlist_songs` (`playlistId`,`songId`,`position`,`addedTime`) VALUES (?,?,?,?)";
            case 9:
                // Twenty-eight columns; the bind case for kind 9 must supply exactly 28 values in
                // this order.
                return "INSERT OR IGNORE INTO `song` (`id`,`mediaStoreId`,`path`,`title`,`displayName`,`duration`,`size`,`addedTime`,`mimeType`,`artist`,`artistId`,`album`,`albumId`,`albumArtist`,`genre`,`year`,`track`,`discNumber`,`composer`,`customArtworkPath`,`albumEntityId`,`artistEntityId`,`folderPath`,`folderName`,`missing_count`,`state`,`is_hidden_path`,`has_no_media_parent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 10:
                // OR REPLACE means storing lyrics for a song whose songId already has a row
                // replaces that row.
                return "INSERT OR REPLACE INTO `song_lyrics` (`songId`,`songPathSnapshot`,`rawText`,`updatedAt`) VALUES (?,?,?,?)";
            case 11:
                // Replaces the history row on a key clash, so every column, play count included,
                // takes the bound values.
                return "INSERT OR REPLACE INTO `song_play_history` (`songId`,`playCount`,`lastPlayTime`,`lastPosition`,`playbackSpeed`,`equalizer`,`createdTime`,`lastModified`) VALUES (?,?,?,?,?,?,?,?)";
            default:
                // Reached for kind 12 and for every other value outside 0 to 11.
                return "INSERT OR REPLACE INTO `song_play_setting` (`songId`,`playbackSpeed`,`audioEffect`,`lastUpdated`) VALUES (?,?,?,?)";
        }
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement sqlStatement, Object obj) {
        switch (this.kind) {
            case 0:
                AlbumEntity albumEntity = (AlbumEntity) obj;
                // An id of 0 is bound as 0 and becomes NULL only inside the SQL through nullif.
                sqlStatement.bindLong(1, albumEntity.id);
                sqlStatement.bindText(2, albumEntity.name);
                sqlStatement.bindText(3, albumEntity.normalizedName);
                sqlStatement.bindText(4, albumEntity.albumArtistName);
                sqlStatement.bindText(5, albumEntity.normalizedAlbumArtist);
                Long artistEntityId = albumEntity.artistEntityId;
                // A null artist link is stored as SQL NULL rather than 0, keeping 0 free to be a
                // real value.
                if (artistEntityId == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindLong(6, artistEntityId);
                }
                Integer year = albumEntity.year;
                if (year == null) {
                    sqlStatement.bindNull(7);
                } else {
                    // The Integer year is unboxed and widened to long, because the statement binds
                    // every integer type as long.
                    sqlStatement.bindLong(7, year.intValue());
                }
                String artworkPath = albumEntity.artworkPath;
                if (artworkPath == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindText(8, artworkPath);
                }
                // Returning here keeps the switch from falling through into the artist case.
                return;
            case 1:
                ArtistEntity artistEntity = (ArtistEntity) obj;
                // The artistId field fills the id column, so the same nullif rule applies to it.
                sqlStatement.bindLong(1, artistEntity.artistId);
                sqlStatement.bindText(2, artistEntity.name);
                sqlStatement.bindText(3, artistEntity.normalizedName);
                String artistArtworkPath = artistEntity.artworkPath;
                if (artistArtworkPath == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindText(4, artistArtworkPath);
                }
                return;
            case 2:
                IgnoreRuleEntity ignoreRuleEntity = (IgnoreRuleEntity) obj;
                sqlStatement.bindLong(1, ignoreRuleEntity.id);
                sqlStatement.bindText(2, ignoreRuleEntity.path);
                // Stored by enum constant name, so renaming a constant changes the text written,
                // while rows written earlier keep the old name.
                sqlStatement.bindText(3, ignoreRuleEntity.type.name());
                sqlStatement.bindLong(4, ignoreRuleEntity.createdAt);
                sqlStatement.bindLong(5, ignoreRuleEntity.updatedAt);
                return;
            case 3:
                NowPlayingQueueEntity nowPlayingQueueEntity = (NowPlayingQueueEntity) obj;
                sqlStatement.bindLong(1, nowPlayingQueueEntity.id);
                // The play mode is stored by name in the same way as the ignore rule type.
                sqlStatement.bindText(2, nowPlayingQueueEntity.playMode.name());
                sqlStatement.bindLong(3, nowPlayingQueueEntity.currentIndex);
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                sqlStatement.bindLong(4, nowPlayingQueueEntity.shuffleEnabled ? 1L : 0L);
                sqlStatement.bindLong(5, nowPlayingQueueEntity.updatedAt);
                return;
            case 4:
                PlaybackItemEntity playbackItemEntity = (PlaybackItemEntity) obj;
                // The text key goes first, matching the first column of the playback_items insert.
                sqlStatement.bindText(1, playbackItemEntity.playbackId);
                Long l = playbackItemEntity.songId;
                if (l == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindLong(2, l);
                }
                // mediaUri is dereferenced here, so it must be non-null; its string form is what
                // gets stored.
                String uri = playbackItemEntity.mediaUri.toString();
                if (uri == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindText(3, uri);
                }
                String str = playbackItemEntity.path;
                if (str == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindText(4, str);
                }
                sqlStatement.bindText(5, playbackItemEntity.title);
                sqlStatement.bindText(6, playbackItemEntity.artist);
                sqlStatement.bindText(7, playbackItemEntity.album);
                sqlStatement.bindLong(8, playbackItemEntity.durationMs);
                Uri uri2 = playbackItemEntity.artworkUri;
                // artworkUri is optional; null is stored as SQL NULL, and any other value as its
                // string form.
                String uri3 = uri2 != null ? uri2.toString() : null;
                if (uri3 == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindText(9, uri3);
                }
                // The source type is stored by enum name, so renaming a constant changes the
                // stored text.
                sqlStatement.bindText(10, playbackItemEntity.sourceType.name());
                return;
            case 5:
                NowPlayingQueueItemEntity nowPlayingQueueItemEntity = (NowPlayingQueueItemEntity) obj;
                // An id of 0 lets the database assign one; queueId and playbackId tie this item to
                // a queue and to a playback_items row.
                sqlStatement.bindLong(1, nowPlayingQueueItemEntity.id);
                sqlStatement.bindLong(2, nowPlayingQueueItemEntity.queueId);
                sqlStatement.bindText(3, nowPlayingQueueItemEntity.playbackId);
                sqlStatement.bindLong(4, nowPlayingQueueItemEntity.sortOrder);
                return;
            case 6:
                OriginalQueueItemEntity originalQueueItemEntity = (OriginalQueueItemEntity) obj;
                // Same layout as the now-playing item, written to the separate
                // original_queue_items table.
                sqlStatement.bindLong(1, originalQueueItemEntity.id);
                sqlStatement.bindLong(2, originalQueueItemEntity.queueId);
                sqlStatement.bindText(3, originalQueueItemEntity.playbackId);
                sqlStatement.bindLong(4, originalQueueItemEntity.sortOrder);
                return;
            case 7:
                PlaylistEntity playlistEntity = (PlaylistEntity) obj;
                sqlStatement.bindLong(1, playlistEntity.id);
                sqlStatement.bindText(2, playlistEntity.name);
                // The playlist type is stored through its value field rather than an enum name, so
                // the stored text follows that field.
                sqlStatement.bindText(3, playlistEntity.type.value);
                sqlStatement.bindLong(4, playlistEntity.manualOrder);
                sqlStatement.bindLong(5, playlistEntity.detailSortBy);
                String str2 = playlistEntity.customCoverPath;
                if (str2 == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindText(6, str2);
                }
                // Created and modified times are bound as longs exactly as held in the entity.
                sqlStatement.bindLong(7, playlistEntity.createdTime);
                sqlStatement.bindLong(8, playlistEntity.modifiedTime);
                return;
            case 8:
                PlaylistSongEntity playlistSongEntity = (PlaylistSongEntity) obj;
                // All four playlist_songs columns are primitives, so this case never binds NULL.
                sqlStatement.bindLong(1, playlistSongEntity.playlistId);
                sqlStatement.bindLong(2, playlistSongEntity.songId);
                sqlStatement.bindLong(3, playlistSongEntity.position);
                sqlStatement.bindLong(4, playlistSongEntity.addedTime);
                return;
            case 9:
                SongEntity songEntity = (SongEntity) obj;
                // The song id uses the same zero-means-generate rule as the other nullif inserts.
                sqlStatement.bindLong(1, songEntity.id);
                // mediaStoreId is optional, so a song with no MediaStore entry is stored with
                // NULL.
                Long l2 = songEntity.mediaStoreId;
                if (l2 == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindLong(2, l2);
                }
                sqlStatement.bindText(3, songEntity.path);
                sqlStatement.bindText(4, songEntity.title);
                sqlStatement.bindText(5, songEntity.displayName);
                sqlStatement.bindLong(6, songEntity.duration);
                sqlStatement.bindLong(7, songEntity.size);
                sqlStatement.bindLong(8, songEntity.addedTime);
                String str3 = songEntity.mimeType;
                if (str3 == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindText(9, str3);
                }
                sqlStatement.bindText(10, songEntity.artist);
                // artistId and albumId are bound as plain longs, unlike the nullable entity links
                // at indexes 21 and 22.
                sqlStatement.bindLong(11, songEntity.artistId);
                sqlStatement.bindText(12, songEntity.album);
                sqlStatement.bindLong(13, songEntity.albumId);
                String str4 = songEntity.albumArtist;
                if (str4 == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindText(14, str4);
                }
                String str5 = songEntity.genre;
                if (str5 == null) {
                    sqlStatement.bindNull(15);
                } else {
                    sqlStatement.bindText(15, str5);
                }
                Integer num = songEntity.year;
                if (num == null) {
                    sqlStatement.bindNull(16);
                } else {
                    // year, track and discNumber are each nullable Integers, unboxed only when
                    // present.
                    sqlStatement.bindLong(16, num.intValue());
                }
                Integer num2 = songEntity.track;
                if (num2 == null) {
                    sqlStatement.bindNull(17);
                } else {
                    sqlStatement.bindLong(17, num2.intValue());
                }
                Integer num3 = songEntity.discNumber;
                if (num3 == null) {
                    sqlStatement.bindNull(18);
                } else {
                    sqlStatement.bindLong(18, num3.intValue());
                }
                String str6 = songEntity.composer;
                if (str6 == null) {
                    sqlStatement.bindNull(19);
                } else {
                    sqlStatement.bindText(19, str6);
                }
                String str7 = songEntity.customArtworkPath;
                if (str7 == null) {
                    sqlStatement.bindNull(20);
                } else {
                    sqlStatement.bindText(20, str7);
                }
                // The album and artist entity links may each be null, so a song can be stored
                // before it is tied to those rows.
                Long l3 = songEntity.albumEntityId;
                if (l3 == null) {
                    sqlStatement.bindNull(21);
                } else {
                    sqlStatement.bindLong(21, l3);
                }
                Long l4 = songEntity.artistEntityId;
                if (l4 == null) {
                    sqlStatement.bindNull(22);
                } else {
                    sqlStatement.bindLong(22, l4);
                }
                sqlStatement.bindText(23, songEntity.folderPath);
                sqlStatement.bindText(24, songEntity.folderName);
                sqlStatement.bindLong(25, songEntity.missingCount);
                // The song state is stored by enum name.
                sqlStatement.bindText(26, songEntity.state.name());
                // Both path flags are stored as 1 or 0.
                sqlStatement.bindLong(27, songEntity.isHiddenPath ? 1L : 0L);
                sqlStatement.bindLong(28, songEntity.hasNoMediaParent ? 1L : 0L);
                return;
            case 10:
                SongLyricsEntity songLyricsEntity = (SongLyricsEntity) obj;
                // songId is the key that OR REPLACE matches on; the path snapshot may be null.
                sqlStatement.bindLong(1, songLyricsEntity.songId);
                String str8 = songLyricsEntity.songPathSnapshot;
                if (str8 == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindText(2, str8);
                }
                sqlStatement.bindText(3, songLyricsEntity.rawText);
                sqlStatement.bindLong(4, songLyricsEntity.updatedAt);
                return;
            case 11:
                SongPlayHistoryEntity songPlayHistoryEntity = (SongPlayHistoryEntity) obj;
                sqlStatement.bindLong(1, songPlayHistoryEntity.songId);
                sqlStatement.bindLong(2, songPlayHistoryEntity.playCount);
                sqlStatement.bindLong(3, songPlayHistoryEntity.lastPlayTime);
                sqlStatement.bindLong(4, songPlayHistoryEntity.lastPosition);
                // The playback speed is bound as a floating-point value, so fractional speeds such
                // as 1.25 survive.
                sqlStatement.bindDouble(5, songPlayHistoryEntity.playbackSpeed);
                String str9 = songPlayHistoryEntity.equalizer;
                if (str9 == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindText(6, str9);
                }
                sqlStatement.bindLong(7, songPlayHistoryEntity.createdTime);
                sqlStatement.bindLong(8, songPlayHistoryEntity.lastModified);
                return;
            default:
                // The default case must receive a SongPlaySettingEntity, whatever kind value led
                // here.
                SongPlaySettingEntity songPlaySettingEntity = (SongPlaySettingEntity) obj;
                sqlStatement.bindLong(1, songPlaySettingEntity.songId);
                sqlStatement.bindDouble(2, songPlaySettingEntity.playbackSpeed);
                String str10 = songPlaySettingEntity.audioEffect;
                if (str10 == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindText(3, str10);
                }
                sqlStatement.bindLong(4, songPlaySettingEntity.lastUpdated);
                return;
        }
    }
}
