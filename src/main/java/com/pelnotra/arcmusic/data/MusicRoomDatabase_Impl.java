/*
 * Concrete database that supplies the abstract DAO accessors and the schema hooks Room calls. Nine
 * provider fields each wrap a DaoProvider bound to this database with its own index, 0 to 8, each
 * used once. Every accessor except queueDao casts one field's getValue() result to its declared
 * DAO type, so a field's index decides which DAO that accessor returns. The same thirteen table
 * names are given to clearAllTables and createInvalidationTracker. The auto-migration and
 * type-converter hooks add nothing, and opening a connection goes through the
 * MusicDatabaseCallback delegate.
 */
package com.pelnotra.arcmusic.data;

import lazy.LazyArgument;

import kotlin.collections.EmptyList;

import app.db.DaoProvider;
import app.db.MusicDatabaseCallback;

import app.library.SongDao;
import app.library.AlbumRepository;
import app.library.ArtistRepository;
import app.library.DatabaseHolder;
import app.library.MediaDatabaseHolder;
import app.library.PlaybackLoader;
import app.library.SampleThrottler;
import app.library.SongRepository;
import app.library.SongRepository2;

import androidx.room.InvalidationTracker;

import androidx.room.RoomOpenDelegate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class MusicRoomDatabase_Impl extends MusicRoomDatabase {
    /**
     * Field order does not follow index order. For example, this field uses index 1,
     * songDaoProvider uses 3, and artistDaoProvider uses 0.
     */
    public final LazyArgument playbackDaoProvider = new LazyArgument(new DaoProvider(this, 1));
    public final LazyArgument songDaoProvider = new LazyArgument(new DaoProvider(this, 3));
    public final LazyArgument albumDaoProvider = new LazyArgument(new DaoProvider(this, 2));
    public final LazyArgument artistDaoProvider = new LazyArgument(new DaoProvider(this, 0));
    public final LazyArgument queueDaoProvider = new LazyArgument(new DaoProvider(this, 8));
    public final LazyArgument playlistDaoProvider = new LazyArgument(new DaoProvider(this, 4));
    public final LazyArgument playlistSongDaoProvider = new LazyArgument(new DaoProvider(this, 5));
    public final LazyArgument playHistoryDaoProvider = new LazyArgument(new DaoProvider(this, 7));
    public final LazyArgument settingsDaoProvider = new LazyArgument(new DaoProvider(this, 6));

    /**
     * Returns a new empty list, so Room runs no automatic migrations and the passed map is
     * ignored.
     */
    @Override
    public final List createAutoMigrations(Map linkedHashMap) {
        return new ArrayList();
    }

    /**
     * The table names match those passed to createInvalidationTracker; a table left out of this
     * list would keep its rows when the database is cleared.
     */
    @Override
    public final void clearAllTables() {
        // Deletes every row of the thirteen tables in one transaction, as Room's generated code
        // does; foreign keys are deferred so the order does not matter.
        super.performClear(true, "song", "song_play_history", "playlists", "playlist_songs", "albums", "artists", "now_playing_queue", "playback_items", "now_playing_items", "original_queue_items", "song_play_setting", "ignore_rules", "song_lyrics");
    }

    /**
     * Sets up Room's invalidation tracking on a newly opened connection; the open delegate
     * (MusicDatabaseCallback) calls it from onOpen.
     */
    public final void initInvalidationTracker(androidx.sqlite.SQLiteConnection connection) {
        // Delegates to the base class's internal setup, using the connection the open delegate
        // passes in.
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps are Room's shadow-table map and view-to-tables map, so no shadow
        // tables or views are tracked; observers are notified only for changes to the thirteen
        // named tables.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        return new InvalidationTracker(this, linkedHashMap, linkedHashMap2, "song", "song_play_history", "playlists", "playlist_songs", "albums", "artists", "now_playing_queue", "playback_items", "now_playing_items", "original_queue_items", "song_play_setting", "ignore_rules", "song_lyrics");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        // Builds a new delegate bound to this database on every call, so the delegate can reach
        // initInvalidationTracker.
        return new MusicDatabaseCallback(this);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        // Empty, which matches createAutoMigrations returning no migrations.
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        // Maps each of the nine DAO classes to the one shared empty list, so none of them asks for
        // a type converter; LinkedHashMap keeps this insertion order.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        KClass kClass = Reflection.getOrCreateKotlinClass(SongDao.class);
        EmptyList emptyList = EmptyList.INSTANCE;
        linkedHashMap.put(kClass, emptyList);
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(SampleThrottler.class), emptyList);
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(SongRepository2.class), emptyList);
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(AlbumRepository.class), emptyList);
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(ArtistRepository.class), emptyList);
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(PlaybackLoader.class), emptyList);
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(MediaDatabaseHolder.class), emptyList);
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(SongRepository.class), emptyList);
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(DatabaseHolder.class), emptyList);
        return linkedHashMap;
    }

    /**
     * Reads songDaoProvider, built with index 3, and casts its value to AlbumRepository; a
     * provider whose value is another type fails here with ClassCastException.
     */
    @Override // com.pelnotra.arcmusic.data.MusicRoomDatabase
    public final AlbumRepository songDao() {
        return (AlbumRepository) this.songDaoProvider.getValue();
    }

    @Override // com.pelnotra.arcmusic.data.MusicRoomDatabase
    public final ArtistRepository playlistDao() {
        return (ArtistRepository) this.playlistDaoProvider.getValue();
    }

    @Override // com.pelnotra.arcmusic.data.MusicRoomDatabase
    public final SongRepository playHistoryDao() {
        return (SongRepository) this.playHistoryDaoProvider.getValue();
    }

    @Override // com.pelnotra.arcmusic.data.MusicRoomDatabase
    public final PlaybackLoader playlistSongDao() {
        return (PlaybackLoader) this.playlistSongDaoProvider.getValue();
    }

    @Override // com.pelnotra.arcmusic.data.MusicRoomDatabase
    public final SongRepository2 albumDao() {
        return (SongRepository2) this.albumDaoProvider.getValue();
    }

    @Override // com.pelnotra.arcmusic.data.MusicRoomDatabase
    public final SongDao artistDao() {
        return (SongDao) this.artistDaoProvider.getValue();
    }

    @Override // com.pelnotra.arcmusic.data.MusicRoomDatabase
    public final PlaybackLoader queueDao() {
        // Has no field of its own, so it returns exactly what playlistSongDao returns, the index-5
        // provider's value.
        return playlistSongDao();
    }

    @Override // com.pelnotra.arcmusic.data.MusicRoomDatabase
    public final DatabaseHolder songLyricsDao() {
        // Reads the field named queueDaoProvider, built with index 8; no other accessor uses that
        // field.
        return (DatabaseHolder) this.queueDaoProvider.getValue();
    }

    @Override // com.pelnotra.arcmusic.data.MusicRoomDatabase
    public final SampleThrottler playbackDao() {
        // Reads playbackDaoProvider, index 1.
        return (SampleThrottler) this.playbackDaoProvider.getValue();
    }

    @Override // com.pelnotra.arcmusic.data.MusicRoomDatabase
    public final MediaDatabaseHolder settingsDao() {
        // Reads settingsDaoProvider, index 6.
        return (MediaDatabaseHolder) this.settingsDaoProvider.getValue();
    }
}
