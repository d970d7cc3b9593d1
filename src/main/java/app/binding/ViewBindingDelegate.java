package app.binding;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * A fragment's view binding, made on first use from the fragment's view by the bind function and
 * dropped when that view is destroyed, so it never outlives its view.
 */
public final class ViewBindingDelegate<T> {
    public final Fragment fragment;
    public final Function1 bind;
    public T binding;

    public ViewBindingDelegate(Fragment fragment, Function1 bind) {
        this.fragment = fragment;
        this.bind = bind;
    }

    @SuppressWarnings("unchecked")
    public T getValue(Object thisRef, KProperty property) {
        T current = this.binding;
        if (current != null) {
            return current;
        }
        // Throws while the fragment has no view, as getViewLifecycleOwner does.
        Lifecycle lifecycle = this.fragment.getViewLifecycleOwner().getLifecycle();
        // The view lifecycle ends before onDestroyView runs; the view is still there then, so it
        // is bound again for that call and not kept.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return (T) this.bind.invoke(this.fragment);
        }
        @SuppressWarnings("unchecked")
        T created = (T) this.bind.invoke(this.fragment);
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                // Dropped after the destroy pass, so the fragment's onDestroyView (which runs
                // after the view lifecycle's ON_DESTROY) can still read it.
                new Handler(Looper.getMainLooper()).post(() -> ViewBindingDelegate.this.binding = null);
            }
        });
        this.binding = created;
        return created;
    }
}
