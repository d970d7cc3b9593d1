/*
 * Abstract database class for the music library. It holds a shared volatile instance field and a
 * static factory whose getDatabase result getInstance returns. Its abstract DAO accessors are
 * supplied by the subclass.
 */
package com.pelnotra.arcmusic.data;

import app.library.SongDao;
import app.library.DatabaseHolder;
import app.library.SampleThrottler;
import app.library.MediaDatabaseHolder;
import app.library.AlbumRepository;
import app.library.ArtistRepository;
import app.library.SongRepository;
import app.library.SongRepository2;
import app.library.PlaybackLoader;


import app.datastore.Database;

public abstract class MusicRoomDatabase extends Database {
    /**
     * Volatile, so a write from one thread is visible to others; getInstance does not read this
     * field itself but returns whatever migrationFactory.getDatabase() gives.
     */
    public static volatile MusicRoomDatabase instance;

    public static final DatabaseFactory migrationFactory = new DatabaseFactory();

    /**
     * Each call goes through the same static factory, so callers should use this rather than
     * constructing the database themselves.
     */
    public static MusicRoomDatabase getInstance() {
        return migrationFactory.getDatabase();
    }

    public abstract AlbumRepository songDao();
    public abstract ArtistRepository playlistDao();
    public abstract SongRepository playHistoryDao();
    public abstract PlaybackLoader playlistSongDao();
    public abstract SongRepository2 albumDao();
    public abstract SongDao artistDao();
    /** The now-playing queue's DAO (save and restore): the same DAO as playlistSongDao(). */
    public abstract PlaybackLoader queueDao();

    /** The song lyrics DAO (song_lyrics). */
    public abstract DatabaseHolder songLyricsDao();
    public abstract SampleThrottler playbackDao();
    public abstract MediaDatabaseHolder settingsDao();
}
