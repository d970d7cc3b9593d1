package app.converters;

import app.db.model.SongState;
import app.shape.AppSheetHelper;

/**
 * The database's type converters (the converter set AppSheetHelper holds): a song state is stored
 * as its constant's name.
 */
public final class Converters extends AppSheetHelper {
    public Converters(int variant) {
        super(variant);
    }

    /** The state stored under name; a name that is no SongState constant throws. */
    public static SongState parseEnumValue(String name) {
        return SongState.valueOf(name);
    }

    public SongState promote(String name) {
        return parseEnumValue(name);
    }
}
