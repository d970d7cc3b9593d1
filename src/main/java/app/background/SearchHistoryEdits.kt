package app.background

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import org.json.JSONArray
import kotlin.coroutines.Continuation

/** Where the search history is stored in the music settings: a JSON array of queries. */
private val SEARCH_HISTORY = stringPreferencesKey("music_search_history")

/** The history keeps this many queries, newest first. */
private const val SEARCH_HISTORY_SIZE = 20

private fun storedQueries(prefs: MutablePreferences): List<String> {
    val text = prefs[SEARCH_HISTORY] ?: return emptyList()
    return runCatching {
        val array = JSONArray(text)
        (0 until array.length()).map { array.optString(it).trim() }.filter { it.isNotEmpty() }
    }.getOrDefault(emptyList())
}

/**
 * Settings edit that records a search (kind 1): the query moves to the front of the history, an
 * earlier copy of it (in any case) is dropped, and only the newest queries are kept.
 */
class RememberedImagesSaver(private val kind: Int, completion: Continuation<*>?, private val query: String) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        val updated = (listOf(query) + storedQueries(prefs).filterNot { it.equals(query, ignoreCase = true) })
            .take(SEARCH_HISTORY_SIZE)
        prefs[SEARCH_HISTORY] = JSONArray(updated).toString()
    }
}

/** Settings edit that clears the search history (kind 2). */
class PreferencesEditTask(private val kind: Int, completion: Continuation<*>?, private val mask: Int) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs.remove(SEARCH_HISTORY)
    }
}
