/*
 * Seven static functions, each taking one Object, casting it and returning a value, Unit or null;
 * they share no state and need no call order. The largest, case12, builds a navigation controller
 * for a NavHostFragment: it makes the fragment the controller's lifecycle owner, takes the
 * controller's view model from the fragment's store, adds a dialog and a fragment navigator,
 * restores the controller from the saved bundle under
 * "android-support-nav:fragment:navControllerState", hands the state registry entries for that key
 * and for the graph id, and finally sets the graph. case7 builds an SQLiteOpenHelper from a
 * holder's fields, and case15 removes a file's absolute path from a map or set under a lock.
 * case17 returns a load event only when it is a REFRESH, and case18 passes Unit to a flow's n
 * call.
 */
package app.search;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.lifecycle.f1_2;
import androidx.navigation.fragment.NavHostFragment;

import com.pelnotra.arcmusic.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Library code that R8 merged into LazyProviderFactory (its cases 1, 7, 12, 15, 16, 17 and 18), kept here
 * as it was. No app caller builds those cases, and the code reads the libraries' internals (package-private
 * and internal members under their minified names), so this file stays out of the build (README).
 */
final class LazyProviderLibraryCode {
    /**
     * The class holds only static functions, so the private constructor keeps it from being
     * instantiated.
     */
    private LazyProviderLibraryCode() {
    }

    /** Case 1: kotlinx-serialization's SerialDescriptorImpl hash code. */
    static Object case1(Object obj) {
                pc.f_2 descriptor = (pc.f_2) obj;
                return rc.m0_2.d(descriptor, descriptor.j);
    }

    /** Case 7: sqlite-framework's FrameworkSQLiteOpenHelper delegate. */
    static Object case7(Object obj) {
                // The helper's context, database name and callback come from the holder's fields
                // p, q and r, in that order.
                s2.h_2 lazyHelper = (s2.h_2) obj;
                Context helperContext = lazyHelper.p;
                String databaseName = lazyHelper.q;
                p7.k_2 dbRef = new p7.k_2(8);
                dbRef.q = null;
                i3.s_2 callback = lazyHelper.r;
                SQLiteOpenHelper helper = new s2.g_2(helperContext, databaseName, dbRef, callback);
                // The write-ahead-logging flag is applied to the helper before it is returned, so
                // it is in place by the time the database is first opened.
                helper.setWriteAheadLoggingEnabled(lazyHelper.t);
                return helper;
    }

    /** Case 12: NavHostFragment's NavController initializer. */
    static Object case12(Object obj) {
                // Creates the host's NavController and restores its saved state and graph.
                NavHostFragment navHostFragment = (NavHostFragment) obj;
                // A null context means the fragment is not yet attached; control goes to the
                // q0.g_2.q call at the end and the method returns null.
                Context context = navHostFragment.n();
                if (context != null) {
                    v1.u_2 navController = new v1.u_2(context);
                    bb.m_2 graphInflater = navController.h;
                    y1.f_2 controllerImpl = navController.b;
                    p2.a_2 lifecycleObserver = controllerImpl.q;
                    v1.h0_2 navigatorProvider = controllerImpl.r;
                    // The owner is swapped only when it changes, and the observer is first removed
                    // from the previous owner's lifecycle so it never stays registered on two
                    // lifecycles.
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
                    // The view model is looked up in the fragment's own store under
                    // "androidx.lifecycle.ViewModelProvider.DefaultKey:" followed by the class
                    // name.
                    ca.b_2 viewModelProvider = new ca.b_2(viewModelStore, viewModelFactory, creationExtras);
                    qb.e_2 modelClass = qb.u_2.a(v1.k_2.class);
                    String modelClassName = modelClass.b();
                    if (modelClassName != null) {
                        if (!Intrinsics.areEqual(navViewModel,
                                (v1.k_2) viewModelProvider.o("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelClassName), modelClass))) {
                            // Replacing the controller's view model is refused once f holds
                            // entries; after the q0.g_2.q call the method returns null and builds
                            // nothing more.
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
                        navigatorProvider.a(new x1.d_2(dialogContext, dialogFragmentManager));
                        Context fragmentContext = navHostFragment.U();
                        androidx.fragment.app.d_2 fragmentManager = navHostFragment.m();
                        int containerId = navHostFragment.N;
                        // A container id of 0 or -1 falls back to
                        // R.id.nav_host_fragment_container; for example N = 0 yields that resource
                        // id, while N = 42 stays 42.
                        int resolvedContainerId = containerId == 0 || containerId == -1 ? R.id.nav_host_fragment_container : containerId;
                        navigatorProvider.a(new x1.f_2(fragmentContext, fragmentManager, resolvedContainerId));
                        // On a first creation nothing is saved under this key, so the whole
                        // restore block is skipped and the controller starts empty.
                        Bundle savedState = ((i8.b_2) navHostFragment.j0.r).h("android-support-nav:fragment:navControllerState");
                        if (savedState != null) {
                            // The class loader is set before any values are read, so Parcelable
                            // entries in the bundle can be rebuilt with the app's classes.
                            savedState.setClassLoader(context.getClassLoader());
                            LinkedHashMap backStackStates = controllerImpl.l;
                            Bundle navigatorState;
                            // A present key whose value reads as null leads to the e_2.t call and
                            // throw null; an absent key just leaves the navigator state null.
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
                            // The map is cleared before refilling, so entries left from earlier
                            // use cannot mix with the restored ones.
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
                                // Each destination id is paired with the string at the same index,
                                // and "" maps to null; for example destIds [5, 9] with ids ["a",
                                // ""] put 5→"a" and 9→null into k. backStackIds must have at least
                                // as many entries as destIds.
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
                                    // Only state ids that have their own "backStackStates:" key
                                    // are restored; each gets a deque of v1.h_2 wrappers in the
                                    // bundles' saved order.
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
                            boolean handled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                            Boolean deepLinkHandled;
                            // Reading with both defaults tells an absent key from a stored false.
                            // Absent gives false then true, so null, and e becomes false; a stored
                            // true gives true; a stored false gives false.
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
                            // A graph id saved earlier overrides the field before the graph is
                            // chosen below.
                            navHostFragment.r0 = graphIdState.getInt("android-support-nav:fragment:graphId");
                        }
                        ((i8.b_2) navHostFragment.j0.r).R("android-support-nav:fragment:graphId", new d.f_2(5, navHostFragment));
                        // A non-zero r0 wins; otherwise the fragment's arguments supply the graph
                        // id and start arguments. A graph id of 0 from both sources sets no graph
                        // at all.
                        int graphId = navHostFragment.r0;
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
                    // This is reached only when the view model's class has no name.
                    q0.g_2.g("Local and anonymous classes can not be ViewModels");
                } else {
                    q0.g_2.q("NavController cannot be created before the fragment is attached");
                }
                return null;
    }

    /** Case 15: DataStore's FileStorage releasing its active file. */
    static Object case15(Object obj) {
                File file = (File) obj;
                // The removal is done while holding the lock object e, so it cannot interleave
                // with other code that locks e while touching d.
                synchronized (z0.e0_2.e) {
                    z0.e0_2.d.remove(file.getAbsolutePath());
                }
                return Unit.INSTANCE;
    }

    /** Case 16: a kotlinx DisposableHandle disposed. */
    static Object case16(Object obj) {
                ((cc.k0_2) obj).b();
                return Unit.INSTANCE;
    }

    /** Case 17: paging's first REFRESH load event. */
    static Object case17(Object obj) {
                // pageEvent is whatever cb.k_2.I returns from that chain of fields, so it may be
                // null.
                z1.h0_2 pageEvent = (z1.h0_2) cb.k_2.I(((z1.o_2) ((c7.f_2) ((z1.b0_2) obj).b.q).b).b());
                if (pageEvent != null && pageEvent instanceof z1.f0_2) {
                    z1.f0_2 loadEvent = (z1.f0_2) pageEvent;
                    // Load events of any other type return null, just like a missing or non-load
                    // event.
                    if (loadEvent.a == z1.a0_2.REFRESH) {
                        return loadEvent;
                    }
                }
                return null;
    }

    /** Case 18: paging's pages-updated signal. */
    static Object case18(Object obj) {
                fc.f1_2 flow = ((z1.c_2) obj).l;
                Unit unit = Unit.INSTANCE;
                // The same Unit passed to the flow is also the return value.
                flow.n(unit);
                return unit;
    }

}
