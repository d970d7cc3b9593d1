/*
 * Builds one of several database-backed objects, picked by an integer index fixed at construction,
 * and gives each the same database instance. Each call to invoke creates a new object, so a caller
 * that needs one shared instance must cache the result itself.
 */
package app.db;

import com.pelnotra.arcmusic.data.MusicRoomDatabase_Impl;

import app.library.DatabaseHolder;
import app.library.MediaDatabaseHolder;
import app.library.PlaybackLoader;
import app.library.AlbumRepository;
import app.library.ArtistRepository;
import app.library.SampleThrottler;
import app.library.LibraryRepository;
import app.library.SongRepository;
import app.library.SongRepository2;

import functions.Supplier;

public final class DaoProvider implements Supplier {
    public final int index;
    public final MusicRoomDatabase_Impl database;

    public DaoProvider(final MusicRoomDatabase_Impl database, final int index) {
        this.index = index;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 through 7 each map to one type. Any other value, including a negative one,
        // falls through to the default holder instead of failing.
        switch (index) {
            case 7: {
                return new SongRepository(database);
            }

            case 6: {
                return new MediaDatabaseHolder(database);
            }

            case 5: {
                return new PlaybackLoader(database);
            }

            case 4: {
                return new ArtistRepository(database);
            }

            case 3: {
                return new AlbumRepository(database);
            }

            case 2: {
                return new SongRepository2(database);
            }

            case 1: {
                return new SampleThrottler(database);
            }

            case 0: {
                return new LibraryRepository(database);
            }

            default: {
                return new DatabaseHolder(database);
            }
        }
    }
}
