/*
 * Lazily builds the Room database with its ignore paths and playlist migration, then stores it in
 * MusicRoomDatabase.instance so that later calls return that object without taking the lock.
 */
package com.pelnotra.arcmusic.data

import android.content.Context
import app.coroutines.AppGlobals
import app.datastore.RoomBuilder
import app.db.DefaultIgnorePaths
import app.db.PlaylistMigration

/**
 * MusicRoomDatabase's companion (MusicRoomDatabase.migrationFactory): builds music_database.db
 * once and hands out that one instance. create and albumDao are the names its callers use for
 * getDatabase.
 */
class DatabaseFactory {

    fun create(): MusicRoomDatabase = getDatabase()

    fun albumDao(): MusicRoomDatabase = getDatabase()

    fun getDatabase(): MusicRoomDatabase {
        // This unlocked read lets the common case, a database already built, skip synchronization.
        val db: MusicRoomDatabase? = MusicRoomDatabase.instance
        if (db == null) {
            val database = synchronized(this) {
                // The second check under the lock covers another thread that built the database
                // between the first read and entering synchronized, so it is not built twice.
                MusicRoomDatabase.instance?.let { return it }
                val appContext: Context = AppGlobals.getAppContext()
                val builder = RoomBuilder<MusicRoomDatabase>(appContext)
                builder.setIgnorePaths(DefaultIgnorePaths.DEFAULTS)

                val migration = PlaylistMigration()
                builder.migrations.add(migration)
                val built = builder.build() as MusicRoomDatabase
                MusicRoomDatabase.instance = built
                built
            }
            return database
        }
        return db
    }
}
