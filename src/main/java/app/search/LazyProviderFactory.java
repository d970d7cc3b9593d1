package app.search;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.f1_2;
import androidx.navigation.fragment.NavHostFragment;

import app.db.model.SongEntity;
import app.library2.SongUtils;
import app.playback4.MediaController;
import app.rating.HiddenItemAdapter;
import app.rating.RateBottomSheet;
import app.rating.RateSheetHelper;
import app.sheet.SpeedSheetCompanion;
import app.sheet.TimerSheetCompanion;
import app.songdelete2.AbstractSafDeleteFragment;
import app.songdelete2.SongDeleteTarget;
import app.speed.SpeedBottomSheet;
import app.speed.SpeedOption;
import app.timer.TimerBottomSheetFragment;
import app.timer.TimerOption;

import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;
import com.pelnotra.arcmusic.ui.settings.MusicHiddenFilesFragment;
import com.pelnotra.arcmusic.ui.settings.MusicThemeImageCropFragment;
import com.pelnotra.arcmusic.ui.settings.MusicThemeImagePreviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/* Lazy initializers for several classes, chosen by kind. */
public final class LazyProviderFactory implements Function0 {
    public final int kind;
    public final Object state;

    public LazyProviderFactory(int i, Object obj) {
        this.kind = i;
        this.state = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.state;
        switch (i) {
            case 0:
                MusicSearchFragment musicSearchFragment = (MusicSearchFragment) obj;
                KProperty[] searchProperties = MusicSearchFragment.DOWNLOADS_PAGE;
                return new SearchAdapter(musicSearchFragment);
            case 1:
                pc.f_2 descriptor = (pc.f_2) obj;
                return rc.m0_2.d(descriptor, descriptor.j);
            case 2:
                // Casts the controller's secondary field to a Function0 and its result to a String
                // before converting it.
                return zb.m_2.Y((String) ((Function0) ((MediaController) obj).secondary).invoke()).toString();
            case 3:
                MusicHiddenFilesFragment musicHiddenFilesFragment = (MusicHiddenFilesFragment) obj;
                KProperty[] hiddenProperties = MusicHiddenFilesFragment.DELEGATED_PROPERTIES;
                // The name and descriptor strings must match the fragment's
                // onToggleClick(MusicHiddenFilesListItem) method.
                FragmentFunctionReference toggleReference = new FragmentFunctionReference(1, musicHiddenFilesFragment,
                        MusicHiddenFilesFragment.class, "onToggleClick",
                        "onToggleClick(Lcom/pelnotra/arcmusic/ui/settings/MusicHiddenFilesListItem;)V", 0, 0, 22);
                return new HiddenItemAdapter(toggleReference);
            case 4:
                k1.y_2 rateSheet = (RateBottomSheet) obj;
                RateBottomSheet.Companion rateCompanion = RateBottomSheet.Companion;
                return LayoutInflater.from(rateSheet.U());
            case 5:
                KProperty[] cropProperties = MusicThemeImageCropFragment.DELEGATED_PROPERTIES;
                // A missing "arg_image_path" argument gives an empty string, never null.
                String string = ((MusicThemeImageCropFragment) obj).T().getString("arg_image_path");
                return string == null ? "" : string;
            case 6:
                KProperty[] previewProperties = MusicThemeImagePreviewFragment.DELEGATED_PROPERTIES;
                // Same as the crop screen: a missing path gives an empty string.
                String string2 = ((MusicThemeImagePreviewFragment) obj).T().getString("arg_image_path");
                return string2 == null ? "" : string2;
            case 7:
                s2.h_2 lazyHelper = (s2.h_2) obj;
                Context helperContext = lazyHelper.p;
                String databaseName = lazyHelper.q;
                p7.k_2 dbRef = new p7.k_2(8);
                dbRef.q = null;
                i3.s_2 callback = lazyHelper.r;
                SQLiteOpenHelper helper = new s2.g_2(helperContext, databaseName, dbRef, callback);
                // Write-ahead logging is set before the helper is returned, so it is in place
                // before any caller opens the database.
                helper.setWriteAheadLoggingEnabled(lazyHelper.t);
                return helper;
            case 8:
                // String concatenation turns a null exception message into the text "null".
                return "Skip bad MediaStore audio row during full sync: " + ((Exception) obj).getMessage();
            case 9:
                return "Background music DFS supplement failed: " + ((Throwable) obj).getMessage();
            case 10:
                // Six speeds in ascending order. Only 1.0x, at index 2, has a localized label.
                SpeedOption[] speedOptions = new SpeedOption[6];
                k1.y_2 speedSheet = (SpeedBottomSheet) obj;
                SpeedSheetCompanion speedCompanion = SpeedBottomSheet.Companion;
                speedOptions[0] = new SpeedOption(0.5F, "0.5x");
                speedOptions[1] = new SpeedOption(0.75F, "0.75x");
                String normalLabel = "1.0x (" + speedSheet.s(R.string.normal) + ")";
                speedOptions[2] = new SpeedOption(1.0F, normalLabel);
                speedOptions[3] = new SpeedOption(1.25F, "1.25x");
                speedOptions[4] = new SpeedOption(1.5F, "1.5x");
                speedOptions[5] = new SpeedOption(2.0F, "2.0x");
                return cb.l_2.o(speedOptions);
            case 11:
                // Nine entries. Index 0 means off (value 0, no subtitle), and the last means end
                // of song.
                TimerOption[] timerOptions = new TimerOption[9];
                TimerBottomSheetFragment timerSheet = (TimerBottomSheetFragment) obj;
                TimerSheetCompanion timerCompanion = TimerBottomSheetFragment.Companion;
                String turnOffLabel = timerSheet.s(R.string.turn_off);
                timerOptions[0] = new TimerOption(0, turnOffLabel, null);
                timerOptions[1] = timerSheet.minuteOption(5);
                timerOptions[2] = timerSheet.minuteOption(10);
                timerOptions[3] = timerSheet.minuteOption(15);
                timerOptions[4] = timerSheet.minuteOption(30);
                // The one-hour entry builds its own plural labels with quantity 1. Its value 3600
                // is one hour counted in seconds.
                Integer one = 1;
                Object[] stopArgs = new Object[1];
                Object[] hourArgs = {one};
                Resources resources = timerSheet.r();
                stopArgs[0] = one;
                String hourLabel = resources.getQuantityString(R.plurals.hour_quantity, 1, hourArgs);
                String stopLabel = timerSheet.r().getQuantityString(R.plurals.stop_in_hours, 1, stopArgs);
                timerOptions[5] = new TimerOption(3600, hourLabel, stopLabel);
                timerOptions[6] = timerSheet.minuteOption(90);
                timerOptions[7] = timerSheet.minuteOption(120);
                String endOfSongLabel = timerSheet.s(R.string.end_of_song);
                // Integer.MAX_VALUE marks the end-of-song choice rather than a real duration.
                timerOptions[8] = new TimerOption(Integer.MAX_VALUE, endOfSongLabel, null);
                return cb.l_2.o(timerOptions);
            case 12:
                // Creates the host's NavController and restores its saved state and graph.
                NavHostFragment navHostFragment = (NavHostFragment) obj;
                Context context = navHostFragment.n();
                // A detached fragment has no context, so no controller is made and null is
                // returned.
                if (context != null) {
                    v1.u_2 navController = new v1.u_2(context);
                    bb.m_2 graphInflater = navController.h;
                    y1.f_2 controllerImpl = navController.b;
                    p2.a_2 lifecycleObserver = controllerImpl.q;
                    v1.h0_2 navigatorProvider = controllerImpl.r;
                    // Moves the lifecycle observer from the previous owner to this fragment, so
                    // only one lifecycle drives the controller.
                    if (!navHostFragment.equals(controllerImpl.m)) {
                        androidx.lifecycle.w_2 previousOwner = controllerImpl.m;
                        if (previousOwner != null) {
                            androidx.lifecycle.y_2 previousLifecycle = previousOwner.i();
                            if (previousLifecycle != null) {
                                previousLifecycle.f(lifecycleObserver);
                            }
                        }
                        controllerImpl.m = navHostFragment;
                        navHostFragment.f0.a(lifecycleObserver);
                    }
                    f1_2 viewModelStore = navHostFragment.g();
                    v1.k_2 navViewModel = controllerImpl.n;
                    p1.d_2 viewModelFactory = v1.l_2.a;
                    p1.a_2 creationExtras = p1.a_2.b;
                    ca.b_2 viewModelProvider = new ca.b_2(viewModelStore, viewModelFactory, creationExtras);
                    qb.e_2 modelClass = qb.u_2.a(v1.k_2.class);
                    String modelClassName = modelClass.b();
                    if (modelClassName != null) {
                        // The view model is swapped only if the store yields a different instance.
                        if (!Intrinsics.areEqual(navViewModel,
                                (v1.k_2) viewModelProvider.o("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelClassName), modelClass))) {
                            // A different store is refused once the back stack holds entries. The
                            // error is reported and null is returned.
                            if (!controllerImpl.f.isEmpty()) {
                                q0.g_2.q("ViewModelStore should be set before setGraph call");
                                return null;
                            }
                            ca.b_2 newProvider = new ca.b_2(viewModelStore, viewModelFactory, creationExtras);
                            qb.e_2 newModelClass = qb.u_2.a(v1.k_2.class);
                            String newClassName = newModelClass.b();
                            if (newClassName == null) {
                                q0.g_2.g("Local and anonymous classes can not be ViewModels");
                                return null;
                            }
                            controllerImpl.n = (v1.k_2) newProvider.o("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(newClassName),
                                    newModelClass);
                        }
                        Context dialogContext = navHostFragment.U();
                        androidx.fragment.app.d_2 dialogFragmentManager = navHostFragment.m();
                        // Dialog and fragment navigators are registered before any graph is set,
                        // so its destinations can be resolved.
                        navigatorProvider.a(new x1.d_2(dialogContext, dialogFragmentManager));
                        Context fragmentContext = navHostFragment.U();
                        androidx.fragment.app.d_2 fragmentManager = navHostFragment.m();
                        int containerId = navHostFragment.N;
                        // A container id of 0 or -1 falls back to
                        // R.id.nav_host_fragment_container.
                        int resolvedContainerId = containerId == 0 || containerId == -1 ? R.id.nav_host_fragment_container : containerId;
                        navigatorProvider.a(new x1.f_2(fragmentContext, fragmentManager, resolvedContainerId));
                        Bundle savedState = ((i8.b_2) navHostFragment.j0.r).h("android-support-nav:fragment:navControllerState");
                        if (savedState != null) {
                            // The class loader is set before the bundle's nested parcelables are
                            // read.
                            savedState.setClassLoader(context.getClassLoader());
                            LinkedHashMap backStackStates = controllerImpl.l;
                            Bundle navigatorState;
                            if (savedState.containsKey("android-support-nav:controller:navigatorState")) {
                                navigatorState = savedState.getBundle("android-support-nav:controller:navigatorState");
                                if (navigatorState == null) {
                                    com.bumptech.glide.e_2.t("android-support-nav:controller:navigatorState");
                                    throw null;
                                }
                            } else {
                                navigatorState = null;
                            }
                            controllerImpl.d = navigatorState;
                            controllerImpl.e = savedState.containsKey("android-support-nav:controller:backStack")
                                    ? (Bundle[]) com.bumptech.glide.d_2.h("android-support-nav:controller:backStack",
                                    savedState).toArray(new Bundle[0]) : null;
                            // Saved back-stack states replace, rather than merge with, any the
                            // controller already holds.
                            backStackStates.clear();
                            if (savedState.containsKey("android-support-nav:controller:backStackDestIds")
                                    && savedState.containsKey("android-support-nav:controller:backStackIds")) {
                                int[] destIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds");
                                if (destIds == null) {
                                    com.bumptech.glide.e_2.t("android-support-nav:controller:backStackDestIds");
                                    throw null;
                                }
                                List backStackIds = savedState.getStringArrayList("android-support-nav:controller:backStackIds");
                                if (backStackIds == null) {
                                    com.bumptech.glide.e_2.t("android-support-nav:controller:backStackIds");
                                    throw null;
                                }
                                // destIds and backStackIds are read as parallel lists.
                                // backStackIds needs at least as many entries as destIds, and an
                                // empty id is stored as null.
                                int index = 0;
                                for (int destId : destIds) {
                                    int nextIndex = index + 1;
                                    Integer key = destId;
                                    controllerImpl.k.put(key,
                                            !Intrinsics.areEqual(backStackIds.get(index), "")
                                            ? (String) backStackIds.get(index) : null);
                                    index = nextIndex;
                                }
                            }
                            if (savedState.containsKey("android-support-nav:controller:backStackStates")) {
                                ArrayList<String> stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates");
                                if (stateIds == null) {
                                    com.bumptech.glide.e_2.t("android-support-nav:controller:backStackStates");
                                    throw null;
                                }
                                int stateCount = stateIds.size();
                                int stateIndex = 0;
                                while (stateIndex < stateCount) {
                                    Object stateItem = stateIds.get(stateIndex);
                                    stateIndex++;
                                    String stateId = (String) stateItem;
                                    // A state id without its own bundle list is skipped. Bundles
                                    // keep their saved order in the deque.
                                    if (savedState.containsKey("android-support-nav:controller:backStackStates:" + stateId)) {
                                        ArrayList stateBundles = com.bumptech.glide.d_2.h("android-support-nav:controller:backStackStates:"
                                                + stateId, savedState);
                                        int bundleCount = stateBundles.size();
                                        cb.i_2 deque = new cb.i_2(bundleCount);
                                        int bundleTotal = stateBundles.size();
                                        int bundleIndex = 0;
                                        while (bundleIndex < bundleTotal) {
                                            Object bundleItem = stateBundles.get(bundleIndex);
                                            bundleIndex++;
                                            Bundle stateBundle = (Bundle) bundleItem;
                                            deque.addLast(new v1.h_2(stateBundle));
                                        }
                                        backStackStates.put(stateId, deque);
                                    }
                                }
                            }
                            // Reading twice, with defaults false and true, tells a missing key
                            // from a stored false. Both end up as false below.
                            boolean handled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                            Boolean deepLinkHandled;
                            if (!handled && savedState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                                deepLinkHandled = null;
                            } else {
                                deepLinkHandled = handled;
                            }
                            navController.e = deepLinkHandled != null ? deepLinkHandled.booleanValue() : false;
                        }
                        ((i8.b_2) navHostFragment.j0.r).R("android-support-nav:fragment:navControllerState", new d.f_2(4, navController));
                        BaseBundle graphIdState = ((i8.b_2) navHostFragment.j0.r).h("android-support-nav:fragment:graphId");
                        if (graphIdState != null) {
                            // A graph id from saved state wins over the one in the fragment
                            // arguments.
                            navHostFragment.r0 = graphIdState.getInt("android-support-nav:fragment:graphId");
                        }
                        ((i8.b_2) navHostFragment.j0.r).R("android-support-nav:fragment:graphId", new d.f_2(5, navHostFragment));
                        int graphId = navHostFragment.r0;
                        // A graph id of 0 means none. The argument graph is used only if it is
                        // non-zero, together with its start-destination arguments.
                        if (graphId != 0) {
                            controllerImpl.o(((v1.v_2) graphInflater.getValue()).b(graphId), null);
                        } else {
                            Bundle arguments = navHostFragment.u;
                            int startGraphId;
                            if (arguments != null) {
                                startGraphId = arguments.getInt("android-support-nav:fragment:graphId");
                            } else {
                                startGraphId = 0;
                            }
                            Bundle startArgs = arguments != null
                                    ? arguments.getBundle("android-support-nav:fragment:startDestinationArgs") : null;
                            if (startGraphId != 0) {
                                controllerImpl.o(((v1.v_2) graphInflater.getValue()).b(startGraphId), startArgs);
                            }
                        }
                        return navController;
                    }
                    // Reached when the view model class has no name.
                    q0.g_2.g("Local and anonymous classes can not be ViewModels");
                } else {
                    q0.g_2.q("NavController cannot be created before the fragment is attached");
                }
                return null;
            case 13:
                return "FileProvider failed for music path: " + ((SongEntity) obj).path;
            case 14:
                return obj;
            case 15:
                File file = (File) obj;
                // The path is removed while holding the lock on e, so the removal cannot
                // interleave with other code that also takes that lock.
                synchronized (z0.e0_2.e) {
                    z0.e0_2.d.remove(file.getAbsolutePath());
                }
                return Unit.INSTANCE;
            case 16:
                ((cc.k0_2) obj).b();
                return Unit.INSTANCE;
            case 17:
                z1.h0_2 pageEvent = (z1.h0_2) cb.k_2.I(((z1.o_2) ((c7.f_2) ((z1.b0_2) obj).b.q).b).b());
                // Only a REFRESH event of type f0_2 is returned. Anything else gives null.
                if (pageEvent != null && pageEvent instanceof z1.f0_2) {
                    z1.f0_2 loadEvent = (z1.f0_2) pageEvent;
                    if (loadEvent.a == z1.a0_2.REFRESH) {
                        return loadEvent;
                    }
                }
                return null;
            case 18:
                fc.f1_2 flow = ((z1.c_2) obj).l;
                Unit unit = Unit.INSTANCE;
                // Emits Unit and also returns it to the caller.
                flow.n(unit);
                return unit;
            case 19:
                return SongUtils.getSongs(((AbstractSafDeleteFragment) obj).T());
            default:
                return "SAF delete failed. path=" + ((SongDeleteTarget) obj).path;
        }
    }
}
