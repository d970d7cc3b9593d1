/*
 * Reports whether a library candidate maps to a library song that the main player then accepts,
 * giving false when no song is found.
 */
package app.audio

class PlayableChecker {
    val localResolver = MediaSourceResolver.defaultResolver
    val fallbackResolver = MediaSourceResolver.remoteResolver
    suspend fun isPlayable(candidate: LibraryCandidate2): Boolean {
        val localN = localResolver.findCachedItem(candidate)
        return fallbackResolver.verifyCachedFile(localN ?: return false)
    }
}
