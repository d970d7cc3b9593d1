/*
 * Saves and restores the state of the saved-state handles as one merged Bundle. restoreState runs
 * once until the next saveState: it merges pendingState with whatever the registry restored under
 * the provider key, stores that as pendingState, and forces the handles view model into existence.
 * saveState starts from that pending bundle and overlays each handle's own non-empty bundle under
 * its key. It then clears restored, so the next restoreState reads the registry again.
 */
package androidx.lifecycle;

import android.os.Bundle;

import com.bumptech.glide.MediaUtils;

import provider.BundleProvider;
import runtime.LazyArgument;
import runtime.Pair;
import savedstate.StateProvider;
import state.StateRegistry;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class SavedStateController implements StateProvider {
    /**
     * Guards restoreState against merging twice; only saveState resets it.
     */
    public boolean restored;
    /**
     * Null until the first restoreState, in which case saveState contributes only the handles'
     * bundles.
     */
    public Bundle pendingState;
    public final StateRegistry registry;
    public final LazyArgument handles;

    public SavedStateController(StateRegistry registry, ViewModelStoreOwner storeOwner) {
        this.registry = registry;
        // Resolved on first getValue by TaskDispatcher kind 0, which looks up the
        // SavedStateHandlesVM for storeOwner.
        this.handles = new LazyArgument(new TaskDispatcher(0, storeOwner));
    }

    @Override
    public final Bundle saveState() {
        Pair[] args = new Pair[0];
        Bundle bundle = MediaUtils.toBundle(Arrays.copyOf(args, 0));
        Bundle pending = pendingState;
        if (pending != null) {
            bundle.putAll(pending);
        }
        // Handle bundles are written after the pending copy, so a handle replaces a pending entry
        // with the same key. An empty bundle is skipped and leaves any pending value in place.
        for (Map.Entry entry : (Set<Map.Entry>) ((SavedStateHandlesVM) this.handles.getValue()).handles.entrySet()) {
            String str = (String) entry.getKey();
            Bundle bundle2 = ((BundleProvider) ((SavedStateHandle) entry.getValue()).impl.savedStateProvider).provideBundle();
            if (!bundle2.isEmpty()) {
                bundle.putBundle(str, bundle2);
            }
        }
        this.restored = false;
        return bundle;
    }

    public final void restoreState() {
        if (this.restored) return;
        Bundle restoredState = this.registry.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");
        Pair[] pairArr = new Pair[0];
        Bundle merged = MediaUtils.toBundle(Arrays.copyOf(pairArr, 0));
        Bundle bundle = this.pendingState;
        if (bundle != null) merged.putAll(bundle);
        // Applied after pendingState, so on a duplicate key the registry's value wins.
        if (restoredState != null) {
            merged.putAll(restoredState);
        }
        this.pendingState = merged;
        this.restored = true;
        // Forces the handles view model to be created.
        SavedStateHandlesVM value = (SavedStateHandlesVM) this.handles.getValue();
    }
}
