// Kinds 14 and 16 of app.library2.UiActionRunner, kept out of the build (README, "Library code kept out of the
// build"): Room's InvalidationTracker telling its observers which tables changed (14) and the image cropper's
// pick-source step, camera or gallery (16): library code R8 merged into the group, reached by no app code, written
// against the libraries' minified names. Their bodies, as they stood in UiActionRunner.h:
package app.library2;

import android.net.Uri;

import app.sync.LibraryChangeListener;

import com.canhub.cropper.CropImageActivity;

import java.io.File;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

final class UiActionRunnerLibraryCode {
    /**
     * Runs the branch chosen by selector, reading q as the receiver and p1 as the argument by that
     * branch's casts; a selector other than 14 or 16 falls through to the null at the end.
     */
    static Object h(int selector, Object q, Object p1) throws Exception {
        switch (selector) {
                case 14:
                    {
                        Set set = (Set) p1;
                        j2.g_2 tracker = (j2.g_2) q;
                        ReentrantLock lock = tracker.d;
                        // Only the read of the tracker's c values happens while the lock is held,
                        // and the unlock sits in finally so a throwing read still releases it; the
                        // observers are told afterwards, outside the lock.
                        lock.lock();
                        Iterable observers;
                        try {
                            observers = cb.k_2.c0(tracker.c.values());
                        } finally {
                            lock.unlock();
                        }
                        // Notify each observer whose watched tables are in the changed set
                        for (j2.n_2 observer : (Iterable<j2.n_2>) observers) {
                            // tables keeps this starting value unless an observed id is found in
                            // the changed set; an observer with no ids always keeps it.
                            Collection tables = cb.v_2.p;
                            int[] tableIds = observer.b;
                            int length = tableIds.length;
                            if (length != 0) {
                                if (length != 1) {
                                    // With several ids, b and c act as parallel arrays: each
                                    // position whose id is in the changed set adds c at that same
                                    // position, so ids {3, 7} with changed set {7} add only c[1].
                                    db.j matched = new db.j();
                                    int index = 0;
                                    for (int tableId : tableIds) {
                                        int next = index + 1;
                                        if (set.contains(tableId)) {
                                            matched.add(observer.c[index]);
                                        }
                                        // The index moves on for every id, matched or not, so it
                                        // stays aligned with c.
                                        index = next;
                                    }
                                    tables = com.google.android.gms.internal.measurement.h4_2.e(matched);
                                } else if (set.contains(tableIds[0])) {
                                    // With a single id, a match takes d as a whole instead of
                                    // building a collection.
                                    tables = observer.d;
                                }
                            }
                            // The listener held in the callback's r_3 hears onChanged only when
                            // tables is not empty, and it is not given the tables themselves.
                            if (!tables.isEmpty()) {
                                q3.j callback = observer.a;
                                ((LibraryChangeListener) callback.r_3).onChanged();
                            }
                        }
                        return bb.x_2.a;
                    }
                case 16:
                    {
                        k4.k_2 source = (k4.k_2) p1;
                        CropImageActivity activity = (CropImageActivity) q;
                        int ordinal = source.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                a8.c_2.b();
                                return null;
                            }
                            activity.U.a("image/*", null);
                        } else {
                            // The file goes in the activity's cache directory, and createTempFile
                            // adds a unique part between the prefix and .png, so repeated captures
                            // get separate files; deleteOnExit removes it only when the VM exits
                            // normally.
                            File file = File.createTempFile("tmp_image_file", ".png", activity.getCacheDir());
                            file.createNewFile();
                            file.deleteOnExit();
                            // The uri is kept in T before V.a is called, so it stays on the
                            // activity after this method returns.
                            Uri uri = activity.T = com.bumptech.glide.f_2.o(activity, file);
                            activity.V.a(uri, null);
                        }
                        return bb.x_2.a;
                    }
        }
        return null;
    }
}
