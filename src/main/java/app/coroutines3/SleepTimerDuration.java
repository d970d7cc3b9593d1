/*
 * Sleep timer choices, each carrying its minutes value, with DEFAULT set to TEN_MINUTES. options
 * lists all six in ascending order, and MusicPrefsHelper.getMinuteOption searches that list.
 */
package app.coroutines3;

import java.util.List;
import kotlin.collections.CollectionsKt;

public enum SleepTimerDuration {
    ONE_MINUTE(60),
    FIVE_MINUTES(300),
    TEN_MINUTES(600),
    TWENTY_MINUTES(1200),
    THIRTY_MINUTES(1800),
    SIXTY_MINUTES(3600);

    public static final MusicPrefsHelper INSTANCE = new MusicPrefsHelper();
    /** The settings screen's name for INSTANCE. */
    public static final MusicPrefsHelper Companion = INSTANCE;
    public static final SleepTimerDuration DEFAULT = TEN_MINUTES;
    /**
     * options names DEFAULT in place of TEN_MINUTES; both refer to the same constant, so the list
     * still holds six distinct entries.
     */
    public static final List options
     = CollectionsKt.listOf(new SleepTimerDuration[]{ONE_MINUTE, FIVE_MINUTES, DEFAULT, TWENTY_MINUTES, THIRTY_MINUTES, SIXTY_MINUTES});
    public final int minutes;

    SleepTimerDuration(int minutes) {
        this.minutes = minutes;
    }
}
