package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/** DataStore's edit under the name the settings writers call it by: runs transform on the stored preferences. */
suspend fun updateStore(
    store: DataStore<Preferences>,
    transform: suspend (MutablePreferences) -> Unit,
): Preferences = store.edit(transform)
