/*
 * Bundles many posted jobs into one Runnable: kind, fixed at construction, picks the branch of
 * run, and target holds the object that branch casts and acts on, so a target of the wrong type
 * throws ClassCastException. The branches cover lifecycle pause and stop dispatch, a one-shot
 * stored runnable, a spring animation frame step that reposts itself while animations remain,
 * activity recreation, emoji font loading with callback delivery, fragment state restore, view
 * removal and a key-map write done by writeKeys. Kinds without a case, such as 0 or 3, fall to the
 * default branch, which acts on a side-sheet tracker.
 */
package app.coroutines;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.text.Layout;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.t0_2;
import androidx.lifecycle.y_2;
import androidx.recyclerview.widget.RecyclerView;
import app.collection.MusicCollectionSongListFragment;
import app.connection.CollectionController;
import app.lyrics.EditLyricsFragment;
import app.lyrics.LyricsSearchFragment;
import app.library2.AlbumsTabFragment;
import app.library2.ArtistsTabFragment;
import app.library2.FoldersTabFragment;
import app.main.SeekBarController;
import app.pages.ScrollablePage;
import app.picker.NorveRioFactory;
import app.rating.ThemeImagePreviewBitmapLoader;
import app.shape.AppSheetHelper;
import app.ui.binding.PlayerBinding;
import app.ui.binding.SearchScreenBinding;
import b4.r_2;
import cc.h1_2;
import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.d5_2;
import com.google.android.gms.internal.play_billing.u0_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.ui.artist.ArtistDetailFragment;
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment;
import com.pelnotra.arcmusic.ui.lyrics.PlayerLyricsView;
import com.pelnotra.arcmusic.ui.player.PlayerSurfaceArtworkControlView;
import com.pelnotra.arcmusic.ui.settings.MusicThemeImagePreviewFragment;
import com.pelnotra.arcmusic.ui.settings.MusicThemePreviewFragment;
import com.pelnotra.arcmusic.ui.songs.NorveRioFragment;
import app.tasks.q_2;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import app.dispatch.z2_2;
import s7.t1_2;
import kotlin.reflect.KProperty;

/**
 * Library code R8 merged into TaskRunnable: ProcessLifecycleOwner's delayed pause/stop, the animation
 * frame callback, ActivityRecreator, emoji font loading, MaterialButton, carousel and side-sheet settling,
 * Fragment state restore and FragmentManager listeners, Crashlytics' key writes and other library
 * runnables. No app code posts these kinds; kept out of the build (README). Kind 18 (the lyrics search's
 * once-only run, calling a search start the fragment does not have) is app code nothing posts.
 */
public final class TaskRunnableLibraryCode implements Runnable {
    /**
     * Chooses the branch of run and never changes after construction.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; each branch casts it to its own type.
     */
    public final Object target;

    public TaskRunnableLibraryCode(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Clears the queued write and stores the changed keys, if any. */
    private final void writeKeys() {
        r_2 keysMap = (r_2) this.target;
        AtomicReference queuedWrite = (AtomicReference) keysMap.r;
        Map unmodifiableMap = null;
        queuedWrite.set(null);
        synchronized (keysMap) {
            // Only a marked reference is written. The map is copied into an unmodifiable snapshot
            // under the keys' own lock, and the mark is then cleared while keeping the same
            // reference, so a second run with no new mark writes nothing.
            if (((AtomicMarkableReference) keysMap.q).isMarked()) {
                r7.e_2 keys = (r7.e_2) ((AtomicMarkableReference) keysMap.q).getReference();
                synchronized (keys) {
                    unmodifiableMap = Collections.unmodifiableMap(new HashMap(keys.a));
                }
                AtomicMarkableReference reference = (AtomicMarkableReference) keysMap.q;
                reference.set((r7.e_2) reference.getReference(), false);
            }
        }
        // The write through r7.h_2 happens after the keysMap lock is released; it passes
        // metadata.r, the snapshot and keysMap.p.
        if (unmodifiableMap != null) {
            z2_2 metadata = (z2_2) keysMap.s;
            ((r7.h_2) metadata.p).h((String) metadata.r, unmodifiableMap, keysMap.p);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 2: {
                i0_2 processOwner = (i0_2) this.target;
                y_2 registry = processOwner.u;
                // If q is 0, r is set and ON_PAUSE goes to the registry; then, if p is 0 and r is
                // set, ON_STOP follows and s is set. With q = 0 and p = 0, both events go out in
                // one run, pause first; with q = 1 and r unset, neither does.
                if (processOwner.q == 0) {
                    processOwner.r = true;
                    registry.d(o_2.ON_PAUSE);
                }
                if (processOwner.p == 0 && processOwner.r) {
                    registry.d(o_2.ON_STOP);
                    processOwner.s = true;
                    return;
                }
                return;
            }
            case 5: {
                d.k_2 holder = (d.k_2) this.target;
                Runnable runnable = holder.q;
                // Runs the held runnable once and then clears it, so a later run of this task does
                // nothing; if the runnable throws, the field stays set.
                if (runnable != null) {
                    runnable.run();
                    holder.q = null;
                    return;
                }
                return;
            }
            case 6:
                // Delegates to the static q_2.b with the target.
                q_2.b((q_2) this.target);
                return;
            case 8: {
                // Advances every running animation by one frame.
                e1.c_2 animationHandler = (e1.c_2) ((e1.c_2) this.target).c.q;
                // The first clock read becomes each animation's frame time and the basis of its
                // elapsed time; the second decides whether a delayed start is due.
                long uptimeMillis = SystemClock.uptimeMillis();
                ArrayList callbacks = animationHandler.b;
                long frameTime = SystemClock.uptimeMillis();
                for (int index = 0; index < callbacks.size(); index++) {
                    e1.f_2 animation = (e1.f_2) callbacks.get(index);
                    // A null slot is an animation that finished earlier in this loop or an earlier
                    // one; it is skipped here and compacted after the loop.
                    if (animation == null) {
                        continue;
                    }
                    s.i_2 delayedStarts = animationHandler.a;
                    Long startTime = (Long) delayedStarts.get(animation);
                    if (startTime != null) {
                        // An animation whose recorded start is at or after frameTime waits for a
                        // later frame; once due, its entry is removed so the check is not
                        // repeated.
                        if (startTime >= frameTime) {
                            continue;
                        }
                        delayedStarts.remove(animation);
                    }
                    long lastFrameTime = animation.i;
                    // A last frame time of 0 marks the first frame, which only records the time
                    // and reports the current value without stepping.
                    if (lastFrameTime == 0L) {
                        animation.i = uptimeMillis;
                        animation.b(animation.b);
                        continue;
                    }
                    animation.i = uptimeMillis;
                    float durationScale = e1.f_2.a().g;
                    // Elapsed time is divided by the duration scale, so 16 ms at scale 0.5 gives a
                    // 32 ms step; a scale of 0 gives a step of Integer.MAX_VALUE ms.
                    long deltaTime = durationScale == 0.0f ? 2147483647L : (long) ((uptimeMillis - lastFrameTime) / durationScale);
                    boolean finished;
                    // When o is set, the animation ends this frame: any pending n is moved into
                    // the spring's i, the value becomes i, the velocity a becomes 0 and o is
                    // cleared.
                    if (animation.o) {
                        if (animation.n != Float.MAX_VALUE) {
                            animation.m.i = animation.n;
                            animation.n = Float.MAX_VALUE;
                        }
                        animation.b = (float) animation.m.i;
                        animation.a = 0.0f;
                        animation.o = false;
                        finished = true;
                    } else {
                        // A pending n, meaning any value but Float.MAX_VALUE, splits the step in
                        // two. The first half runs with the old i, then n moves into i and the
                        // second half starts from the midpoint's value and velocity; for a 32 ms
                        // delta, each half is 16 ms.
                        if (animation.n != Float.MAX_VALUE) {
                            e1.g_2 spring = animation.m;
                            long halfDelta = deltaTime / 2L;
                            e1.e_2 midState = spring.c(animation.b, animation.a, halfDelta);
                            e1.g_2 nextSpring = animation.m;
                            nextSpring.i = animation.n;
                            animation.n = Float.MAX_VALUE;
                            e1.e_2 endState = nextSpring.c(midState.a, midState.b, halfDelta);
                            animation.b = endState.a;
                            animation.a = endState.b;
                        } else {
                            e1.e_2 state = animation.m.c(animation.b, animation.a, deltaTime);
                            animation.b = state.a;
                            animation.a = state.b;
                        }
                        // The stepped value is clamped to at least h and then at most g.
                        float max = Math.max(animation.b, animation.h);
                        animation.b = max;
                        float min = Math.min(max, animation.g);
                        animation.b = min;
                        e1.g_2 spring = animation.m;
                        float finalPosition = (float) spring.i;
                        // The animation finishes only when |a| is below the spring's e and the
                        // distance to i is below d; the value then snaps to i and the velocity to
                        // 0.
                        if (Math.abs(animation.a) < spring.e && Math.abs(min - finalPosition) < spring.d) {
                            animation.b = (float) animation.m.i;
                            animation.a = 0.0f;
                            finished = true;
                        } else {
                            finished = false;
                        }
                    }
                    // The value is clamped again, this time at most g and then at least h, before
                    // b(...) reports it, so the path that ends through o is kept in range too.
                    float min2 = Math.min(animation.b, animation.g);
                    animation.b = min2;
                    float max2 = Math.max(min2, animation.h);
                    animation.b = max2;
                    animation.b(max2);
                    if (finished) {
                        ArrayList endListeners = animation.k;
                        // A finished animation leaves the shared handler: its delay entry is
                        // removed and its callback slot is set to null instead of removed, and f
                        // is set. Removing the slot during the loop would shift the indexes and
                        // skip the next animation.
                        animation.f = false;
                        e1.c_2 sharedHandler = e1.f_2.a();
                        sharedHandler.a.remove(animation);
                        ArrayList sharedCallbacks = sharedHandler.b;
                        int indexOf = sharedCallbacks.indexOf(animation);
                        if (indexOf >= 0) {
                            sharedCallbacks.set(indexOf, null);
                            sharedHandler.f = true;
                        }
                        animation.i = 0L;
                        animation.c = false;
                        for (int listenerIndex = 0; listenerIndex < endListeners.size(); listenerIndex++) {
                            if (endListeners.get(listenerIndex) != null) {
                                z2.k_2 endListener = (z2.k_2) endListeners.get(listenerIndex);
                                float value = animation.b;
                                if (value < 1.0f) {
                                    throw null;
                                }
                                throw null;
                            }
                        }
                        // Walks backward so that each removal does not shift the entries still to
                        // be checked.
                        for (int size = endListeners.size() - 1; size >= 0; size--) {
                            if (endListeners.get(size) == null) {
                                endListeners.remove(size);
                            }
                        }
                    }
                }
                // f records that slots were nulled. The nulls are removed back to front, and when
                // no callbacks remain on API 33 or later, the duration-scale listener held in h.q
                // is unregistered and cleared.
                if (animationHandler.f) {
                    for (int size2 = callbacks.size() - 1; size2 >= 0; size2--) {
                        if (callbacks.get(size2) == null) {
                            callbacks.remove(size2);
                        }
                    }
                    if (callbacks.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        android.support.v4.media.session.h_2 scaleListenerHolder = animationHandler.h;
                        ValueAnimator.unregisterDurationScaleChangeListener((e1.a_2) scaleListenerHolder.q);
                        scaleListenerHolder.q = null;
                    }
                    animationHandler.f = false;
                }
                // While any callback remains, a frame callback wrapping d is posted to the
                // Choreographer held in e.q, so this step repeats each frame until the list is
                // empty.
                if (callbacks.size() > 0) {
                    android.support.v4.media.session.h_2 choreographerHolder = animationHandler.e;
                    TaskRunnable frameRunnable = animationHandler.d;
                    ((Choreographer) choreographerHolder.q).postFrameCallback(new e1.b_2(frameRunnable));
                    return;
                }
                return;
            }
            case 9:
                // Delegates to MaterialButton's static a with the target button.
                MaterialButton.a((MaterialButton) this.target);
                return;
            case 10: {
                // Recreates the activity; on API 26 and 27 it is relaunched through the activity thread.
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone, and from API 28 plain recreate() is used.
                // Below that, the reflective path runs only when f0.c_2.e or f0.c_2.d is non-null;
                // on 26 and 27, the relaunch method must also be present. Otherwise the code falls
                // back to recreate().
                if (!activity.isFinishing()) {
                    Handler handler = f0.c_2.g;
                    Method method = f0.c_2.f;
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        activity.recreate();
                        return;
                    }
                    boolean needsRelaunch = sdkInt == 26 || sdkInt == 27;
                    boolean recreated = false;
                    if ((!needsRelaunch || method != null) && (f0.c_2.e != null || f0.c_2.d != null)) {
                        try {
                            // Reads the token from c and the thread object from b reflectively; if
                            // either is null or anything throws, recreated stays false and the
                            // fallback runs at the end.
                            Object token = f0.c_2.c.get(activity);
                            if (token != null) {
                                Object activityThread = f0.c_2.b.get(activity);
                                if (activityThread != null) {
                                    Application application = activity.getApplication();
                                    f0.b_2 callbacks = new f0.b_2(activity);
                                    // The f0.b_2 callbacks are registered before the relaunch, and
                                    // a d7.a_2 post carrying them and the token is queued. The
                                    // finally block queues a u0_2 post with the application and
                                    // the callbacks even if the relaunch throws.
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    handler.post(new d7.a_2(callbacks, 3, token));
                                    try {
                                        if (needsRelaunch) {
                                            // The relaunch call passes the token, then nulls, a 0
                                            // and three false flags in fixed positions.
                                            method.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        handler.post(new u0_2(application, 4, callbacks));
                                    }
                                    // Reached only if the attempt did not throw; a throw skips it,
                                    // the outer catch swallows the error, and the fallback
                                    // recreate() runs.
                                    recreated = true;
                                }
                            }
                        } catch (Throwable unused) {
                        }
                    }
                    if (!recreated) {
                        activity.recreate();
                    }
                }
                return;
            }
            case 11: {
                // Loads the emoji font and hands the result or the failure to the callback.
                f1.r_2 loader = (f1.r_2) this.target;
                synchronized (loader.s) {
                    // With no callback in w, the load is skipped; the check is made under the lock
                    // s.
                    if (loader.w == null) {
                        return;
                    }
                }
                try {
                    n0.h_2 fontInfo = loader.c();
                    int resultCode = fontInfo.e;
                    if (resultCode == 2) {
                        synchronized (loader.s) {
                        }
                    }
                    // Any result code other than 0 becomes a RuntimeException that the outer catch
                    // hands to the callback's q; code 1, for example, gives "fetchFonts result is
                    // not OK. (1)".
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    ca.b_2 metadataRepo;
                    try {
                        Method traceMethod = m0.f_2.b;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        n0.h_2[] fonts = {fontInfo};
                        t1_2.b("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = i0.f_2.a.h(loader.p, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = e7.b_2.O(loader.p, fontInfo.a);
                        // Both the buffer mapped from the font's a and the typeface must be
                        // non-null; otherwise "Unable to open file." takes the failure path.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new ca.b_2(typeface, d5_2.p(buffer));
                        } catch (Throwable th) {
                            Method traceMethod2 = m0.f_2.b;
                            Trace.endSection();
                            throw th;
                        }
                        Trace.endSection();
                    } catch (Throwable th2) {
                        Method traceMethod3 = m0.f_2.b;
                        Trace.endSection();
                        throw th2;
                    }
                    Trace.endSection();
                    // Delivery rereads w under the lock, so a callback cleared in the meantime
                    // receives nothing; a() runs after delivery on both the success path and the
                    // failure path.
                    synchronized (loader.s) {
                        a4_2 callback = loader.w;
                        if (callback != null) {
                            callback.r(metadataRepo);
                        }
                    }
                    loader.a();
                    return;
                } catch (Throwable th3) {
                    synchronized (loader.s) {
                        a4_2 callback = loader.w;
                        if (callback != null) {
                            callback.q(th3);
                        }
                    }
                    loader.a();
                    return;
                }
            }
            // Calls t0() on the carousel layout manager.
            case 12:
                ((CarouselLayoutManager) this.target).t0();
                return;
            case 13: {
                h3.d_2 update = (h3.d_2) this.target;
                // Runs b() on the target.
                update.b();
                return;
            }
            case 20: {
                k1.y_2 fragment = (k1.y_2) this.target;
                k1.u0_2 childManager = fragment.g0;
                Bundle savedState = fragment.s;
                // Passes the saved Bundle in s to the child manager's u.L, then clears s so that
                // bundle is handed over only once.
                childManager.u.L(savedState);
                fragment.s = null;
                return;
            }
            case 21: {
                ArrayList listeners = ((androidx.fragment.app.d_2) this.target).o;
                int size = listeners.size();
                for (int index = 0; index < size; index++) {
                    ((x1.h_2) listeners.get(index)).getClass();
                }
                return;
            }
            case 24:
                // Runs the key write on whatever thread executes this task.
                writeKeys();
                return;
            case 28: {
                View view3 = ((t0.e_2) this.target).a;
                ViewParent parent = view3.getParent();
                // Removes the view only when its parent is a ViewGroup; a view with no parent, or
                // with any other parent, is left as it is.
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (viewGroup != null) {
                    viewGroup.removeView(view3);
                    return;
                }
                return;
            }
            case 18: {
                LyricsSearchFragment lyricsSearchFragment = (LyricsSearchFragment) this.target;
                // The first run sets retryAttempted and starts a search; every later run finds it
                // set and returns.
                if (!lyricsSearchFragment.retryAttempted) {
                    lyricsSearchFragment.retryAttempted = true;
                    lyricsSearchFragment.startSearch();
                    return;
                }
                return;
            }
            default: {
                d6.f_2 settlingTracker = (d6.f_2) this.target;
                // Clears c first. If there is no drag helper or f() returns false, a sheet whose h
                // is 2 is moved with x(b); otherwise the tracker's a(b) runs again.
                settlingTracker.c = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settlingTracker.e;
                x0.e_2 dragHelper = sideSheetBehavior.i;
                if (dragHelper == null || !dragHelper.f()) {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.x(settlingTracker.b);
                        return;
                    }
                    return;
                }
                settlingTracker.a(settlingTracker.b);
                return;
            }
        }
    }
}
