/*
 * Turns Room's open callbacks, which receive an androidx SQLiteConnection, into calls on the
 * short-named abstract methods, each given that connection after it passes through q2.a_2.adapt.
 * Each long-named override is final and only adapts and forwards, so a subclass implements the
 * short methods and cannot replace the forwarding. Room decides when and in what order the
 * callbacks run. Schema validation also copies the subclass's b5.a_2 result into Room's
 * ValidationResult.
 */
package f1;

import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

/**
 * androidx.room.RoomOpenDelegate with its callbacks under the short names the generated delegate
 * (MusicDatabaseCallback) implements them by. Each callback gets Room's connection behind q2.a_2.
 */
public abstract class g_2 extends RoomOpenDelegate {
    public g_2(int version, String identityHash, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
    }

    /** createAllTables */
    public abstract void a(q2.a_2 connection);

    /** dropAllTables */
    public abstract void c(q2.a_2 connection);

    /** onCreate */
    public abstract void r(q2.a_2 connection);

    /** onOpen */
    public abstract void s(q2.a_2 connection);

    /** onPostMigrate */
    public abstract void t(q2.a_2 connection);

    /** onPreMigrate */
    public abstract void u(q2.a_2 connection);

    /** onValidateSchema */
    public abstract b5.a_2 v(q2.a_2 connection);

    /**
     * Runs on every callback; if adapt returns something that is not a q2.a_2, the cast throws
     * ClassCastException.
     */
    private static q2.a_2 adapt(SQLiteConnection connection) {
        return (q2.a_2) q2.a_2.adapt(connection);
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        a(adapt(connection));
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        c(adapt(connection));
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
        r(adapt(connection));
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        s(adapt(connection));
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        t(adapt(connection));
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        u(adapt(connection));
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        b5.a_2 result = v(adapt(connection));
        // Only isValid and expectedFoundMsg are carried over; a null result from v throws
        // NullPointerException here.
        return new RoomOpenDelegate.ValidationResult(result.isValid, result.expectedFoundMsg);
    }
}
