package app.converters;

import app.db.model.SongState;

/**
 * The database's type converters (the converter set AppSheetHelper holds): a song state is stored
 * as its constant's name.
 */
public final class Converters extends AppSheetHelper {
    public Converters(int variant) {
        super(variant);
    }

    public SongState promote(String name) {
        return parseEnumValue(name);
    }
}
