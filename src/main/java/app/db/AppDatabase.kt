package app.db

import com.pelnotra.arcmusic.data.MusicRoomDatabase

/** The app's Room database, as the lyrics store reaches its DAOs. */
object AppDatabase {
    val instance: MusicRoomDatabase
        get() = MusicRoomDatabase.getInstance()
}
