package app.library;

import android.os.Bundle;

import app.artwork.CoreUtils;
import app.db.model.SongState;
import app.library2.AlbumSongsLoadCoroutine;
import app.library2.DraftResult;
import app.library2.LabelProvider;
import app.parcel.ParcelReader;
import app.prefs.KeysHelper;
import app.converters.AppSheetHelper;
import e7.TextSearch;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One callable whose four slots mean different things per kind. Each case casts the slots to its
 * own types, so the constructor call must match the kind or a ClassCastException follows.
 */
public final class DbActionLambda implements pb.l_2 {
    public final int kind;
    public final Serializable first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DbActionLambda(Serializable serializable, Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = serializable;
        this.second = obj;
        this.third = obj2;
        this.fourth = obj3;
    }

    /**
     * The object goes to second and the first string to first, the reverse of the argument order.
     */
    public DbActionLambda(Object obj, String str, String str2, Object obj2, int i) {
        this.kind = i;
        this.second = obj;
        this.first = str;
        this.third = str2;
        this.fourth = obj2;
    }

    @Override
    public final Object h(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    q2.a_2 connection = (q2.a_2) obj;
                    // The SQL in first must have exactly one placeholder for the state name
                    // followed by one per id. With three ids it binds 1 to the name and 2, 3, 4 to
                    // the ids.
                    q2.c_2 statement = connection.C((String) this.first);
                    try {
                        AppSheetHelper converters = ((LibraryRepository) this.second).converters;
                        SongState songState = (SongState) this.third;
                        statement.s(1, songState.name());
                        int index = 2;
                        for (Object id : (List) this.fourth) {
                            statement.d(index, ((Number) id).longValue());
                            index++;
                        }
                        // The statement is closed in the finally block even when the step throws,
                        // so each statement is used for exactly one run.
                        statement.y();
                    } finally {
                        statement.close();
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 1: {
                    KeysHelper keysHelper = (KeysHelper) this.second;
                    String value = (String) this.first;
                    String keyName = (String) this.third;
                    d1.d_2 setKey = (d1.d_2) this.fourth;
                    d1.a_2 mutablePreferences = (d1.a_2) obj;
                    Long zero = 0L;
                    // When value equals the last stored entry it is only moved into setKey, and
                    // only if it is filed under a different key name. The count is left unchanged.
                    if (((String) CoreUtils.getOrDefault(mutablePreferences, KeysHelper.lastEntryKey, "")).equals(value)) {
                        d1.d_2 currentKey = keysHelper.findKey(mutablePreferences, value);
                        if (currentKey != null && !currentKey.a.equals(keyName)) {
                            synchronized (keysHelper) {
                                keysHelper.removeEntry(mutablePreferences, value);
                                // The stored set is copied before the add and then written back
                                // whole, so the set read from the preferences is never changed in
                                // place.
                                HashSet entries = new HashSet<>((Collection) CoreUtils.getOrDefault(mutablePreferences, setKey, new HashSet<>()));
                                entries.add(value);
                                mutablePreferences.f(setKey, entries);
                            }
                        }
                    } else {
                        d1.d_2 countKey = KeysHelper.entryCountKey;
                        long count = (Long) CoreUtils.getOrDefault(mutablePreferences, countKey, zero);
                        // At the limit, drop the smallest stored value before adding the new one.
                        if (count + 1L == 30L) {
                            synchronized (keysHelper) {
                                // The count is read again inside the lock, and that value, not the
                                // one read outside, sets the new total.
                                long storedCount = (Long) CoreUtils.getOrDefault(mutablePreferences, countKey, zero);
                                String smallestKeyName = "";
                                Set smallestSet = new HashSet<>();
                                String smallest = null;
                                // This scans every set-valued preference and keeps the smallest
                                // string by compareTo across all of them. When values tie, the
                                // first one found wins.
                                for (Map.Entry entry : (Set<Map.Entry>) mutablePreferences.a().entrySet()) {
                                    if (entry.getValue() instanceof Set) {
                                        Set values = (Set) entry.getValue();
                                        for (String candidate : (Set<String>) values) {
                                            if (smallest != null && smallest.compareTo(candidate) <= 0) {
                                                continue;
                                            }
                                            smallestKeyName = ((d1.d_2) entry.getKey()).a;
                                            smallest = candidate;
                                            smallestSet = values;
                                        }
                                    }
                                }
                                HashSet remaining = new HashSet<>(smallestSet);
                                remaining.remove(smallest);
                                mutablePreferences.f(new d1.d_2(smallestKeyName), remaining);
                                count = storedCount - 1L;
                                mutablePreferences.e(KeysHelper.entryCountKey, count);
                            }
                        }
                        HashSet entries = new HashSet<>((Collection) CoreUtils.getOrDefault(mutablePreferences, setKey, new HashSet<>()));
                        entries.add(value);
                        mutablePreferences.f(setKey, entries);
                        // The count grows by one even if value was already in the set.
                        mutablePreferences.e(KeysHelper.entryCountKey, count + 1L);
                        mutablePreferences.e(KeysHelper.lastEntryKey, value);
                    }
                    return null;
                }
                case 2: {
                    k1.y_2 albumFragmentHost = (k1.y_2) this.second;
                    String title = (String) this.first;
                    String text = (String) this.third;
                    LabelProvider labelProvider = (LabelProvider) this.fourth;
                    long itemId = (Long) obj;
                    // Nothing opens unless the id is positive and the host's x() check passes.
                    if (itemId > 0L && albumFragmentHost.x()) {
                        String normalized = TextSearch.normalize(text);
                        if (normalized != null) {
                            List list = cb.l_2.n(normalized);
                            ParcelReader.open(itemId, labelProvider, "album", ParcelReader.buildArgs(title, list), albumFragmentHost);
                        } else {
                            // Without normalized text, the songs are loaded by a coroutine in the
                            // view lifecycle owner's scope. While the owner still holds the
                            // sentinel value, nothing is loaded.
                            Object data = albumFragmentHost.h0.e;
                            androidx.lifecycle.w_2 owner = (androidx.lifecycle.w_2) (data == androidx.lifecycle.d0_2.j
                                    ? null : data);
                            if (owner != null) {
                                cc.z_2.s(androidx.lifecycle.t0_2.e(owner), null, null, new AlbumSongsLoadCoroutine(albumFragmentHost, itemId, title, labelProvider, null), 3);
                            }
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 3: {
                    // Unlike kind 2, this opens with no id or host check, and it passes the
                    // normalized text to cb.l_2.n even when it is null.
                    ParcelReader.open((Long) obj, (DraftResult) this.fourth, "song", ParcelReader.buildArgs((String) this.first, cb.l_2.n(TextSearch.normalize((String) this.third))), (k1.y_2) this.second);
                    return kotlin.Unit.INSTANCE;
                }
                default: {
                    ((qb.q_2) this.first).p = true;
                    ((y1.f_2) this.second).a((v1.r_2) this.third, (Bundle) this.fourth, (v1.g_2) obj, cb.t_2.p);
                    return kotlin.Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
