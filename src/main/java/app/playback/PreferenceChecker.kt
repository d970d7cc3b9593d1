/*
 * Reports whether a SharedPreferences file holds any value of interest, once the enabled predicate
 * passes; the file is opened lazily on the first check.
 */
package app.playback

import android.content.Context
import prefs.ExtractedMetadata

class PreferenceChecker(
    private val context: Context,
    private val prefsName: String,
    keys: Set<String>,
    private val enabled: suspend (Any?) -> Boolean,
    private val scope: ExtractedMetadata,
) {

    private val prefs = lazy {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    // null means every stored key is checked
    private val tracked: Set<String>? = if (keys === PreferenceKeySets.ALL_KEYS) null else keys.toSet()

    suspend fun hasStoredValue(currentData: Any?): Boolean {
        if (!enabled(currentData)) return false
        val p = prefs.value
        val k = tracked
        return if (k == null) {
            p.all.isNotEmpty()
        } else {
            // An empty key set always yields false; otherwise a single stored key is enough.
            k.isNotEmpty() && k.any { p.contains(it) }
        }
    }
}
