package j3;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;

import app.coroutine2.k_2;

/**
 * Library statics the code calls under one short name: Room's TableInfo.read and two
 * ContextCompat look-ups.
 */
public final class a_2 {
    private a_2() {
    }

    /** ContextCompat.checkSelfPermission(context, permission) */
    public static int d(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** ContextCompat.getColorStateList(context, id) */
    public static ColorStateList f(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }

    /** TableInfo.read(connection, tableName) */
    public static k_2 h(SQLiteConnection connection, String tableName) {
        return new k_2(TableInfo.read(connection, tableName));
    }
}
