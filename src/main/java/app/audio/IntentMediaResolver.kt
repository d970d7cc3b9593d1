/*
 * Sorts an incoming view intent for audio into one of three results: a Failure with a reason, an
 * ExternalCandidate, or a LibraryCandidate2. resolveIntent first checks the action, the URI and
 * its scheme. It then probes the URI's metadata on the IO dispatcher, vets the MIME type and
 * checks readability. Last, it asks for a provider path on the IO dispatcher. A path yields a
 * LibraryCandidate2 carrying the id looked up through the shared cachedResolver; no path yields an
 * ExternalCandidate. The companion holds the accepted schemes and extensions used by these checks.
 */
package app.audio

import android.content.ContentResolver
import android.content.Intent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

class IntentMediaResolver(
    val mediaSession: MediaProbe,
    val uriResolver: UriPathResolver,
) {
    /**
     * The shared cachedResolver instance, used here only to look up a library song id by provider
     * path.
     */
    val driver = MediaSourceResolver.cachedResolver

    /**
     * The result is a Failure, an ExternalCandidate or a LibraryCandidate2, which is why the
     * return type is Any.
     */
    suspend fun resolveIntent(resultCode: Intent?): Any {
        // A null intent and any action other than ACTION_VIEW fail alike.
        if (resultCode == null || resultCode.action != Intent.ACTION_VIEW) {
            return Failure(FailureReason.UNSUPPORTED_ACTION)
        }
        val type = resultCode.data ?: return Failure(FailureReason.MISSING_URI)
        // The scheme is lowercased first, so "CONTENT" passes while "http" or a missing scheme
        // fails.
        if (type.scheme?.lowercase(Locale.ROOT) !in supportedSchemes) {
            return Failure(FailureReason.UNSUPPORTED_SCHEME, type)
        }

        // Any exception other than cancellation while reading metadata becomes METADATA_READ_FAILED.
        val protocolUri = runCatching {
            // The probe gets the URI and the intent's own MIME type; its result supplies the
            // metadata and canRead used below.
            withContext(
                Dispatchers.IO,
                MediaWorkTask(
                    mediaSession,
                    type,
                    resultCode.type,
                    null,
                ) as suspend CoroutineScope.() -> ExternalAudioProbeResult,
            )
        }.getOrElse { throwable: Throwable ->
            if (throwable is CancellationException) throw throwable
            // Cancellation is rethrown just above, so a cancelled caller is not turned into a
            // metadata failure.
            return Failure(FailureReason.METADATA_READ_FAILED, type)
        }

        val metadata = protocolUri.metadata
        val mimeType = metadata.mimeType
        // A null or blank MIME type skips the MIME check entirely and goes straight to
        // readability.
        if (mimeType != null && !mimeType.isBlank()) {
            val normalizedMime = mimeType.lowercase(Locale.ROOT)
            // Matching is case-insensitive: "Audio/MPEG" becomes audio/mpeg and passes.
            if (!normalizedMime.startsWith("audio/") &&
                normalizedMime != "application/ogg" &&
                normalizedMime != "application/x-ogg" &&
                normalizedMime != "application/itunes"
            ) {
                // Generic MIME types pass when the name or a positive duration points to audio
                val isGenericMime = mimeType.isBlank() ||
                    normalizedMime == "*/*" ||
                    normalizedMime == "application/octet-stream"
                // Example: application/octet-stream with display name "song.MP3" passes. video/mp4
                // fails whatever its name, and a null duration counts as 0.
                if (!isGenericMime ||
                    !(hasAudioExtension(metadata.displayName) ||
                        hasAudioExtension(type.lastPathSegment) ||
                        (metadata.durationMs ?: 0L) > 0L)
                ) {
                    return Failure(FailureReason.NON_AUDIO_MIME, type, metadata)
                }
            }
        }

        // Readability is checked only after the MIME type, so a non-audio file reports
        // NON_AUDIO_MIME even when unreadable.
        if (!protocolUri.canRead) {
            return Failure(FailureReason.UNREADABLE, type, protocolUri.metadata)
        }

        // Unlike the metadata probe, this call is not wrapped, so its exceptions reach the caller.
        val providerPath = withContext(
            Dispatchers.IO,
            MediaWorkTask(uriResolver, type, null, 0) as suspend CoroutineScope.() -> String?,
        )
        // No provider path means the URI is offered as an external item with its probed metadata.
        if (providerPath == null) {
            return ExternalCandidate(
                type,
                protocolUri.metadata
            )
        }

        // The third value is the id of the first library song stored at the provider path, or
        // null.
        return LibraryCandidate2(
            type,
            providerPath,
            driver.lookupDuration(providerPath),
            protocolUri.metadata,
        )
    }

    companion object {
        /**
         * Only "content" and "file" URIs are accepted.
         */
        val supportedSchemes = setOf(
            ContentResolver.SCHEME_CONTENT,
            ContentResolver.SCHEME_FILE,
        )
        val audioExtensions = setOf(
            "mp3",
            "m4a",
            "aac",
            "flac",
            "wav",
            "ogg",
            "oga",
            "opus",
            "wma",
            "amr",
            "mid",
            "midi",
            "ape",
        )

        /**
         * Drops any query after '?' and takes the text after the last dot, or "" if there is none.
         * "track.FLAC?x=1" gives "flac" (true); "README" gives "" (false); null is false.
         */
        @JvmStatic
        fun hasAudioExtension(token: String?) = token != null &&
            token.substringBefore('?')
                .substringAfterLast('.', "")
                .lowercase(Locale.ROOT) in audioExtensions
    }
}
