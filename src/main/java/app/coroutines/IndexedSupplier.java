/*
 * Returns a small value on demand through Kotlin's Function0: invoke switches on the index fixed
 * at construction and returns that case's value, such as a supervisor job on the default
 * dispatcher, localized fallback strings, a preferences file, fixed durations, a random UUID
 * string or a factory-built object. Cases 1, 2, 6 and 21 read AppGlobals.getAppContext, so the
 * context must be assigned before those are invoked. Any index without a case returns the default
 * message string.
 */
package app.coroutines;


import app.audio.PlayableChecker;


import kotlinx.coroutines.SupervisorKt;

import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.data.MusicRoomDatabase;
import com.pelnotra.arcmusic.ui.external.ExternalAudioPlayerActivity;
import com.pelnotra.arcmusic.ui.player.PlayerSurfaceRootLayout;


import java.util.UUID;

import app.sync.MusicRepository2;



import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;

// One supplier class for many small lambdas; the index selects which body runs.
public final class IndexedSupplier implements Function0 {
    /**
     * Set only by the constructors and read only by invoke.
     */
    public final int index;

    /**
     * The second argument is ignored; only the index is kept.
     */
    public IndexedSupplier(int index, Object obj) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        // An index with no case, such as 3 or 30, does not fail but reaches the default branch.
        switch (index) {
            case 0:
                return SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault());
            case 1:
                String string = AppGlobals.getAppContext().getString(R.string.unknown_artist);
                return string;
            case 2:
                String string2 = AppGlobals.getAppContext().getString(R.string.unknown_album);
                return string2;
            case 6:
                // Mode 0 is Context.MODE_PRIVATE.
                return AppGlobals.getAppContext().getSharedPreferences("premium_entitlement", 0);
            case 7:
                int defaultValue = ExternalAudioPlayerActivity.DEFAULT_VALUE;
                return new PlayableChecker();
            case 9:
                return unit;
            case 10:
                return Boolean.TRUE;
            case 11:
                // Milliseconds from nanoTime, e.g. 2,500,000,000 ns / 1,000,000 = 2500; the origin
                // is arbitrary, so only differences between two readings mean anything.
                return Long.valueOf((long) ((System.nanoTime() / 1000000) + 0));
            case 12:
                return 30000L;
            case 13:
                return 15000L;
            case 14:
                int rootOffset = PlayerSurfaceRootLayout.DEFAULT_OFFSET;
                return Float.valueOf(0.0f);
            case 15:
                // Each invoke makes a new UUID, so repeated calls return different strings.
                String uuid = UUID.randomUUID().toString();
                return uuid;
            case 16:
                return MusicRoomDatabase.migrationFactory.create();
            case 17:
                return "Failed to save hidden files changes";
            case 21:
                return AppGlobals.getAppContext();
            case 22:
                return "Music DFS scan failed";
            case 23:
                return MusicRepository2.coverUpdater.create();
            // Kinds 3-5, 8, 18-20 and 24-28 (billing steps PremiumBillingSteps runs, a playback check, library
            // serializers and SQLite reflection) are in IndexedSupplierSteps; no app code builds them here.
            default:
                return "Lyrics raw text too large";
        }
    }

    public IndexedSupplier(int index) {
        this.index = index;
    }
}
