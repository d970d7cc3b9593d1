package app.coroutines;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import app.premium.AvailableState;
import app.premium.BillingLambda;
import app.premium.PremiumBilling;
import app.premium.PremiumProductDetails;
import app.audio.PlayableChecker;
import app.playback3.PlaybackConnector;


import kotlinx.coroutines.SupervisorKt;

import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.data.MusicRoomDatabase;
import com.pelnotra.arcmusic.playback.MusicPlayService;
import com.pelnotra.arcmusic.ui.external.ExternalAudioPlayerActivity;
import com.pelnotra.arcmusic.ui.player.PlayerSurfaceArtworkControlView;
import com.pelnotra.arcmusic.ui.player.PlayerSurfaceRootLayout;


import java.lang.reflect.Method;
import java.util.UUID;

import app.player.LoadedState;
import app.player.WebPageArgs;

import app.sync.MusicRepository2;

import sc.o_2;
import sc.r_2;
import sc.y_2;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;
import diagnostics.Logger;

// One supplier class for many small lambdas; the index selects which body runs.
public final class IndexedSupplier implements Function0 {
    public final int index;

    public IndexedSupplier(int index, Object obj) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        // Cases that only cause side effects (4, 5, 9) return this shared unit value.
        Unit unit = Unit.INSTANCE;
        // Any index outside 0 to 28 falls to the default branch and returns the lyrics message
        // string rather than failing.
        switch (index) {
            case 0:
                return SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault());
            case 1:
                String string = AppGlobals.getAppContext().getString(R.string.unknown_artist);
                return string;
            case 2:
                String string2 = AppGlobals.getAppContext().getString(R.string.unknown_album);
                return string2;
            case 3:
                return new Handler(Looper.getMainLooper());
            case 4:
                PremiumBilling premiumBilling = PremiumBilling.INSTANCE;
                PremiumBilling.queryPurchases(new BillingLambda(0));
                return unit;
            case 5:
                // With a product already selected, its AvailableState is published at once;
                // otherwise only a product query is started, and nothing waits for it here.
                PremiumProductDetails selectedProduct = PremiumBilling.selectedProduct;
                if (selectedProduct != null) {
                    PremiumBilling.premiumState.m(null, new AvailableState(selectedProduct));
                } else {
                    PremiumBilling premiumBilling2 = PremiumBilling.INSTANCE;
                    PremiumBilling.queryProducts();
                }
                return unit;
            case 6:
                return AppGlobals.getAppContext().getSharedPreferences("premium_entitlement", 0);
            case 7:
                int defaultValue = ExternalAudioPlayerActivity.DEFAULT_VALUE;
                return new PlayableChecker();
            case 8:
                int unusedInt = MusicPlayService.UNUSED_INT;
                return Boolean.valueOf(((WebPageArgs) PlaybackConnector.instance.getController().player.stateHolder.stateFlow.getValue()).state instanceof LoadedState);
            case 9:
                return unit;
            case 10:
                return Boolean.TRUE;
            case 11:
                // Monotonic milliseconds since an arbitrary origin, not wall-clock time; for
                // example, 5,000,000,000 ns gives 5000.
                return Long.valueOf((long) ((System.nanoTime() / 1000000) + 0));
            case 12:
                int longIntervalFlags = PlayerSurfaceArtworkControlView.DEFAULT_FLAGS;
                // Returned boxed as Long, so callers must read it as Long, not Integer.
                return 30000L;
            case 13:
                int shortIntervalFlags = PlayerSurfaceArtworkControlView.DEFAULT_FLAGS;
                return 15000L;
            case 14:
                int rootOffset = PlayerSurfaceRootLayout.DEFAULT_OFFSET;
                return Float.valueOf(0.0f);
            case 15:
                String uuid = UUID.randomUUID().toString();
                return uuid;
            case 16:
                return MusicRoomDatabase.migrationFactory.create();
            case 17:
                return "Failed to save hidden files changes";
            case 18:
                pc.h_2 serialKind = pc.h_2.e;
                // Checks run in order, and each failed check ends in null. Only the last branch
                // builds a descriptor named kotlin.Unit, with its element count taken from the
                // builder.
                if (StringsKt.isBlank("kotlin.Unit")) {
                    Logger.fail("Blank serial names are prohibited");
                    return null;
                } else if (serialKind.equals(pc.h_2.b)) {
                    Logger.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    return null;
                } else {
                    pc.a_2 serialDescriptorBuilder = new pc.a_2("kotlin.Unit");
                    return new pc.f_2("kotlin.Unit", serialKind, serialDescriptorBuilder.b.size(), cb.j.I(new pc.e_2[0]), serialDescriptorBuilder);
                }
            case 19:
                try {
                    // Reflective lookup of a non-public SQLiteDatabase method; any Throwable
                    // yields null, so callers must handle a missing method.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable unused) {
                    return null;
                }
            case 20:
                try {
                    // Finds beginTransaction(int, SQLiteTransactionListener, int,
                    // CancellationSignal) on the return type of the Method held by s2.c_2.r. A
                    // null method, a null type or any thrown error gives null.
                    Method method = (Method) ((Lazy) s2.c_2.r).getValue();
                    if (method != null) {
                        Class<?> returnType = method.getReturnType();
                        if (returnType != null) {
                            return returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                    return null;
                } catch (Throwable unused2) {
                    return null;
                }
            case 21:
                // May be null if called before appContext is assigned.
                return AppGlobals.getAppContext();
            case 22:
                return "Music DFS scan failed";
            case 23:
                return MusicRepository2.coverUpdater.create();
            case 24:
                return y_2.b;
            case 25:
                return r_2.b;
            case 26:
                return o_2.b;
            case 27:
                return sc.v_2.b;
            case 28:
                return sc.f_2.b;
            default:
                return "Lyrics raw text too large";
        }
    }

    public IndexedSupplier(int index) {
        this.index = index;
    }
}
