package app.converters;

import app.db.model.SongState;

/** The database's type converters: a song state is stored as its constant's name. */
public final class Converters {
    /** Which converter set the owning DAO asked for; every set converts the same way. */
    public final int variant;

    public Converters(int variant) {
        this.variant = variant;
    }

    /** The state stored under name; a name that is no SongState constant throws. */
    public static SongState parseEnumValue(String name) {
        return SongState.valueOf(name);
    }

    public SongState promote(String name) {
        return parseEnumValue(name);
    }
}
