/*
 * Runs one of three two-argument bodies over the task object given at construction, picked by
 * destination. Kind 3 folds one context element into a running count while checking that an
 * emission comes from the SafeCollector's collecting coroutine, and throws when it does not. Kind
 * 6 scans text from a start index for the earliest of a list of strings. Any other kind scans for
 * any of a char array's characters. Both search kinds return a Pair of the found index and the
 * match length, or null when nothing is found.
 */
package app.artist;

import android.app.Application;
import android.content.Context;

import bb.Pair;
import kotlin.Unit;

import app.collection.ArtistCollectionItem;
import app.collection.LazyViewModelBase;
import app.collection.MusicCollectionSongListFragment;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;

import com.google.android.gms.internal.measurement.a4_2;
import com.pelnotra.arcmusic.ui.artist.ArtistDetailFragment;

import app.db.model.SongEntity;

import app.audio.GenerationToken;
import app.audio.TemporaryAudioSession;

import app.flow2.SafeCollector;

import kotlinx.coroutines.internal.ScopeCoroutine;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.player.MediaSessionManager;
import app.player.PlayerEngine;
import app.player.PlayerType;
import app.player.SuspendTask;

import app.musicqueue.PlayQueueBottomSheet;

import pb.Function2;

import kotlin.reflect.KProperty;

import zb.StringsKt;

/**
 * Library code that R8 merged into ArtistDetailFunctions, kept here as it was: kind 3 (kotlinx
 * coroutines' SafeCollector context check) and kinds 6 and the default (kotlin.text's delimiter search
 * lambdas of split/rangesDelimitedBy). No app caller builds those kinds (they throw there), and the
 * code reads the libraries' internals, so this file stays out of the build (README).
 */
final class ArtistDetailFunctionsLibraryCode {
    /**
     * Selects the body in invoke; every value other than 3 and 6 falls to the char search, so task
     * must have the type that kind casts it to, or invoke throws ClassCastException.
     */
    final int destination;
    final Object task;

    ArtistDetailFunctionsLibraryCode(int destination, Object obj) {
        this.destination = destination;
        this.task = obj;
    }

    /**
     * p0 is the running count for kind 3 and the text for the search kinds; p1 is the context
     * element for kind 3 and the start index for the search kinds.
     */
    Object invoke(Object p0, Object p1) {
        Object result = null;
        switch (this.destination) {
            case 3:
                {
                    // Counts context elements and rejects emissions from a coroutine other than the collecting one.
                    SafeCollector collector = (SafeCollector) this.task;
                    int count = (Integer) p0;
                    fb.e_2 element = (fb.e_2) p1;
                    fb.f_2 key = element.getKey();
                    fb.e_2 collectElement = collector.collectContext.get(key);
                    // Only for the cc.t_2.q key are both elements treated as Jobs, and the
                    // emitting job is walked up through ScopeCoroutine parents.
                    if (key == cc.t_2.q) {
                        Job collectJob = (Job) collectElement;
                        Job emissionJob = (Job) element;
                        // The walk stops at the collecting job or at the first job that is not a
                        // ScopeCoroutine; a ScopeCoroutine without a parent handle ends the walk
                        // with result still null.
                        while (emissionJob != null) {
                            if (emissionJob == collectJob || !(emissionJob instanceof ScopeCoroutine)) {
                                result = emissionJob;
                                break;
                            }
                            ScopeCoroutine scopeCoroutine = (ScopeCoroutine) emissionJob;
                            ChildHandle parentHandle = (ChildHandle) cc.h1_2.q.get(scopeCoroutine);
                            if (parentHandle != null) {
                                emissionJob = parentHandle.getParent();
                                continue;
                            }
                            emissionJob = null;
                        }
                        // Any end other than the collecting job throws, including null when the
                        // chain runs out; a null element against a null collect job skips the walk
                        // and passes.
                        if (result != collectJob) {
                            throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + result + ", expected child of " + collectJob
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                    .toString());
                        }
                        // A null collect job passes the check but adds nothing to the count.
                        if (collectJob != null) {
                            count++;
                        }
                    } else if (element != collectElement) {
                        // Any other mismatched element sets the count to Integer.MIN_VALUE, and
                        // later increments keep it negative.
                        count = Integer.MIN_VALUE;
                    } else {
                        count++;
                    }
                    return count;
                }
            case 6:
                {
                    // Finds the first of the given strings at or after the start index: (index, length).
                    List strings = (List) this.task;
                    CharSequence text = (CharSequence) p0;
                    int startIndex = (Integer) p1;
                    Pair match;
                    search: {
                        // A one-string list takes a plain case-sensitive indexOf, and its index is
                        // the only position reported.
                        if (strings.size() == 1) {
                            String string = (String) CollectionsKt.single(strings);
                            int index = StringsKt.indexOf$default(text, string, startIndex, false, 4);
                            if (index >= 0) {
                                Integer foundIndex = index;
                                match = new Pair(foundIndex, string);
                            } else {
                                match = null;
                            }
                        } else {
                            // A negative start is clamped, so -3 is scanned from 0.
                            startIndex = startIndex < 0 ? 0 : startIndex;
                            int lastIndex = new wb.c_2(startIndex, text.length(), 1).q;
                            // A String is compared with regionMatches directly and any other
                            // CharSequence through regionMatchesImpl, both case-sensitive. At each
                            // index the first list entry that matches wins, so list order breaks
                            // ties: ["ab", "abc"] on "abcd" from 0 gives (0, "ab").
                            if (text instanceof String) {
                                if (startIndex <= lastIndex) {
                                    while (true) {
                                        Iterator iterator = strings.iterator();
                                        Object found;
                                        String candidate;
                                        do {
                                            if (!iterator.hasNext()) {
                                                found = null;
                                                break;
                                            }
                                            found = iterator.next();
                                            candidate = (String) found;
                                        } while (!candidate.regionMatches(0, (String) text, startIndex, candidate.length()));
                                        String matched = (String) found;
                                        if (matched != null) {
                                            Integer foundIndex = startIndex;
                                            match = new Pair(foundIndex, matched);
                                            break search;
                                        }
                                        // The scan ends after trying lastIndex, so that index is
                                        // tested once and the loop never runs past it.
                                        if (startIndex == lastIndex) {
                                            break;
                                        }
                                        startIndex++;
                                    }
                                    match = null;
                                } else {
                                    match = null;
                                }
                            } else if (startIndex <= lastIndex) {
                                while (true) {
                                    Iterator iterator = strings.iterator();
                                    Object found;
                                    String candidate;
                                    do {
                                        if (!iterator.hasNext()) {
                                            found = null;
                                            break;
                                        }
                                        found = iterator.next();
                                        candidate = (String) found;
                                    } while (!StringsKt.regionMatchesImpl(candidate, 0, text, startIndex, candidate.length(), false));
                                    String matched = (String) found;
                                    if (matched != null) {
                                        Integer foundIndex = startIndex;
                                        match = new Pair(foundIndex, matched);
                                        break search;
                                    }
                                    if (startIndex == lastIndex) {
                                        break;
                                    }
                                    startIndex++;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        }
                    }
                    // With no match, result stays null, which is the value returned.
                    if (match != null) {
                        Object foundIndex = match.first;
                        // The matched string becomes its length, so the ["ab", "abc"] example
                        // returns (0, 2).
                        Integer length = ((String) match.second).length();
                        result = new Pair(foundIndex, length);
                    }
                    return result;
                }
            default:
                {
                    char[] chars = (char[]) this.task;
                    CharSequence text = (CharSequence) p0;
                    int startIndex = (Integer) p1;
                    // Finds the first position at or after the start index holding any of the
                    // chars, case-sensitive; the length is always 1. For chars ',' and ';' in
                    // "a;b" from 0 the result is (1, 1).
                    int index = StringsKt.indexOfAny(text, chars, startIndex, false);
                    if (index >= 0) {
                        Integer foundIndex = index;
                        Integer length = 1;
                        result = new Pair(foundIndex, length);
                    }
                    return result;
                }
        }
    }
}
