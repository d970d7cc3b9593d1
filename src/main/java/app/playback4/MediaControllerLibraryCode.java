/*
 * Every method reads the same three fields, kind, primary and secondary, and casts the two untyped
 * slots to whatever that method expects, so a method works only on an instance built by the
 * constructor that filled those slots for it. get() and toString() branch on kind; the other
 * methods assume the slots' shapes without checking them. Some pairs share state: onRegisterFailed
 * calls saveUriSources on the same trigger and registrar, b() and m() use the two slots of the
 * kind-22 constructor, and computeDigest relies on the cache the default branch of the kind
 * constructor puts in primary.
 */
package app.playback4;

import app.artist.SuspendStepCoroutine;
import app.artist.TransformFlow;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import app.coroutines.UniqueIdFactory;
import app.collection.AlbumCollectionItem;
import app.collection.ArtistCollectionItem;
import app.collection.CollectionContentLoader;
import app.collection.FolderCollection;
import app.collection.MostPlayedCollection;
import app.collection.MusicCollection;
import app.collection.PlaylistIdCollection;
import app.collection.RecentlyAddedCollection;
import app.collection.RecentlyPlayedCollection;
import cb.e0_2;
import cb.m_2;
import cb.t_2;
import cb.u_2;
import cb.v_2;
import cb.z_2;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.internal.measurement.d5_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.measurement.internal.zzoh;
import com.pelnotra.arcmusic.R;
import app.db.model.Song;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;
import ka.AddToPlaylistAction;
import ka.AddToQueueAction;
import ka.CustomAction;
import ka.EditTagsAction;
import ka.HideAction;
import ka.MoreAction;
import ka.PlayNextAction;
import ka.PropertiesAction;
import ka.SetAsRingtoneAction;
import app.media.MediaMetadata;
import m3.k_2;
import org.json.JSONException;
import org.json.JSONObject;
import p4.s_2;
import app.search.IdSupplier;
import app.menu.DerivedFlow;
import app.menu.MenuItem;
import app.menu.MultiActionHandler;
import app.menu.SelectionItem;
import app.menu.SongListSource;
import app.menu.SongSelectionItem;
import app.menu.SongsCollectionSource;
import app.queue.AdvanceReason;
import app.dispatch2.QueueEditResult;
import app.queue.IndexPosition;
import app.dispatch2.QueueDirection;
import app.queue.KeepCurrentPosition;
import app.queue.MediaMetadataNext;
import app.queue.ModeSettings;
import app.dispatch2.PlayMode;
import app.dispatch2.PlayMode2;
import app.dispatch2.PlaybackQueue;
import app.dispatch2.QueueChange;
import app.dispatch2.QueueError;
import app.queue.QueueSelection;
import app.sync.FolderSongsFilter;
import app.sync.LibraryLoader;
import app.sync.MusicRepository2;
import app.sync.SongEditFlowFactory;
import app.sync.SongQueryRunner;
import app.measurement.ipc.f1_2;
import app.measurement.ipc.h2_2;
import app.measurement.ipc.n0_2;
import app.measurement.ipc.u0_2;
import app.measurement.ipc.w1_2;
import app.measurement.ipc.y_2;
import v3.b0_2;
import v3.o_2;
import w5.n_2;
import app.coroutines3.TimeSource;
import z1.g2_2;
import z1.j2_2;
import z1.k0_2;

/**
 * The library roles R8 merged into MediaController (Glide's animated-image decoder, resource
 * encoders and disk-cache key digests, datatransport's backend discovery and event JSON, paging and
 * flow collectors, a stack-trace trimmer, a measurement registration callback, and the constructors
 * only those roles use). No app code builds them; MediaController keeps the queue editor, the song
 * selection's source and the elapsed clock. Kept out of the build (README).
 */
public final class MediaControllerLibraryCode {
    /**
     * Picks the branch in get() and toString(); the other methods ignore it.
     */
    public int kind;
    public Object primary;
    public Object secondary;

    /**
     * Returns a b0_2 of kind 2 only when the decoded drawable is animated; n, n2 and h_2 reach the
     * decoder through the u3.b_2 listener.
     */
    public static b0_2 decodeAnimated(ImageDecoder.Source source, int n, int n2, m3.h_2 h_2) throws IOException {
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new u3.b_2(n, n2, h_2));
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new b0_2(2, (AnimatedImageDrawable) decodeDrawable);
        }
        // A still drawable is handed to i2.d_2.t with a message, and the method then returns null.
        i2.d_2.t(decodeDrawable, "Received unexpected drawable type for animated image, failing: ");
        return null;
    }

    public void onRegisterFailed(Throwable t) {
        zzoh trigger = (zzoh) primary;
        h2_2 registrar = (h2_2) secondary;
        registrar.w();
        registrar.y = false;
        f1_2 service = (f1_2) registrar.q;
        t5.e_2 config = service.s;
        n0_2 logger = service.u;
        // With this flag off, n stays 2 and every failure goes down the backoff path.
        boolean classify = config.G(null, y_2.T0);
        // 1: retriable error, 2: retry with backoff, 3: drop the URI
        int n = 2;
        // D is reset on each classified failure and set again only for an
        // "IllegalStateException"-type message containing "Background"; a null message keeps n at
        // 2.
        if (classify) {
            String message = t.getMessage();
            registrar.D = false;
            if (message != null) {
                if (!(t instanceof IllegalStateException) && !message.contains("garbage collected")
                        && !t.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                    if (t instanceof SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                        n = 3;
                    }
                } else {
                    if (message.contains("Background")) {
                        registrar.D = true;
                    }
                    n = 1;
                }
            }
        }
        // The pre-decrement maps the codes: 1 becomes 0 (retriable, below), 2 becomes 1 (backoff)
        // and 3 becomes 2 (drop).
        if (--n != 0) {
            // Dropping stores the trigger's entry through saveUriSources, which reads the same
            // primary and secondary, and resets the backoff counter to 1.
            if (n != 1) {
                f1_2.l(logger);
                logger.v.c(n0_2.E(service.q().C()), t, "registerTriggerAsync failed. Dropping URI. App ID, Throwable");
                saveUriSources();
                registrar.z = 1;
                registrar.V();
                return;
            }
            // The trigger is queued again before the limit check, so it is kept whether or not a
            // timer is set.
            registrar.U().add(trigger);
            // Once the counter passes the configured limit it resets to 1 and no timer is
            // scheduled.
            if (registrar.z > ((Integer) y_2.w0.a(null)).intValue()) {
                registrar.z = 1;
                f1_2.l(logger);
                logger.y.c(n0_2.E(service.q().C()), n0_2.E(t.toString()),
                        "registerTriggerAsync failed. May try later. App ID, throwable");
                return;
            }
            f1_2.l(logger);
            logger.y.d("registerTriggerAsync failed. App ID, delay in seconds, throwable", n0_2.E(service.q().C()),
                    n0_2.E(String.valueOf(registrar.z)), n0_2.E(t.toString()));
            // z is both the delay in seconds and the counter: 1 gives a 1000 ms delay and becomes
            // 2, then 2000 ms and 4, then 4000 ms and 8.
            int z = registrar.z;
            if (registrar.A == null) {
                registrar.A = new w1_2(registrar, service, 1);
            }
            registrar.A.b(z * 1000L);
            int z2 = registrar.z;
            registrar.z = z2 + z2;
            return;
        }
        // A retriable error queues the trigger with the counter back at 1 and schedules nothing.
        f1_2.l(logger);
        logger.y.c(n0_2.E(service.q().C()), n0_2.E(t.toString()),
                "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable");
        registrar.z = 1;
        registrar.U().add(trigger);
    }

    public void emitValue(Object o) {
        MutableStateFlow mutableState = (MutableStateFlow) primary;
        // Each emission stores a new pair whose counter is one above the last, so two emissions of
        // the same o still differ in their counter; from the initial Integer.MIN_VALUE state the
        // first becomes MIN_VALUE + 1.
        mutableState.setValue(new bb.i_2(((Number) ((bb.i_2) mutableState.getValue()).p).intValue() + 1, o));
    }

    public void setBounds(int n, int n2, int n3, int n4) {
        r.a_2 a_2 = (r.a_2) secondary;
        // The given insets are kept as they are, while the bounds passed on are offset by each
        // edge of r: n = 4 with r.left = 10 gives 14.
        a_2.s.set(n, n2, n3, n4);
        Rect rect = a_2.r;
        r.a_2.a(a_2, n + rect.left, n2 + rect.top, n3 + rect.right, n4 + rect.bottom);
    }

    public void setSession(j2_2 session) {
        primary = session;
        // A null session is stored but not forwarded.
        if (session != null) {
            ((fc.f1_2) secondary).n(session);
        }
    }

    public void saveUriSources() {
        f1_2 service = (f1_2) ((h2_2) secondary).q;
        u0_2 store = service.t;
        f1_2.j(store);
        SparseArray sources = store.C();
        zzoh trigger = (zzoh) primary;
        // The trigger's r is the key and its q the value; an existing key is overwritten.
        sources.put(trigger.r, trigger.q);
        u0_2 store2 = service.t;
        f1_2.j(store2);
        // Both arrays are filled in the same index order, so uriSources[i] pairs with
        // uriTimestamps[i]; each value must be a Long or the unboxing cast fails.
        int[] array = new int[sources.size()];
        long[] array2 = new long[sources.size()];
        for (int i = 0; i < sources.size(); ++i) {
            array[i] = sources.keyAt(i);
            array2[i] = (Long) sources.valueAt(i);
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray("uriSources", array);
        bundle.putLongArray("uriTimestamps", array2);
        store2.D.D(bundle);
    }

    /**
     * Requires primary to be the MediaController of the kind-22 constructor.
     */
    @Override
    public void b() {
        ((MediaController) primary).emitValue(kotlin.Unit.INSTANCE);
    }

    @Override
    public String d(sd.c_2 c_2) {
        // The argument is ignored; the lyrics field is always looked up.
        return e(sd.c_2.LYRICS);
    }

    @Override
    public String e(sd.c_2 c_2) {
        sd.c_2 coverArt = sd.c_2.COVER_ART;
        // Every field except cover art goes to primary; cover art is logged as unsupported and
        // yields null.
        if (!c_2.equals(coverArt)) {
            return ((fe.c_2) primary).e(c_2);
        }
        app.log.Logger.unsupported("Cover Art cannot be retrieved using this method");
        return null;
    }

    @Override
    public Object get() {
        // Each call builds a new object from the current values of the two slots.
        switch (kind) {
            case 4: {
                Context context = (Context) ((r0.d_2) primary).p;
                android.support.v4.media.session.t_2 t_2 =
                        (android.support.v4.media.session.t_2) ((p7.k_2) secondary).get();
                return new r4.d_2(context, t_2);
            }
            // Any kind other than 4 takes this branch and reads primary and secondary as
            // providers.
            default: {
                t5.u_2 u_2 = new t5.u_2(22);
                t5.t_2 t_2 = new t5.t_2(22);
                Object o = ((ab.a_2) primary).get();
                ab.a_2 provider = (ab.a_2) secondary;
                x4.h_2 h_2 = (x4.h_2) o;
                x4.a_2 f = x4.a_2.f;
                return new x4.f_2(u_2, t_2, f, h_2, provider);
            }
        }
    }

    @Override
    public List getAll() {
        return ((fe.c_2) primary).getAll();
    }

    @Override
    public StackTraceElement[] h(StackTraceElement[] array) {
        // Traces of up to 1024 elements are returned unchanged.
        if (array.length <= 1024) {
            return array;
        }
        y7.a_2[] strategies = (y7.a_2[]) primary;
        StackTraceElement[] array2 = array;
        // The bound of 1 means only the first strategy in primary is tried.
        for (int n = 0; n < 1; n++) {
            y7.a_2 strategy = strategies[n];
            if (array2.length <= 1024) {
                break;
            }
            array2 = strategy.h(array);
        }
        // When the strategy leaves more than 1024 elements, the fallback in secondary, set by the
        // y7.a_2[] constructor, trims further.
        if (array2.length > 1024) {
            return ((t5.t_2) secondary).h(array2);
        }
        return array2;
    }

    @Override
    public boolean k(Object o, File file, m3.h_2 h_2) {
        o3.w_2 w_2 = (o3.w_2) o;
        // The drawable's bitmap is wrapped with the p3.a_2 held in primary before secondary
        // encodes it to file.
        return ((v3.b_2) secondary).k(new v3.d_2(((BitmapDrawable) w_2.get()).getBitmap(), (p3.a_2) primary), file,
                h_2);
    }

    @Override
    public void l(Bitmap bitmap, p3.a_2 a_2) {
        try {
            IOException q = ((i4.e_2) secondary).q;
            // Only a stored IOException acts: the bitmap, if any, is first passed to a_2.g and the
            // exception is then rethrown.
            if (q != null) {
                if (bitmap != null) {
                    a_2.g(bitmap);
                }
                throw q;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void m() {
        ((k0_2) secondary).c.emitValue(Boolean.TRUE);
    }

    @Override
    public void n() {
        v3.y_2 y_2 = (v3.y_2) primary;
        synchronized (y_2) {
            // Done under the object's own lock so r changes together with any reader synchronized
            // on it.
            y_2.r = y_2.p.length;
        }
    }

    @Override
    public int o(m3.h_2 h_2) {
        // The answer is 2 for every h_2.
        return 2;
    }

    @Override
    public n_2 q(Object o) throws InterruptedException, ExecutionException, JSONException {
        try {
            s_2 controller = (s_2) secondary;
            // Blocks until the settings JSON is read on the executor in primary; failures leave
            // through sneakyThrow.
            JSONObject jsonObject = (JSONObject) ((q7.c_2) primary).c.p.submit(new p7.p_2(1, this)).get();
            // A null JSON skips parsing, caching and publishing, yet a completed result is still
            // returned.
            if (jsonObject != null) {
                x7.a_2 settings = ((p7.k_2) controller.c).u(jsonObject);
                p7.k_2 cacheFile = (p7.k_2) controller.e;
                long expiresAt = settings.c;
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null);
                }
                FileWriter fileWriter = null;
                try {
                    // expires_at is added before writing, so the cached file carries the parsed
                    // expiry time.
                    jsonObject.put("expires_at", expiresAt);
                    fileWriter = new FileWriter((File) cacheFile.q);
                    fileWriter.write(jsonObject.toString());
                    fileWriter.flush();
                } catch (Exception ex) {
                    // A failed write is only logged; the close in finally runs either way and the
                    // settings are still published.
                    Log.e("FirebaseCrashlytics", "Failed to cache settings", ex);
                } finally {
                    p7.g_2.b(fileWriter, "Failed to close settings writer.");
                }
                s_2.d(jsonObject, "Loaded settings: ");
                String instanceId = ((x7.c_2) controller.b).f;
                // Stores the instance identifier from controller.b in the preferences file the
                // code names.
                SharedPreferences.Editor edit = ((Context) controller.a)
                        .getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
                edit.putString("existing_instance_identifier", instanceId);
                edit.apply();
                ((AtomicReference) controller.h).set(settings);
                ((w5.h_2) ((AtomicReference) controller.i).get()).b(settings);
            }
            // The returned result holds null whether or not settings were loaded.
            return com.bumptech.glide.f_2.m(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CctBackendFactory findBackendFactory(String s) {
        // The name-to-class map is built on first use and cached in secondary; an empty map is
        // cached too, so failed metadata lookups are not retried.
        if ((Map) secondary == null) {
            Context context = (Context) primary;
            BaseBundle metaData;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    metaData = null;
                } else {
                    // Flag 128 is PackageManager.GET_META_DATA, needed for serviceInfo.metaData to
                    // be filled.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(
                            new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        metaData = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        metaData = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException ex) {
                Log.w("BackendRegistry", "Application info not found.");
                metaData = null;
            }
            Map map;
            if (metaData == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                map = Collections.EMPTY_MAP;
            } else {
                HashMap hashMap = new HashMap<>();
                for (String s2 : metaData.keySet()) {
                    Object value = metaData.get(s2);
                    // Only String values under keys starting with "backend:" count; the
                    // 8-character prefix is stripped to leave the class name.
                    if (value instanceof String && s2.startsWith("backend:")) {
                        for (String s3 : ((String) value).split(",", -1)) {
                            String trim = s3.trim();
                            if (!trim.isEmpty()) {
                                // A value "x, y" under key "backend:a.B" maps both "x" and "y" to
                                // "a.B"; empty pieces from doubled or trailing commas are skipped.
                                hashMap.put(trim, s2.substring(8));
                            }
                        }
                    }
                }
                map = hashMap;
            }
            // Later metadata keys naming the same backend overwrite earlier ones in the map.
            secondary = map;
        }
        String className = (String) ((Map) secondary).get(s);
        if (className == null) {
            return null;
        }
        // The class needs a public no-argument constructor; each listed failure is logged and
        // yields null.
        try {
            return Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor()
                    .newInstance();
        } catch (ClassNotFoundException ex) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", ex);
        } catch (IllegalAccessException ex) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", ex);
        } catch (InstantiationException ex) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", ex);
        } catch (NoSuchMethodException ex) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), ex);
        } catch (InvocationTargetException ex) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), ex);
        }
        return null;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 11: {
                v.f_2 variable = (v.f_2) primary;
                String s = "[ ";
                if (variable != null) {
                    // Prints the nine entries w[0] to w[8]; a null primary gives just the
                    // brackets.
                    for (int i = 0; i < 9; ++i) {
                        s = v.e_2.c(s).append(((v.f_2) primary).w[i]).append(" ").toString();
                    }
                }
                // The primary object itself is appended after the closing bracket.
                return v.e_2.d(s, "] ").append((v.f_2) primary).toString();
            }
            case 15: {
                // Images follow the header only when secondary, an ArrayList, has entries.
                StringBuilder sb = new StringBuilder("FLAC " + (fe.c_2) primary);
                ArrayList list = (ArrayList) secondary;
                if (list.size() > 0) {
                    sb.append("\n\tImages\n");
                    int size = list.size();
                    int i = 0;
                    while (i < size) {
                        Object image = list.get(i);
                        i++;
                        sb.append((gd.b_2) image);
                    }
                }
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    public String computeDigest(m3.e_2 e_2) {
        String s;
        // The cache in primary is locked for each lookup and store, but not while the digest is
        // computed.
        synchronized ((i4.j) primary) {
            s = (String) ((i4.j) primary).a(e_2);
        }
        // On a miss, a container is borrowed from the pool in secondary and always returned in
        // finally.
        if (s == null) {
            i_2 container = (i_2) ((android.support.v4.media.session.t_2) secondary).f();
            try {
                e_2.a(container.p);
                byte[] digest = container.p.digest();
                char[] b = i4.n_2.b;
                // The hex buffer is a shared static array, so filling and copying it are done
                // under its lock.
                synchronized (b) {
                    for (int i = 0; i < digest.length; ++i) {
                        byte b2 = digest[i];
                        int n = i * 2;
                        char[] hexDigits = i4.n_2.a;
                        // Masking with 0xFF keeps the index positive: byte -1 becomes 255, giving
                        // nibbles 15 and 15.
                        b[n] = hexDigits[(b2 & 0xFF) >>> 4];
                        b[n + 1] = hexDigits[b2 & 0xF];
                    }
                    s = new String(b);
                }
            } finally {
                ((android.support.v4.media.session.t_2) secondary).e(container);
            }
        }
        // The digest is stored even when another thread stored one for the same key meanwhile.
        synchronized ((i4.j) primary) {
            ((i4.j) primary).d(e_2, s);
            return s;
        }
    }

    /**
     * The first argument goes to primary and the third to secondary.
     */
    public MediaControllerLibraryCode(Object secondary, int kind, Object o) {
        this.kind = kind;
        this.primary = secondary;
        this.secondary = o;
    }

    /**
     * Here the order is reversed: the second argument goes to primary and the first to secondary.
     */
    public MediaControllerLibraryCode(Object secondary, Object o, int kind, boolean b) {
        this.kind = kind;
        this.primary = o;
        this.secondary = secondary;
    }

    /**
     * primary becomes "song" followed by the given strings: {"a", "b"} gives {"song", "a", "b"}.
     */
    public MediaControllerLibraryCode(u9.k_2 secondary, String[] array) {
        this.kind = 10;
        this.secondary = secondary;
        ArrayList<String> list = new ArrayList<>(2);
        list.add("song");
        if (array.length > 0) {
            list.ensureCapacity(list.size() + array.length);
            Collections.addAll(list, array);
        }
        String[] array2 = list.toArray(new String[list.size()]);
        this.kind = 10;
        this.primary = array2;
    }

    /**
     * primary is left null.
     */
    public MediaControllerLibraryCode(int kind, Object secondary) {
        this.kind = kind;
        this.secondary = secondary;
    }

    /**
     * Kind 19 serves h(): primary holds the trimming strategies and secondary the fallback.
     */
    public MediaControllerLibraryCode(y7.a_2[] primary) {
        this.kind = 19;
        this.primary = primary;
        this.secondary = new t5.t_2(20);
    }

    /**
     * Kind 22 serves b(), which uses the MediaController, and m(), which uses k0_2's c.
     */
    public MediaControllerLibraryCode(k0_2 secondary, MediaController mediaController) {
        this.kind = 22;
        this.secondary = secondary;
        this.primary = mediaController;
    }

    /**
     * MediaController(int)'s kinds that only the library roles above use (15, 20, 21, 24 and the
     * default: the emit counter, the event flow, the scratch Rects, the digest cache), moved out as
     * they stood. No app code builds them; the app builds kind 5, the queue editor.
     */
    public MediaControllerLibraryCode(int i1, boolean constructorKinds) {
        kind = i1;
        switch (i1) {
            case 15:
                return;
            case 20: {
                // The state starts at counter Integer.MIN_VALUE with no value and is shared with
                // the SongEditFlowFactory in secondary.
                r1_2 c3 = fc.o_2.c(new bb.i_2(Integer.MIN_VALUE, null));
                primary = c3;
                secondary = new SongEditFlowFactory(c3, 2);
                return;
            }
            case 21:
                // Only secondary is set; primary stays null.
                secondary = fc.o_2.b(1, 0, 2);
                return;
            case 24:
                // Two separate Rects, so writes to one never show in the other.
                primary = new Rect();
                secondary = new Rect();
                return;
            default:
                // This cache in primary is what computeDigest locks on and reads.
                primary = new i4.j(1000L);
                secondary = j4.d_2.nextInt(10, new h_2(0));
                return;
        }
    }
}
