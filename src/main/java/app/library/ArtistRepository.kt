/*
 * Stores artist rows keyed by normalized name and returns an existing id instead of adding a
 * duplicate. insertArtist looks the name up, inserts through insertArtists on a miss and reads the
 * id back. insertArtists writes in batches of 500, each in its own transaction.
 */
package app.library

import androidx.room.util.performSuspending
import app.datastore.Database
import app.db.model.ArtistEntity
import app.library.EntityInsertAdapter as InsertAdapter

class ArtistRepository(
    private val database: Database
) {

    /**
     * Lookup, insert and re-lookup are separate database calls. The ids from insertArtists are
     * ignored, and a second miss throws IllegalStateException naming the normalized name.
     */
    suspend fun insertArtist(
        artist: ArtistEntity
    ): Long {

        /*
         * Try existing
         */
        val artistId =
            findArtistId(
                artist.normalizedName
            )

        if (artistId != null) {
            return artistId
        }

        insertArtists(
            artists = listOf(artist)
        )

        /*
         * Retry once
         */
        val retriedId =
            findArtistId(
                artist.normalizedName
            )

        if (retriedId != null) {
            return retriedId
        }

        error(
            "Artist insert lost key: " +
                    artist.normalizedName
        )
    }

    /**
     * Read-only query without a transaction; returns null when no row matches or the id is NULL.
     */
    private suspend fun findArtistId(
        normalizedName: String
    ): Long? =
        performSuspending(database, true, false) { connection ->
            connection.prepare(
                "SELECT id FROM artists WHERE normalizedName = ?"
            ).use { statement ->
                statement.bindText(1, normalizedName)
                if (statement.step() && !statement.isNull(0)) {
                    statement.getLong(0)
                } else {
                    null
                }
            }
        }

    @JvmField val insertAdapter =
        InsertAdapter(1)

    /**
     * Empty input returns without touching the database. Returned ids follow input order batch by
     * batch, and batches already written stay committed if a later one throws.
     */
    suspend fun insertArtists(
        artists: List<ArtistEntity>
    ): List<Long> {

        if (artists.isEmpty()) {
            return emptyList()
        }

        val results =
            ArrayList<Long>(
                artists.size
            )

        artists
            .chunked(
                500
            )
            .forEach { batch ->

                val fetched =
                    performSuspending(database, false, true) { connection ->
                        insertAdapter.insertAndReturnIdsList(
                            connection,
                            batch
                        )
                    }

                results += fetched
            }

        return results
    }
}
