/*
 * Builds one DataStore for the given storage name as soon as the holder is constructed, and keeps
 * it in dataStore. Two DataStoreInitializer callbacks that share this holder are wired in: kind 0
 * handles file corruption and kind 1 receives the Context. Because those callbacks read name, it
 * is assigned before the store is built.
 */
package app.datastore2;

import android.content.Context;

import i3.d0_2;

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;

import qb.o_2;

import app.songdelete.g_2;

public final class DataStoreHolder {
    /**
     * A single property descriptor naming dataStore and its getter signature (Context to
     * DataStore), passed as properties[0] when the store is created.
     */
    public static final xb.b_2[] properties = {new o_2(DataStoreHolder.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;")};
    public final g_2 dataStore;
    public final String name;
    public final ThreadLocal threadLocal;

    public DataStoreHolder(Context context, String storageName) {
        this.name = storageName;
        this.threadLocal = new ThreadLocal();
        // The corruption callback is wrapped in ReplaceFileCorruptionHandler, so whatever it
        // returns replaces the unreadable data rather than failing the read.
        this.dataStore = (g_2) d0_2.d(storageName, new ReplaceFileCorruptionHandler(new DataStoreInitializer(this, 0)), new DataStoreInitializer(this, 1), 8).a(context, properties[0]);
    }
}
