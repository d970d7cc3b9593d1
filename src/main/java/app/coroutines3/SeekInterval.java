/*
 * Fixed seek step choices in seconds; options lists all six in ascending order, and
 * PlaybackSettings.readSeekInterval scans that list for a stored count.
 */
package app.coroutines3;

import java.util.List;
import kotlin.collections.CollectionsKt;

public enum SeekInterval {
    FIVE_SECONDS(5),
    TEN_SECONDS(10),
    FIFTEEN_SECONDS(15),
    TWENTY_SECONDS(20),
    THIRTY_SECONDS(30),
    SIXTY_SECONDS(60);

    public static final MusicPrefsHelper INSTANCE = new MusicPrefsHelper();
    public static final List options = CollectionsKt.listOf(new SeekInterval[]{FIVE_SECONDS, TEN_SECONDS, FIFTEEN_SECONDS, TWENTY_SECONDS, THIRTY_SECONDS, SIXTY_SECONDS});
    public final int seconds;

    SeekInterval(int seconds) {
        this.seconds = seconds;
    }
}
