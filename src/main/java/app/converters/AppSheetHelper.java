package app.converters;

import app.db.model.PlaylistType;
import app.db.model.SongState;

import diagnostics.Logger;

/**
 * The DAOs' type converters (variant 9 of the merged helper the query code names): a playlist type
 * and a song state are stored as their names.
 */
public class AppSheetHelper {
    public final int kind;

    public AppSheetHelper(int kind) {
        this.kind = kind;
    }

    public static PlaylistType parsePlaylistType(String str) {
        // Throws NullPointerException on null input.
        str.getClass();
        if (str.equals("USER_CREATED")) {
            return PlaylistType.USER_CREATED;
        }
        if (str.equals("FAVORITES")) {
            return PlaylistType.FAVORITES;
        }
        Logger.fail("Unknown PlaylistType value: ".concat(str));
        return null;
    }

    public static SongState parseEnumValue(String str) {
        // Null fails here; a name that is not a SongState constant makes valueOf throw
        // IllegalArgumentException.
        str.getClass();
        return SongState.valueOf(str);
    }
}
