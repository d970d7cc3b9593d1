/*
 * Stateless marker for the home artists collection: any two instances are equal, hashCode returns
 * one fixed constant to match, and o() returns Handler2.HOME_ARTISTS, also kept in the static type
 * field.
 */
package app.menu;

import com.google.android.gms.internal.measurement.d5_2;

public final class HomeArtistsCollection extends d5_2 {
    public static final HomeArtistsCollection INSTANCE = new HomeArtistsCollection();
    public static final Handler2 type = Handler2.HOME_ARTISTS;

    public HomeArtistsCollection() {
        super(0);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof HomeArtistsCollection);
    }

    @Override // com.google.android.gms.internal.measurement.d5_2
    public final Handler2 o() {
        return type;
    }

    public final int hashCode() {
        return 1881461111;
    }

    public final String toString() {
        return "HomeArtists";
    }
}
