package app.sync

import app.library.LibraryRepository
import app.library.SongRepository2
import com.pelnotra.arcmusic.data.MusicRoomDatabase

/**
 * The DAOs the song search and folder queries run on, as the queries cast them: the song DAO
 * (table song) and the playlist/album DAO of the app's database.
 */
internal object SongQueryDaos {
    val songDao: LibraryRepository
        get() = MusicRoomDatabase.getInstance().artistDao() as LibraryRepository

    val playlistDao: SongRepository2
        get() = MusicRoomDatabase.getInstance().albumDao()
}
