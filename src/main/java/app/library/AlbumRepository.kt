/*
 * Stores and queries album rows over Room SQLite connections, doing multi-row work in batches of
 * 500. insertAlbum looks an album up by its normalized name and album artist, inserts it through
 * loadAlbumsByIds only on a miss, then reads the key back. The cleanup queries count an album as
 * unused when no song row names its id in albumEntityId. findArtworkForAlbums selects the artwork
 * of exactly the rows deleteUnusedAlbums deletes, so it must run before that delete to find them.
 * Reads use read-only connections without a transaction, while writes run each batch in its own
 * transaction.
 */
package app.library

import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import app.datastore.Database
import app.db.model.AlbumEntity
import app.library.EntityInsertAdapter as InsertAdapter

class AlbumRepository(
    private val database: Database
) {

    @JvmField
    val insertAdapter =
        InsertAdapter(0)

    /**
     * deleteAlbums uses this for each batch of 500.
     */
    @JvmField
    val deleteAdapter =
        DeleteAdapter(0)

    /**
     * deleteAlbumRows uses this for each batch of 500.
     */
    @JvmField
    val rowDeleteAdapter =
        DeleteAdapter(1)

    /**
     * Returns the existing id when a row with the same normalized name and album artist exists, so
     * two calls with equal keys yield one id. The lookup, the insert and the second lookup are
     * separate database calls, not one transaction.
     */
    suspend fun insertAlbum(
        album: AlbumEntity
    ): Long {

        /*
         * Try find first
         */
        val id =
            findAlbumId(
                album.normalizedName,
                album.normalizedAlbumArtist
            )

        if (id != null) {
            return id
        }

        /*
         * Insert, then look the key up again
         */
        loadAlbumsByIds(
            listOf(album)
        )

        // The ids returned by the insert are discarded and the key is re-read by the same
        // normalized pair. A miss here throws IllegalStateException naming both values.
        return findAlbumId(
            album.normalizedName,
            album.normalizedAlbumArtist
        ) ?: error(
            "Album insert lost key: " +
                    album.normalizedName +
                    "/" +
                    album.normalizedAlbumArtist
        )
    }

    /**
     * Yields the first matching row's id, or null when no row matches or its id column is NULL.
     * The flags make it a read-only call without a transaction.
     */
    private suspend fun findAlbumId(
        normalizedName: String,
        normalizedAlbumArtist: String
    ): Long? =
        performSuspending(database, true, false) { connection ->
            connection.prepare(
                "SELECT id FROM albums WHERE normalizedName = ? AND normalizedAlbumArtist = ?"
            ).use { statement ->
                statement.bindText(1, normalizedName)
                statement.bindText(2, normalizedAlbumArtist)
                if (statement.step() && !statement.isNull(0)) {
                    statement.getLong(0)
                } else {
                    null
                }
            }
        }

    /**
     * Concatenates the ids the adapter returns for each batch, in input order. Example: 1,200
     * albums give batches of 500, 500 and 200 with three transactions; if the third throws, the
     * first 1,000 rows stay committed. Empty input returns without opening a connection.
     */
    suspend fun loadAlbumsByIds(
        albums: List<AlbumEntity>
    ): List<Long> {

        if (albums.isEmpty()) {
            return emptyList()
        }

        val results =
            ArrayList<Long>(
                albums.size
            )

        albums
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

    /**
     * Empty input does nothing; otherwise each batch of 500 goes to deleteAdapter inside its own
     * write transaction.
     */
    suspend fun deleteAlbums(
        albums: List<AlbumEntity>
    ) {

        if (albums.isEmpty()) {
            return
        }

        albums
            .chunked(
                500
            )
            .forEach { batch ->

                performSuspending(database, false, true) { connection ->
                    deleteAdapter.handleMultiple(
                        connection,
                        batch
                    )
                }
            }
    }

    /**
     * Same batching and transaction per batch as deleteAlbums, but through rowDeleteAdapter.
     */
    suspend fun deleteAlbumRows(
        albums: List<AlbumEntity>
    ) {

        if (albums.isEmpty()) {
            return
        }

        albums
            .chunked(
                500
            )
            .forEach { batch ->

                performSuspending(database, false, true) { connection ->
                    rowDeleteAdapter.handleMultiple(
                        connection,
                        batch
                    )
                }
            }
    }

    /**
     * Deletes the candidate albums that no song references. Ids of zero or below are dropped
     * first. Example: with candidates {0, 5, 7} and one song pointing at 7, only album 5 is
     * removed.
     */
    suspend fun deleteUnusedAlbums(
        candidateAlbumIds: LinkedHashSet<Long>
    ) {

        val validIds =
            candidateAlbumIds
                .filter { it > 0L }
                .distinct()

        if (validIds.isEmpty()) {
            return
        }

        // The SQL is rebuilt per batch because the placeholder count must equal batch.size; each
        // id binds at index + 1 in batch order.
        validIds
            .chunked(
                500
            )
            .forEach { batch ->

                val sql =
                    buildString {

                        append(
                            "\n        DELETE FROM albums\n        WHERE id IN ("
                        )

                        appendPlaceholders(
                            this,
                            batch.size
                        )

                        append(")")
                        append("\n")

                        append(
                            "          AND id NOT IN ("
                        )
                        append("\n")

                        // The IS NOT NULL filter matters: NOT IN against a subquery that returns
                        // any NULL is never true, so a single song without an album would stop
                        // every delete.
                        append(
                            "              SELECT DISTINCT albumEntityId FROM song WHERE albumEntityId IS NOT NULL"
                        )
                        append("\n")

                        append(
                            "          )"
                        )
                        append("\n")
                        append("        ")
                    }

                performSuspending(database, false, true) { connection ->
                    connection.prepare(sql).use { statement ->
                        batch.forEachIndexed { index, albumId ->
                            statement.bindLong(index + 1, albumId)
                        }
                        // A single step runs the DELETE, which returns no rows.
                        statement.step()
                    }
                }
            }
    }

    /**
     * Returns the non-empty artwork paths of candidate albums that no song references, which are
     * the rows deleteUnusedAlbums removes. Each batch is a read-only call without a transaction.
     * Results are deduplicated across batches, so two unused albums sharing one file give one
     * entry, kept in first-seen order.
     */
    suspend fun findArtworkForAlbums(
        candidateAlbumIds: LinkedHashSet<Long>
    ): List<String> {

        val validIds =
            candidateAlbumIds
                .filter { it > 0L }
                .distinct()

        if (validIds.isEmpty()) {
            return emptyList()
        }

        val results =
            ArrayList<String>()

        validIds
            .chunked(
                500
            )
            .forEach { batch ->

                val sql =
                    buildString {

                        append(
                            "\n        SELECT artworkPath FROM albums\n        WHERE id IN ("
                        )

                        appendPlaceholders(
                            this,
                            batch.size
                        )

                        append(")")
                        append("\n")

                        // With these two checks getText below never meets NULL, and empty paths
                        // are left out.
                        append("          AND artworkPath IS NOT NULL")
                        append("\n")
                        append("          AND artworkPath != ''")
                        append("\n")

                        append(
                            "          AND id NOT IN ("
                        )
                        append("\n")

                        append(
                            "              SELECT DISTINCT albumEntityId FROM song WHERE albumEntityId IS NOT NULL"
                        )
                        append("\n")

                        append(
                            "          )"
                        )
                        append("\n")
                        append("        ")
                    }

                // Steps until no row is left and collects column 0 of each row.
                val cache =
                    performSuspending(database, true, false) { connection ->
                        connection.prepare(sql).use { statement ->
                            batch.forEachIndexed { index, albumId ->
                                statement.bindLong(index + 1, albumId)
                            }
                            val paths = ArrayList<String>()
                            while (statement.step()) {
                                paths.add(statement.getText(0))
                            }
                            paths
                        }
                    }

                results += cache
            }

        return results
            .distinct()
    }

    /**
     * Returns which of the given paths still belong to at least one album that some song
     * references. Blank strings are dropped and duplicates removed before querying. Example: for
     * paths a and b where only a belongs to an album with songs, the result is [a].
     */
    suspend fun findArtworkPaths(
        rawArtworkPaths: List<String>
    ): List<String> {

        val validPaths =
            rawArtworkPaths
                .filter { it.isNotBlank() }
                .distinct()

        if (validPaths.isEmpty()) {
            return emptyList()
        }

        val results =
            ArrayList<String>()

        validPaths
            .chunked(
                500
            )
            .forEach { batch ->

                val sql =
                    buildString {

                        append(
                            "\n        SELECT DISTINCT artworkPath FROM albums\n        WHERE artworkPath IN ("
                        )

                        appendPlaceholders(
                            this,
                            batch.size
                        )

                        append(")")
                        append("\n")

                        // Unlike the other cleanup queries this uses IN, keeping only albums that
                        // a song points at. A NULL from the subquery matches no id, so the filter
                        // leaves the result unchanged.
                        append(
                            "          AND id IN ("
                        )
                        append("\n")

                        append(
                            "              SELECT DISTINCT albumEntityId FROM song WHERE albumEntityId IS NOT NULL"
                        )
                        append("\n")

                        append(
                            "          )"
                        )
                        append("\n")
                        append("        ")
                    }

                // Each path is bound as text at index + 1, and a path matches only by exact
                // equality.
                val cache =
                    performSuspending(database, true, false) { connection ->
                        connection.prepare(sql).use { statement ->
                            batch.forEachIndexed { index, path ->
                                statement.bindText(index + 1, path)
                            }
                            val paths = ArrayList<String>()
                            while (statement.step()) {
                                paths.add(statement.getText(0))
                            }
                            paths
                        }
                    }

                results += cache
            }

        return results
            .distinct()
    }

    /**
     * Returns null both for a missing album and for an album whose artworkPath is NULL; an empty
     * string comes back as it is stored.
     */
    suspend fun getAlbumArtworkPath(
        albumId: Long
    ): String? =
        performSuspending(database, true, false) { connection ->
            connection.prepare(
                "SELECT artworkPath FROM albums WHERE id = ?"
            ).use { statement ->
                statement.bindLong(1, albumId)
                if (statement.step() && !statement.isNull(0)) {
                    statement.getText(0)
                } else {
                    null
                }
            }
        }
}
