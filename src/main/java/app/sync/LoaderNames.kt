package app.sync

import app.db.model.AlbumEntity
import app.db.model.SongEntity
import app.motion.ComponentRuntime
import library.SongSyncDispatcher

/*
 * The names FileSearchLoader (an album's tag edit: album name, album artist and year written on
 * every song of the album) and ServiceDispatch give the song, album and sync handles' statements.
 */

/** Every song row of the album. */
suspend fun SongTable.findAlbumById(albumId: Long): List<SongEntity> = observeAlbumById(albumId)

suspend fun SongTable.deleteSongFiles(songIds: List<Long>, album: String) = updateAlbumName(songIds, album)

suspend fun SongTable.deletePathFiles(songIds: List<Long>, albumArtist: String) = updateAlbumArtist(songIds, albumArtist)

suspend fun SongTable.applySize(songIds: List<Long>, year: Int?) = updateAlbumYear(songIds, year)

suspend fun SongTable.findByIds(ids: List<Long>): List<SongEntity> = getSongsByIds(ids)

suspend fun SongTable.saveAll(songs: List<SongEntity>) = forEachChunk(songs)

/** Inserts the songs, 500 per statement. */
suspend fun SongTable.scanSongsInChunks(songs: List<SongEntity>) = LibraryRepository.songDao.scanSongsInChunks(songs)

suspend fun SongSyncDispatcher.scan(songs: List<SongEntity>) = buildLinkedItems(songs)

suspend fun SongSyncDispatcher.syncAll(albumIds: Collection<Long>) = refreshSongs(albumIds)

suspend fun AlbumTable.collectPaths(albumIds: Collection<Long>) = findArtworkForAlbums(albumIds)

suspend fun AlbumTable.findHidden(paths: List<String>) = findArtworkPaths(paths)

suspend fun AlbumTable.updateAll(albumIds: Collection<Long>) = deleteUnusedAlbums(albumIds)

/**
 * Gives the album the name and artist of [key]; when another album already has them, the songs move
 * onto that one. [paths] are the covers this left unused.
 */
suspend fun MusicRepository.loadSongsByIds(album: AlbumEntity, key: AlbumMetadata): AlbumResolution = resolveAlbum(album, key)

val AlbumResolution.paths: List<String>
    get() = replacedArtworkPaths.map { it as String }

/** An album tag edit's result: the covers no album uses any more, and the edited songs. */
typealias FileSearchResult = AlbumTagEditPersistenceResult

fun FileSearchResult(orphanArtworkPaths: List<String>, songs: List<SongEntity>): FileSearchResult =
    AlbumTagEditPersistenceResult(ArrayList(orphanArtworkPaths), songs)

/** The songs as stored, by their ids. */
suspend fun ComponentRuntime.getSongsByIds(songs: List<SongEntity>): List<SongEntity> =
    MusicRepository.songDao.getSongsByIds(songs.map { it.id })
