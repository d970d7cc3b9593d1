/*
 * Runs one step, chosen by kind, on the object h receives, with four fields fixed at construction.
 * Kind 1 treats that object as a keyed store. When its lastEntryKey entry already equals the
 * value, the value only moves to setKey, and only if its current key's name differs from keyName.
 * Otherwise the value joins the set under setKey, the count rises and the value becomes the last
 * entry. Every other kind sets a flag on first and hands the rest to second.
 */
package app.library;

import android.os.Bundle;

import app.artwork.CoreUtils;
import app.prefs.KeysHelper;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The library steps R8 merged into {@link DbActionLambda} (kept out of the build): Firebase's
 * heartbeat store (1: dated user-agent sets, at most 30) and navigation's navigate-with-options
 * step. No app code builds these kinds; DbActionLambda throws for them.
 */
public final class DbActionLambdaLibraryCode {
    /**
     * The fields are cast per kind in h: kind 1 reads first as the value, second as the
     * KeysHelper, third as the key name and fourth as the target set key.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DbActionLambdaLibraryCode(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public final Object h(Object obj) {
            switch (this.kind) {
                case 1: {
                    KeysHelper keysHelper = (KeysHelper) this.second;
                    String value = (String) this.first;
                    String keyName = (String) this.third;
                    d1.d_2 setKey = (d1.d_2) this.fourth;
                    d1.a_2 mutablePreferences = (d1.a_2) obj;
                    Long zero = 0L;
                    if (((String) CoreUtils.getOrDefault(mutablePreferences, KeysHelper.lastEntryKey, "")).equals(value)) {
                        // A value with no current key, or one already under keyName, leaves the
                        // store unchanged.
                        d1.d_2 currentKey = keysHelper.findKey(mutablePreferences, value);
                        if (currentKey != null && !currentKey.a.equals(keyName)) {
                            synchronized (keysHelper) {
                                keysHelper.removeEntry(mutablePreferences, value);
                                // The set read from the store is copied before the add, so it is
                                // not changed in place; a missing set starts empty.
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
                            // Example: a stored count of 29 gives 29 + 1 == 30, so one value is
                            // dropped, count becomes 28 and the final write stores 28 + 1 = 29;
                            // any other count skips the drop.
                            synchronized (keysHelper) {
                                long storedCount = (Long) CoreUtils.getOrDefault(mutablePreferences, countKey, zero);
                                String smallestKeyName = "";
                                Set smallestSet = new HashSet<>();
                                String smallest = null;
                                // Keeps the smallest string by compareTo across every set-valued
                                // entry, with its set and key name; ties keep the first one found.
                                // Example: sets {"b","d"} and {"a"} yield "a" and the second set's
                                // key.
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
                                // A copy without the smallest value replaces that key's set; other
                                // sets stay as they were.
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
                        // The last entry is written after the set and count, so a later call with
                        // the same value takes the first branch.
                        mutablePreferences.e(KeysHelper.entryCountKey, count + 1L);
                        mutablePreferences.e(KeysHelper.lastEntryKey, value);
                    }
                    return null;
                }
                // Sets p on first, then passes third, fourth, the argument and cb.t_2.p to
                // second's a; the result is always Unit.
                default: {
                    ((qb.q_2) this.first).p = true;
                    ((y1.f_2) this.second).a((v1.r_2) this.third, (Bundle) this.fourth, (v1.g_2) obj, cb.t_2.p);
                    return kotlin.Unit.INSTANCE;
                }
            }
    }
}
