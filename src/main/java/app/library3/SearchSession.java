package app.library3;

import com.pelnotra.arcmusic.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The library's tabs on the home screen, in tab order; label is the tab's title. */
public enum SearchSession {
    Songs(R.string.songs),
    Playlists(R.string.playlists),
    Folders(R.string.folders),
    Albums(R.string.albums),
    Artists(R.string.artists);

    /** The tabs in order (Kotlin's enum entries). */
    public static final List entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final int label;

    SearchSession(int label) {
        this.label = label;
    }
}
