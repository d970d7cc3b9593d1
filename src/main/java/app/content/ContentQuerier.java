package app.content;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads the file path ("_data" column) a content provider gives for a Uri; null when the provider
 * has no such row or column, or refuses the query.
 */
public final class ContentQuerier {
    public final Context context;
    public final int kind;

    public ContentQuerier(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public final Object query(Uri uri, String selection, String[] selectionArgs) {
        try (Cursor cursor = this.context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("_data");
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // A provider that rejects the projection or the query resolves to nothing.
        }
        return null;
    }
}
