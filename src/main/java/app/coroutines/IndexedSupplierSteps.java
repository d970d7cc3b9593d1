/*
 * Maps an integer chosen at construction to one no-argument step, and invoke switches on that
 * index to return the step's result, so one class stands in for many Function0 lambdas. The steps
 * cover a main-thread Handler, premium billing queries, a playback loaded check,
 * kotlinx-serialization descriptors and reflective lookups on SQLiteDatabase. Case 20 calls case
 * 19 through a fresh instance, so those two numbers must stay paired. Steps that only act return
 * Unit, an index with no case throws IllegalStateException, and index 26 always throws
 * UnsupportedOperationException.
 */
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
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;
import diagnostics.Logger;

/**
 * The kinds R8 merged into IndexedSupplier that no app code builds there: the premium billing steps
 * (app.premium.PremiumBillingSteps runs the same bodies), the playback's loaded check (the playback makes its
 * own), kotlinx-serialization descriptors and the framework SQLite reflection lookups (library code). Kept out of
 * the build (README).
 */
public final class IndexedSupplierSteps implements Function0 {
    /**
     * Chooses the branch of invoke and is fixed at construction, so an instance always runs the
     * same step; a value with no case, for example 0 or 7, makes invoke throw.
     */
    public final int index;

    public IndexedSupplierSteps(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 3:
                // Each call returns a new Handler bound to the main looper, so anything posted
                // through it runs on the main thread.
                return new Handler(Looper.getMainLooper());
            case 4:
                PremiumBilling premiumBilling = PremiumBilling.INSTANCE;
                // Starts a purchases query with a BillingLambda of kind 0 as its callback; the
                // result arrives in that callback, and this step itself returns Unit.
                PremiumBilling.queryPurchases(new BillingLambda(0));
                return unit;
            case 5:
                // If a product was already chosen, it is published at once as AvailableState;
                // otherwise the step only asks the billing layer for products and leaves
                // premiumState untouched.
                PremiumProductDetails selectedProduct = PremiumBilling.selectedProduct;
                if (selectedProduct != null) {
                    PremiumBilling.premiumState.setValue(new AvailableState(selectedProduct));
                } else {
                    PremiumBilling premiumBilling2 = PremiumBilling.INSTANCE;
                    PremiumBilling.queryProducts();
                }
                return unit;
            case 8:
                // Reads the player's current state value, casts it to WebPageArgs and reports
                // whether its state is a LoadedState; a value of another type makes the cast throw
                // ClassCastException.
                return Boolean.valueOf(((WebPageArgs) PlaybackConnector.instance.getController().player.stateHolder.stateFlow.getValue()).state instanceof LoadedState);
            case 18:
                SerialKind serialKind = StructureKind.OBJECT.INSTANCE;
                // The name is the constant "kotlin.Unit" and the kind is OBJECT, so neither guard
                // fires here; if one did, Logger.fail would report it and the step would return
                // null.
                if (StringsKt.isBlank("kotlin.Unit")) {
                    Logger.fail("Blank serial names are prohibited");
                    return null;
                } else if (serialKind.equals(StructureKind.CLASS.INSTANCE)) {
                    Logger.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    return null;
                } else {
                    ClassSerialDescriptorBuilder serialDescriptorBuilder = new ClassSerialDescriptorBuilder("kotlin.Unit");
                    // Builds an object-kind descriptor named kotlin.Unit with no elements: the
                    // fresh builder has zero element names and the type-parameter list is empty.
                    return new SerialDescriptorImpl("kotlin.Unit", serialKind, serialDescriptorBuilder.getElementNames$kotlinx_serialization_core().size(), kotlin.collections.ArraysKt.toList(new SerialDescriptor[0]), serialDescriptorBuilder);
                }
            case 19:
                try {
                    // Looks up getThreadSession by name and makes it accessible; if the method is
                    // absent or access is refused, the Throwable is swallowed and null comes back,
                    // so callers, case 20 among them, must handle null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable unused) {
                    return null;
                }
            case 20:
                try {
                    // Finds beginTransaction(int, SQLiteTransactionListener, int,
                    // CancellationSignal) on the return type of the Method case 19 finds. A
                    // null method, a null type or any thrown error gives null.
                    Method method = (Method) new IndexedSupplierSteps(19).invoke();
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
            case 24:
                // Steps 24, 25, 27 and 28 each return the descriptor of one JSON serializer
                // singleton from kotlinx-serialization.
                return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 25:
                return JsonNullSerializer.INSTANCE.getDescriptor();
            case 26:
                // JsonLiteralSerializer's descriptor: library code (JsonElementSerializer's) whose
                // serializer is package-private in kotlinx-serialization-json; no app caller.
                throw new UnsupportedOperationException();
            case 27:
                return JsonObjectSerializer.INSTANCE.getDescriptor();
            case 28:
                return JsonArraySerializer.INSTANCE.getDescriptor();
            default:
                // The message carries the index, for example "Unknown kind 7".
                throw new IllegalStateException("Unknown kind " + index);
        }
    }
}
