/*
 * Supplies Room with UPDATE statements and their bindings for ten kinds of object, chosen by the
 * integer kind. Several kinds target the song or albums table with a patch object that covers only
 * some columns, so one update changes just those columns and leaves the rest of the row unchanged.
 * Each statement finds its row by key in the WHERE clause and also sets the key column, and bind
 * writes the same key into the first and last placeholders, so the key is rewritten to its own
 * value. Kinds outside 0 to 8 fall to the song_play_history update.
 */
package app.library;

import app.db.model.AlbumFieldsPatch;
import app.db.model.AlbumMaintenancePatch;
import app.db.model.IgnoreRuleEntity;
import app.db.model.PlaylistEntity;
import app.db.model.SongArtworkPatch;
import app.db.model.SongBindingPatch;
import app.db.model.SongFileFactPatch;
import app.db.model.SongPlayHistoryEntity;
import app.db.model.SongStatePatch;
import app.db.model.SongTagPatch;
import q2.SqlStatement;

/**
 * Room's handle runs the statement for an object and reports how many rows changed; a key that
 * matches no row changes nothing and inserts nothing.
 */
public final class EntityUpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter<Object> {
    // Selects which table's update statement and bindings this adapter uses.
    public final int kind;

    /**
     * Any kind other than 0 to 8 selects the song_play_history branch in both methods.
     */
    public EntityUpdateAdapter(int kind) {
        super();
        this.kind = kind;
    }

    public EntityUpdateAdapter(int kind, Object owner) {
        super();
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Leaves artistEntityId and year alone, since kind 1 updates those; OR ABORT makes
                // a constraint clash throw.
                return "UPDATE OR ABORT `albums` SET `id` = ?,`name` = ?,`normalizedName` = ?,`albumArtistName` = ?,`normalizedAlbumArtist` = ?,`artworkPath` = ? WHERE `id` = ?";
            case 1:
                // Only the artist link and year change, so a maintenance pass cannot overwrite the
                // album's name or artwork.
                return "UPDATE OR ABORT `albums` SET `id` = ?,`artistEntityId` = ?,`year` = ? WHERE `id` = ?";
            case 2:
                // With no conflict clause SQLite aborts on a clash, the same outcome as OR ABORT.
                return "UPDATE `ignore_rules` SET `id` = ?,`path` = ?,`type` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            case 3:
                return "UPDATE OR ABORT `playlists` SET `id` = ?,`name` = ?,`type` = ?,`manualOrder` = ?,`detailSortBy` = ?,`customCoverPath` = ?,`createdTime` = ?,`modifiedTime` = ? WHERE `id` = ?";
            case 4:
                // File facts only; tag, artwork, link and state columns keep their values.
                // is_hidden_path and has_no_media_parent are also written by kind 8, so whichever
                // update runs later decides them.
                return "UPDATE OR ABORT `song` SET `id` = ?,`mediaStoreId` = ?,`path` = ?,`displayName` = ?,`duration` = ?,`size` = ?,`mimeType` = ?,`folderPath` = ?,`folderName` = ?,`is_hidden_path` = ?,`has_no_media_parent` = ? WHERE `id` = ?";
            case 5:
                // Tag fields only, so file facts and scan state are not touched by a tag edit.
                return "UPDATE OR ABORT `song` SET `id` = ?,`title` = ?,`artist` = ?,`artistId` = ?,`album` = ?,`albumId` = ?,`albumArtist` = ?,`genre` = ?,`year` = ?,`track` = ?,`discNumber` = ?,`composer` = ? WHERE `id` = ?";
            case 6:
                return "UPDATE OR ABORT `song` SET `id` = ?,`customArtworkPath` = ? WHERE `id` = ?";
            case 7:
                // Sets just the album and artist entity links; either may be bound as NULL to
                // clear it.
                return "UPDATE OR ABORT `song` SET `id` = ?,`albumEntityId` = ?,`artistEntityId` = ? WHERE `id` = ?";
            case 8:
                // Scan state columns, including missing_count and the two path flags.
                return "UPDATE OR ABORT `song` SET `id` = ?,`missing_count` = ?,`state` = ?,`is_hidden_path` = ?,`has_no_media_parent` = ? WHERE `id` = ?";
            default:
                // Keyed by songId, and it sets every history column, so fields absent from the
                // object cannot be kept.
                return "UPDATE OR ABORT `song_play_history` SET `songId` = ?,`playCount` = ?,`lastPlayTime` = ?,`lastPosition` = ?,`playbackSpeed` = ?,`equalizer` = ?,`createdTime` = ?,`lastModified` = ? WHERE `songId` = ?";
        }
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement sqlStatement, Object obj) {
        switch (this.kind) {
            case 0:
                AlbumFieldsPatch albumFieldsPatch = (AlbumFieldsPatch) obj;
                sqlStatement.bindLong(1, albumFieldsPatch.id);
                sqlStatement.bindText(2, albumFieldsPatch.name);
                sqlStatement.bindText(3, albumFieldsPatch.normalizedName);
                sqlStatement.bindText(4, albumFieldsPatch.albumArtistName);
                sqlStatement.bindText(5, albumFieldsPatch.normalizedAlbumArtist);
                String str = albumFieldsPatch.artworkPath;
                if (str == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindText(6, str);
                }
                // The same id again, this time for the WHERE clause.
                sqlStatement.bindLong(7, albumFieldsPatch.id);
                return;
            case 1:
                AlbumMaintenancePatch albumMaintenancePatch = (AlbumMaintenancePatch) obj;
                // For example, a patch with id 5, artistEntityId null and year 1999 binds 5, NULL,
                // 1999, 5, which clears the artist link and sets the year on album row 5.
                sqlStatement.bindLong(1, albumMaintenancePatch.id);
                Long l = albumMaintenancePatch.artistEntityId;
                if (l == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindLong(2, l);
                }
                Integer num = albumMaintenancePatch.year;
                if (num == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindLong(3, num.intValue());
                }
                // The key for WHERE, placed after the two nullable fields.
                sqlStatement.bindLong(4, albumMaintenancePatch.id);
                return;
            case 2:
                IgnoreRuleEntity ignoreRuleEntity = (IgnoreRuleEntity) obj;
                sqlStatement.bindLong(1, ignoreRuleEntity.id);
                sqlStatement.bindText(2, ignoreRuleEntity.path);
                // Stored by enum name, matching how the insert adapter writes this column, so
                // updated and inserted rows store the same text.
                sqlStatement.bindText(3, ignoreRuleEntity.type.name());
                sqlStatement.bindLong(4, ignoreRuleEntity.createdAt);
                sqlStatement.bindLong(5, ignoreRuleEntity.updatedAt);
                sqlStatement.bindLong(6, ignoreRuleEntity.id);
                return;
            case 3:
                PlaylistEntity playlistEntity = (PlaylistEntity) obj;
                sqlStatement.bindLong(1, playlistEntity.id);
                sqlStatement.bindText(2, playlistEntity.name);
                // The playlist type is written through its value field, the same representation
                // the insert uses.
                sqlStatement.bindText(3, playlistEntity.type.value);
                sqlStatement.bindLong(4, playlistEntity.manualOrder);
                sqlStatement.bindLong(5, playlistEntity.detailSortBy);
                String str2 = playlistEntity.customCoverPath;
                if (str2 == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindText(6, str2);
                }
                sqlStatement.bindLong(7, playlistEntity.createdTime);
                sqlStatement.bindLong(8, playlistEntity.modifiedTime);
                // Ninth placeholder: the playlist key for WHERE.
                sqlStatement.bindLong(9, playlistEntity.id);
                return;
            case 4:
                SongFileFactPatch songFileFactPatch = (SongFileFactPatch) obj;
                sqlStatement.bindLong(1, songFileFactPatch.id);
                Long l2 = songFileFactPatch.mediaStoreId;
                if (l2 == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindLong(2, l2);
                }
                sqlStatement.bindText(3, songFileFactPatch.path);
                sqlStatement.bindText(4, songFileFactPatch.displayName);
                sqlStatement.bindLong(5, songFileFactPatch.duration);
                sqlStatement.bindLong(6, songFileFactPatch.size);
                String str3 = songFileFactPatch.mimeType;
                if (str3 == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindText(7, str3);
                }
                sqlStatement.bindText(8, songFileFactPatch.folderPath);
                sqlStatement.bindText(9, songFileFactPatch.folderName);
                // The path flags are stored as 1 or 0.
                sqlStatement.bindLong(10, songFileFactPatch.isHiddenPath ? 1L : 0L);
                sqlStatement.bindLong(11, songFileFactPatch.hasNoMediaParent ? 1L : 0L);
                // The twelfth placeholder repeats the song id for WHERE.
                sqlStatement.bindLong(12, songFileFactPatch.id);
                return;
            case 5:
                SongTagPatch songTagPatch = (SongTagPatch) obj;
                sqlStatement.bindLong(1, songTagPatch.id);
                sqlStatement.bindText(2, songTagPatch.title);
                sqlStatement.bindText(3, songTagPatch.artist);
                // artistId and albumId are primitive longs and are always bound, never NULL.
                sqlStatement.bindLong(4, songTagPatch.artistId);
                sqlStatement.bindText(5, songTagPatch.album);
                sqlStatement.bindLong(6, songTagPatch.albumId);
                String str4 = songTagPatch.albumArtist;
                if (str4 == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindText(7, str4);
                }
                String str5 = songTagPatch.genre;
                if (str5 == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindText(8, str5);
                }
                Integer num2 = songTagPatch.year;
                if (num2 == null) {
                    sqlStatement.bindNull(9);
                } else {
                    // year, track and discNumber are unboxed only when present; null clears the
                    // stored value.
                    sqlStatement.bindLong(9, num2.intValue());
                }
                Integer num3 = songTagPatch.track;
                if (num3 == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindLong(10, num3.intValue());
                }
                Integer num4 = songTagPatch.discNumber;
                if (num4 == null) {
                    sqlStatement.bindNull(11);
                } else {
                    sqlStatement.bindLong(11, num4.intValue());
                }
                String str6 = songTagPatch.composer;
                if (str6 == null) {
                    sqlStatement.bindNull(12);
                } else {
                    sqlStatement.bindText(12, str6);
                }
                sqlStatement.bindLong(13, songTagPatch.id);
                return;
            case 6:
                SongArtworkPatch songArtworkPatch = (SongArtworkPatch) obj;
                sqlStatement.bindLong(1, songArtworkPatch.id);
                // Binding null clears the custom artwork path.
                String str7 = songArtworkPatch.customArtworkPath;
                if (str7 == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindText(2, str7);
                }
                sqlStatement.bindLong(3, songArtworkPatch.id);
                return;
            case 7:
                SongBindingPatch songBindingPatch = (SongBindingPatch) obj;
                sqlStatement.bindLong(1, songBindingPatch.id);
                Long l3 = songBindingPatch.albumEntityId;
                if (l3 == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindLong(2, l3);
                }
                Long l4 = songBindingPatch.artistEntityId;
                if (l4 == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindLong(3, l4);
                }
                sqlStatement.bindLong(4, songBindingPatch.id);
                return;
            case 8:
                SongStatePatch songStatePatch = (SongStatePatch) obj;
                sqlStatement.bindLong(1, songStatePatch.id);
                sqlStatement.bindLong(2, songStatePatch.missingCount);
                // The new state is stored by enum name, the same way the song insert writes it.
                sqlStatement.bindText(3, songStatePatch.state.name());
                sqlStatement.bindLong(4, songStatePatch.isHiddenPath ? 1L : 0L);
                sqlStatement.bindLong(5, songStatePatch.hasNoMediaParent ? 1L : 0L);
                sqlStatement.bindLong(6, songStatePatch.id);
                return;
            default:
                SongPlayHistoryEntity songPlayHistoryEntity = (SongPlayHistoryEntity) obj;
                sqlStatement.bindLong(1, songPlayHistoryEntity.songId);
                sqlStatement.bindLong(2, songPlayHistoryEntity.playCount);
                sqlStatement.bindLong(3, songPlayHistoryEntity.lastPlayTime);
                sqlStatement.bindLong(4, songPlayHistoryEntity.lastPosition);
                sqlStatement.bindDouble(5, songPlayHistoryEntity.playbackSpeed);
                String str8 = songPlayHistoryEntity.equalizer;
                if (str8 == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindText(6, str8);
                }
                sqlStatement.bindLong(7, songPlayHistoryEntity.createdTime);
                sqlStatement.bindLong(8, songPlayHistoryEntity.lastModified);
                // songId fills both the first SET column and the WHERE key.
                sqlStatement.bindLong(9, songPlayHistoryEntity.songId);
                return;
        }
    }
}
