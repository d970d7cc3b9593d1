/*
 * Turns one upstream flow value into the value a downstream collector expects, with the
 * constructor's index fixing the conversion for the collector's whole life. Each call to emit
 * casts the incoming value to the type its branch assumes, derives a result and passes it to the
 * delegate. Most branches read a single DataStore preference and substitute a fixed default when
 * the key is absent. The delegate is the only state held, and the branches keep no memory between
 * values.
 */
package app.sync

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import app.coroutines.AppGlobals
import app.coroutines3.MediaPathResolver
import app.coroutines3.MusicPrefsHelper
import app.coroutines3.MusicSettings
import app.coroutines3.ResumePlaybackSettings
import app.db.model.IgnoreRuleEntity
import app.library3.LibraryTabListState
import app.media.PlaybackSession
import app.media.RemoteSource
import app.norverio.NorveRioUiState
import app.widget2.MusicPlaybackState
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray

// Maps each collected value and forwards the result to [delegate]; [stateIndex] selects the mapping.
class ResumableSettingsAction(
    val delegate: FlowCollector<Any?>,
    val stateIndex: Int,
) : FlowCollector<Any?> {
    /**
     * A value of the wrong type fails its cast with ClassCastException before the delegate sees
     * anything; otherwise one result is emitted per call, except the throwing branch and a pair
     * with a null second.
     */
    override suspend fun emit(value: Any?) {
        when (stateIndex) {
            0 -> {
                value as String
                // The incoming string only triggers a fresh read; the flag comes from the "appsp"
                // shared preferences each time.
                val prefs = AppGlobals.getAppContext().getSharedPreferences("appsp", Context.MODE_PRIVATE)
                delegate.emit(prefs.getBoolean("showHiddenVideos", false))
            }
            1 -> {
                // The Boolean is checked and then dropped, so downstream learns only that a new
                // value arrived.
                value as Boolean
                delegate.emit(Unit)
            }
            2 -> {
                value as Boolean
                delegate.emit(Unit)
            }
            3 -> {
                val list = value as List<*>
                delegate.emit(MusicRepository.extractIds(list as List<app.db.model.SongEntity>))
            }
            4 -> {
                val sources = value as LinkedHashSet<Long>
                // The count mirrors the set size, so {3, 7} gives selectedCount 2.
                delegate.emit(NorveRioUiState(selectedIds = sources, selectedCount = sources.size))
            }
            5 -> {
                val list = value as List<IgnoreRuleEntity>
                // Rules that isFileOrFolder rejects are dropped, and toSet collapses rules that
                // share a path into one entry.
                delegate.emit(
                    list
                        .filter { MediaPathResolver.isFileOrFolder(it) }
                        .map(IgnoreRuleEntity::path)
                        .toSet(),
                )
            }
            6 -> delegate.emit((value as Preferences)[MusicSettings.lastTab] ?: 1)
            7 -> {
                val prefs = value as Preferences
                val uris = prefs[MusicSettings.safTreeUris]
                delegate.emit(
                    if (uris.isNullOrBlank()) {
                        emptyList()
                    } else {
                        // Malformed JSON yields an empty list instead of failing the flow; entries
                        // are trimmed and empty ones skipped, so ["a ", " "] gives ["a"].
                        runCatching {
                            val array = JSONArray(uris)
                            buildList {
                                for (index in 0 until array.length()) {
                                    array.optString(index).trim().takeIf(String::isNotEmpty)?.let(::add)
                                }
                            }
                        }.getOrDefault(emptyList())
                    },
                )
            }
            8 -> delegate.emit((value as Preferences)[MusicSettings.sortBy] ?: 0)
            9 -> delegate.emit((value as Preferences)[MusicSettings.miniDuration] ?: 0)
            10 -> delegate.emit((value as Preferences)[MusicSettings.minSizeKb] ?: 0)
            11 -> delegate.emit((value as Preferences)[MusicSettings.playlistsSortRule] ?: 0)
            // Defaults differ per key: 200 for folder and artist, 2 for album, 1 for tab and view
            // mode, 0 otherwise.
            12 -> delegate.emit((value as Preferences)[MusicSettings.folderSortRule] ?: 200)
            13 -> delegate.emit((value as Preferences)[MusicSettings.albumSortRule] ?: 2)
            14 -> delegate.emit((value as Preferences)[MusicSettings.artistSortRule] ?: 200)
            15 -> delegate.emit((value as Preferences)[MusicSettings.albumViewMode] ?: 1)
            16 -> delegate.emit(MusicSettings.parseStringList((value as Preferences)[MusicSettings.searchHistory]))
            17 -> delegate.emit(
                ((value as Preferences)[MusicSettings.playbackSpeed] ?: 1f).coerceIn(0.25f, 4f),
            )
            18 -> {
                val prefs = value as Preferences
                delegate.emit(
                    ResumePlaybackSettings(
                        minDurationMs = MusicPrefsHelper.getMinuteOption(
                            prefs[MusicSettings.resumePlaybackMinDurationSeconds]
                                ?: MusicSettings.defaultResumeSettings.minDurationSeconds,
                        ).minutes,
                        autoResume = prefs[MusicSettings.resumePlaybackEnabled]
                            ?: MusicSettings.defaultResumeSettings.enabled,
                    ),
                )
            }
            19 -> delegate.emit((value as Preferences)[MusicSettings.musicLastSyncTime] ?: 0L)
            // Indexes 20 to 22 behave the same, wrapping the list with the flag set to true.
            20 -> delegate.emit(LibraryTabListState(value as List<*>, true))
            21 -> delegate.emit(LibraryTabListState(value as List<*>, true))
            22 -> delegate.emit(LibraryTabListState(value as List<*>, true))
            // 23 and 24 are library kinds (DataStore's data flow, paging's cached flow), kept out of the build.
            23, 24 -> throw IllegalStateException("library kind " + stateIndex)
            25 -> {
                // Only the pair's second element is forwarded, so a null second emits nothing for
                // that value.
                val prefs = (value as Pair<*, *>).second
                if (prefs != null) {
                    delegate.emit(prefs)
                }
            }
            else -> {
                // Every other index, negative ones included, treats the value as a
                // PlaybackSession.
                val session = value as PlaybackSession
                val metadata = session.metadata()
                delegate.emit(
                    MusicPlaybackState(
                        metadata = metadata,
                        artist = metadata?.artist?.takeUnless { it.isBlank() },
                        album = metadata?.album?.takeUnless { it.isBlank() },
                        artAvailable = session.source is RemoteSource,
                        queueTitle = session.queueTitle,
                    ),
                )
            }
        }
    }
}
