package ia;

import android.view.View;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.viewbinding.ViewBindings;

import com.google.android.datatransport.runtime.logging.Logging;

/**
 * The library statics that the minified build merged into one holder (view binding, Room,
 * transport logging), handed on to the libraries under the short name the code calls them by.
 */
public final class x_2 {
    private x_2() {
    }

    /** ViewBindings.findChildViewById: the view with this id under rootView, or null. */
    public static <T extends View> T f(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** SQLiteConnectionUtil.getTotalChangedRows: rows changed by the last statement. */
    public static int n(SQLiteConnection connection) {
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
    }

    /** Logging.d: a debug line for the tag, formatted with the argument. */
    public static void d(String tag, String message, Object arg) {
        Logging.d(tag, message, arg);
    }
}
