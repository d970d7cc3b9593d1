package j2;

import android.view.View;

/**
 * Two helpers under one short name: k gives a list row's top edge in its window (where a long
 * press on the row opens the selection screen from), a is Room's placeholder list for IN (...).
 */
public final class x_2 {
    private x_2() {
    }

    /** The view's y position in its window, in pixels. */
    public static int k(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }

    /** Appends count "?" placeholders, comma-separated, to builder. */
    public static void a(int count, StringBuilder builder) {
        androidx.room.util.StringUtil.appendPlaceholders(builder, count);
    }
}
