/*
 * Turns playlist text into a saved playlist. resolveEntries screens the raw lines, and
 * resolveCandidates loads the library's import candidates and indexes them by exact path,
 * lowercase path, file name and display name. Each entry is unquoted, decoded from a file URI if
 * it has one, normalized and deduplicated case-insensitively before findMatchId looks it up.
 * Matched song ids keep their first-match order and go to MusicRepository.createPlaylistWithSongs.
 * Unsupported or unmatched entries are only counted as not found.
 */
package app.playback5

import app.sync.MusicRepository
import app.playback5.PathUtils.SCHEME_REGEX
import app.playback5.PathUtils.WINDOWS_DRIVE_BACKSLASH_REGEX
import app.playback5.PathUtils.WINDOWS_DRIVE_REGEX
import app.playback5.PathUtils.normalizePath
import app.playlistimport.PlaylistImportResult as MediaImportResult
import app.playlistimport.PlaylistImported
import app.playlistimport.PlaylistInvalidFile
import app.playlistimport.PlaylistNoMatchingSongs
import app.playlistimport.PlaylistTooLarge
import java.net.URI
import java.util.Locale

internal object PlaylistResolver {
    suspend fun resolveEntries(source: PlaylistText): MediaImportResult {
        val entryLines = ArrayList<String>()
        source.rawText.lineSequence().forEachIndexed { index, line ->
            val value = if (index == 0) line.removePrefix("\uFEFF").trim() else line.trim()
            // The length check runs before comments are skipped, so an over-long comment line also
            // rejects the whole file.
            if (value.length > MAX_LINE_LENGTH) return PlaylistInvalidFile
            if (value.isEmpty() || value.startsWith('#')) return@forEachIndexed
            if (value.contains('\u0000')) return PlaylistInvalidFile
            entryLines += value
            // The check runs after adding, so exactly 20000 entries pass and the 20001st fails.
            if (entryLines.size > MAX_PLAYLIST_ENTRIES) return PlaylistTooLarge
        }
        // A file holding only blank lines and comments is invalid.
        if (entryLines.isEmpty()) return PlaylistInvalidFile

        return resolveCandidates(source.playlistName, entryLines)
    }

    private suspend fun resolveCandidates(playlistName: String, playlistEntries: List<String>): MediaImportResult {
        val candidates = MusicRepository.getPlaylistImportCandidates()
            .mapNotNull { entry -> normalizePath(entry.path)?.let { Candidate(entry.id, it, entry.displayName) } }
        val index = PathCandidateIndex(
            pathToCandidates = candidates.groupBy { it.path },
            lowercasePathToCandidates = candidates.groupBy { it.lowercasePath },
            fileNameToCandidates = candidates.groupBy { it.fileName },
            displayNameToCandidate = buildMap<String, Candidate> {
                candidates.forEach { candidate ->
                    val key = candidate.lowercaseDisplayName
                    if (key.isNotEmpty()) {
                        val existing = get(key)
                        // Keep the candidate with the lowest id for each display name
                        if (existing == null || candidate.id < existing.id) put(key, candidate)
                    }
                }
            },
        )

        val unresolved = mutableSetOf<String>()
        val matchedIds = mutableSetOf<Long>()
        var notFound = 0

        playlistEntries.forEach { rawEntry ->
            val trimmedEntry = rawEntry.trim()
            // One matching pair of double or single quotes is removed, so "\"/a.mp3\"" becomes
            // /a.mp3. Mixed quotes stay as they are.
            val scrubbedEntry = if (trimmedEntry.length >= 2 &&
                trimmedEntry.first() == '"' && trimmedEntry.last() == '"'
            ) {
                trimmedEntry.substring(1, trimmedEntry.length - 1)
            } else if (trimmedEntry.length >= 2 &&
                trimmedEntry.first() == '\'' && trimmedEntry.last() == '\''
            ) {
                trimmedEntry.substring(1, trimmedEntry.length - 1)
            } else {
                trimmedEntry
            }

            val scheme = SCHEME_REGEX.find(scrubbedEntry)?.groupValues?.get(1)?.lowercase(Locale.ROOT)
            val normalizedEntry = when (val decoded = decodeEntry(scrubbedEntry, scheme)) {
                EntryResult.UnsupportedOrRemote -> null
                is EntryResult.Resolved -> decoded.path
            }?.let(::normalizePath) ?: run {
                // Unsupported entries are counted once per distinct entry
                if (unresolved.add("unsupported:${trimmedEntry.lowercase(Locale.ROOT)}")) notFound++
                return@forEach
            }
            // A repeat of an entry, even with different letter case, is skipped entirely: it is
            // neither counted as not found nor matched again.
            if (!unresolved.add(normalizedEntry.lowercase(Locale.ROOT))) return@forEach

            val matchedId = findMatchId(normalizedEntry, index)
            if (matchedId == null) {
                notFound++
            } else {
                // matchedIds is an insertion-ordered set, so two entries resolving to the same
                // song add it once, at its first position.
                matchedIds += matchedId
            }
        }

        val orderedIds = matchedIds.toList()
        val result = PathMatchResult(notFound, orderedIds)

        // With no matches no playlist is created, even if every entry was only a duplicate.
        if (orderedIds.isEmpty()) return PlaylistNoMatchingSongs
        val playlistId = MusicRepository.createPlaylistWithSongs(playlistName, orderedIds)
        return PlaylistImported(playlistId, result.songIds.size, result.notFoundCount)
    }

    private fun decodeEntry(entry: String, scheme: String?): EntryResult {
        // A path such as C:\Music\a.mp3 can look like it has a scheme, so a backslash drive path
        // is kept as a plain path.
        if (scheme == null || WINDOWS_DRIVE_BACKSLASH_REGEX.matches(entry)) return EntryResult.Resolved(entry)
        // Only file URIs are decoded; any other scheme is counted as unsupported.
        if (scheme != "file") return EntryResult.UnsupportedOrRemote
        // A malformed URI or one with an empty path is also unsupported; URI.path decodes percent
        // escapes.
        val path = runCatching { URI(entry).path }.getOrNull()?.takeUnless { it.isBlank() }
            ?: return EntryResult.UnsupportedOrRemote
        // Drop the leading slash of drive-letter paths such as "/C:/Music"
        val localPath = if (path.length >= 4 && path[0] == '/' && path[2] == ':' && path[1].isLetter()) {
            path.substring(1)
        } else {
            path
        }
        return EntryResult.Resolved(localPath)
    }

    private fun findMatchId(normalizedEntry: String, index: PathCandidateIndex): Long? {
        // Absolute paths try exact, then case-insensitive, then file-name lookups; other entries
        // go to the relative branch below.
        if (normalizedEntry.startsWith('/') || WINDOWS_DRIVE_REGEX.containsMatchIn(normalizedEntry)) {
            val alternatives = linkedSetOf(normalizedEntry)
            when {
                // For example, /sdcard/Music/a.mp3 is also tried as
                // /storage/emulated/0/Music/a.mp3, after the original in set order.
                normalizedEntry == SDCARD_ROOT || normalizedEntry.startsWith("$SDCARD_ROOT/") ->
                    alternatives += normalizedEntry.replaceFirst(SDCARD_ROOT, EMULATED_ROOT)
                normalizedEntry == MNT_SDCARD_ROOT || normalizedEntry.startsWith("$MNT_SDCARD_ROOT/") ->
                    alternatives += normalizedEntry.replaceFirst(MNT_SDCARD_ROOT, EMULATED_ROOT)
                normalizedEntry == EMULATED_ROOT || normalizedEntry.startsWith("$EMULATED_ROOT/") -> {
                    alternatives += normalizedEntry.replaceFirst(EMULATED_ROOT, SDCARD_ROOT)
                    alternatives += normalizedEntry.replaceFirst(EMULATED_ROOT, MNT_SDCARD_ROOT)
                }
            }
            // Every alternative is tried exactly before any is tried case-insensitively, and each
            // takes the first candidate of its group.
            alternatives.firstNotNullOfOrNull { index.pathToCandidates[it]?.firstOrNull()?.id }?.let { return it }
            alternatives.firstNotNullOfOrNull {
                index.lowercasePathToCandidates[it.lowercase(Locale.ROOT)]?.firstOrNull()?.id
            }?.let { return it }
            // The last absolute-path fallback matches by file name with acceptSingle set to true.
            return findMatchId(normalizedEntry, index.fileNameToCandidates, true)
        }

        // Empty segments and leading ".." are dropped, so ../Music/a.mp3 becomes [Music, a.mp3].
        val segments = normalizedEntry.split('/').filter { it.isNotEmpty() }
            .dropWhile { it == ".." }
        val lastSegment = segments.lastOrNull()?.lowercase(Locale.ROOT).orEmpty()
        if (lastSegment.isEmpty()) return null
        // A multi-segment entry matches a candidate whose lowercase path ends with "/music/a.mp3",
        // taking the lowest id, before falling back to file-name lookup with acceptSingle false.
        if (segments.size > 1) {
            val relativePath = segments.joinToString("/")
            val sameNameCandidates = index.fileNameToCandidates[lastSegment] ?: emptyList()
            val relativeKey = relativePath.lowercase(Locale.ROOT)
            return sameNameCandidates.asSequence()
                .filter { it.lowercasePath.endsWith("/$relativeKey") }
                .minByOrNull { it.id }?.id
                ?: findMatchId(relativePath, index.fileNameToCandidates, false)
        }
        // A bare file name is matched only by display name, which yields the lowest id for that
        // name.
        return index.displayNameToCandidate[lastSegment]?.id
    }

    /** The file-name lookup of PathUtils over an index group (groupBy keeps insertion order in a LinkedHashMap). */
    private fun findMatchId(entry: String, candidatesByName: Map<String, List<Candidate>>, acceptSingle: Boolean): Long? =
        PathUtils.findMatchId(entry, candidatesByName as LinkedHashMap<*, *>, acceptSingle)

    /**
     * Lookup tables built once per import; the list maps keep candidates in library order.
     */
    private class PathCandidateIndex(
        val pathToCandidates: Map<String, List<Candidate>>,
        val lowercasePathToCandidates: Map<String, List<Candidate>>,
        val fileNameToCandidates: Map<String, List<Candidate>>,
        val displayNameToCandidate: Map<String, Candidate>,
    )

    /**
     * Maximum characters per trimmed line.
     */
    private const val MAX_LINE_LENGTH = 16384

    /**
     * Maximum number of non-comment entries per file.
     */
    private const val MAX_PLAYLIST_ENTRIES = 20000

    private const val SDCARD_ROOT = "/sdcard"

    private const val MNT_SDCARD_ROOT = "/mnt/sdcard"

    private const val EMULATED_ROOT = "/storage/emulated/0"

    /**
     * Result of decoding one entry: a local path to normalize, or a marker for entries that cannot
     * be matched.
     */
    private sealed interface EntryResult {
        data class Resolved(val path: String) : EntryResult

        data object UnsupportedOrRemote : EntryResult
    }
}
