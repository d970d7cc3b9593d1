/*
 * Mutable holder whose public field passes one Cursor reference between callers.
 */
package app.parcel;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;
}
