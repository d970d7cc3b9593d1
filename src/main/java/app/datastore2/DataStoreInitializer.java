/*
 * Serves as both callbacks for DataStoreHolder, chosen by kind. With kind 0 it receives the
 * corruption exception, logs it and returns a replacement value. With any other kind it receives a
 * Context and builds a value from the holder's storage name, one key set from j and another from
 * d_2.
 */
package app.datastore2;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.q_2;

import app.playback.c_2;
import app.playback.d_2;

import c1.i_2;
import c1.j;

import app.coroutines2.a_2;

import java.util.LinkedHashSet;

import pb.l_2;

import qb.u_2;

public final class DataStoreInitializer implements l_2 {
    /**
     * 0 selects the corruption branch; every other value, including the 1 that DataStoreHolder
     * passes, selects the Context branch.
     */
    public final int kind;
    public final DataStoreHolder storage;

    public DataStoreInitializer(DataStoreHolder dataStoreHolder, int i) {
        this.kind = i;
        this.storage = dataStoreHolder;
    }

    @Override
    public final Object h(Object obj) {
        switch (this.kind) {
            case 0:
                z0.b_2 exception = (z0.b_2) obj;
                // The warning is tagged with DataStoreHolder's class name and includes the storage
                // name and the process id.
                Log.w(u_2.a(DataStoreHolder.class).c(), "CorruptionException in " + this.storage.name + " DataStore running in process " + android.os.Process.myPid(), exception);
                // ReplaceFileCorruptionHandler stores this object in place of the corrupted data.
                return new a_2(true);
            default:
                // Reached only through the default branch, so the argument must be a Context or
                // the cast throws ClassCastException.
                Context appContext = (Context) obj;
                DataStoreHolder dataStoreHolder = this.storage;
                String name = dataStoreHolder.name;
                LinkedHashSet keys = j.a;
                q_2 condition = new q_2(keys, null, 1);
                i_2 migration = new i_2(3, null, 0);
                LinkedHashSet keysToMigrate = d_2.a;
                return cb.l_2.n(new c_2(appContext, name, keysToMigrate, condition, migration));
        }
    }
}
