/*
 * Holds a kind number and two untyped operands, and invoke() switches on the kind to cast the
 * operands back and run one piece of work. The constructors fix the kind and fill first and
 * second, so the operand types must match the kind, or the casts in invoke throw
 * ClassCastException. Kinds 18 and 19 change a NavigatorState and return Unit. Kind 17 returns a
 * map of names to element indices, kind 1 returns what ParcelReader.datastoreFile gives, and kind
 * 20 returns the job that BuildersKt.launch starts.
 */
package app.playback;

import lambdas.SessionListener;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import app.collection.CollectionTaskDispatcher;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.BuildersKt;
import descriptors.EnumKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import app.db.model.SongEntity;
import app.audio.AssetDataSource;
import app.audio.DeferredAction;
import app.audio.TemporaryAudioSession;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.library2.AlbumCoverDialog;
import app.library2.PlaylistCoverDialog;
import app.library2.SongCoverCropFragment;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import androidx.fragment.app.Fragment;
import fragment.RequestParams;
import androidx.navigation.fragment.FragmentNavigator;
import json.Json;
import json.JsonNames;
import jsonsupport.JsonNamesSupport;
import app.parcel.ParcelReader;
import app.player.IjkPlayerBackend;
import app.player.IsCurrentItemCheck;
import app.player.MediaPlayerBackend;
import app.player.SupersededActionException;
import app.main.ArtworkController;
import artwork.ArtworkSlot;
import app.main.MotionHelper;
import functions.Supplier;
import functions.UnaryFunction;
import diagnostics.Logger;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavigatorState;
import tv.danmaku.ijk.media.player.AbstractMediaPlayer;
import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import playback.PlaybackListener;
import prefs.PreferencesDelegate;
import app.lang.NullSafeEquals;
import util.WebPageArgs;
import repository.LibraryRepository2;
import app.rating.RateBottomSheet;
import app.songmenu.RingtoneType;
import app.songmenu.SongActions;
import serialization.DuplicateNameException;
import settings.PreferenceListener;
import app.sync.SyncRequest;
import app.sync.SyncTrigger;
import tasks.LaunchBlock;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The library kinds R8 merged into PlaybackTask: a preferences DataStore's file (1), the
 * alternative JSON names of a serial descriptor (17), a navigator state's pop and its fragment
 * transitions (18, 19) and a view-model launch (20). No app code builds them; PlaybackTask keeps the
 * app's kinds. Kept out of the build (README).
 */
public final class PlaybackTaskLibraryCode {
    /**
     * Selects the branch of invoke; any value other than 1, 17, 18, 19 or 20 makes invoke throw
     * IllegalArgumentException.
     */
    public final int kind;
    /**
     * The meaning depends on kind: the Context, SerialDescriptor, NavigatorState or view model
     * comes first, and the delegate, Json config, popped entry, fragment or block comes second.
     */
    public final Object first;
    public final Object second;

    /**
     * The block stays untyped here and is cast back to UnaryFunction only when invoke launches it.
     */
    public PlaybackTaskLibraryCode(RequestParams viewModel, UnaryFunction block) {
        this.kind = 20;
        this.first = viewModel;
        this.second = block;
    }

    public PlaybackTaskLibraryCode(NavBackStackEntry entry, NavigatorState navigatorState, FragmentNavigator navigator, Fragment fragment) {
        this.kind = 19;
        this.first = navigatorState;
        this.second = fragment;
    }

    /**
     * The entry stored second is the one invoke removes from the back stack, together with
     * everything above it.
     */
    public PlaybackTaskLibraryCode(NavigatorState navigatorState, NavBackStackEntry entry, boolean saveState) {
        this.kind = 18;
        this.first = navigatorState;
        this.second = entry;
    }

    public final Object invoke() {
        switch (this.kind) {
                case 1:
                    // The file name is the delegate's name plus ".preferences_pb", so a delegate
                    // named "settings" resolves to "settings.preferences_pb" under the context.
                    return ParcelReader.datastoreFile((Context) first, ((PreferencesDelegate) second).name.concat(".preferences_pb"));
                case 17: {
                    SerialDescriptor descriptor = (SerialDescriptor) first;
                    Json jsonConfig = (Json) second;
                    Map map = new LinkedHashMap();
                    JsonNamesSupport.resolveNamingStrategy(descriptor, jsonConfig);
                    int elementsCount = descriptor.getElementsCount();
                    // Map every alternative JSON name to the index of its element
                    for (int index = 0; index < elementsCount; index++) {
                        Iterable annotations = descriptor.getElementAnnotations(index);
                        ArrayList jsonNamesList = new ArrayList();
                        for (Object annotation : annotations) {
                            if (annotation instanceof JsonNames) {
                                jsonNamesList.add(annotation);
                            }
                        }
                        // singleOrNull gives null both when an element has no JsonNames annotation
                        // and when it has more than one, so such an element adds no alternative
                        // names.
                        JsonNames jsonNames = (JsonNames) CollectionsKt.singleOrNull(jsonNamesList);
                        if (jsonNames != null) {
                            String[] names = jsonNames.names();
                            if (names != null) {
                                for (String name : names) {
                                    // This word is used only in the error message: "enum value"
                                    // for an enum descriptor, "property" for anything else.
                                    String entity = NullSafeEquals.areEqual(descriptor.getKind(), EnumKind.INSTANCE) ? "enum value" : "property";
                                    // A name that is already mapped throws, whether it came from
                                    // an earlier element or is repeated within the same
                                    // annotation. If element 2 offers "id" after element 0 has
                                    // taken it, the message names element 2 and element 0.
                                    if (map.containsKey(name)) {
                                        throw new DuplicateNameException("The suggested name '" + name + "' for " + entity + " " + descriptor.getElementName(index) + " is already one of the names for " + entity + " " + descriptor.getElementName(((Number) MapsKt.getValue(map, name)).intValue()) + " in " + descriptor);
                                    }
                                    map.put(name, index);
                                }
                            }
                        }
                    }
                    // A descriptor with no alternative names returns the shared empty map instead
                    // of the fresh LinkedHashMap.
                    if (map.isEmpty()) {
                        return MapsKt.emptyMap();
                    }
                    return map;
                }
                case 18: {
                    NavigatorState navigatorState = (NavigatorState) first;
                    NavBackStackEntry backStackEntry = (NavBackStackEntry) second;
                    // Holding the lock across the read, the filtering and the write keeps two pops
                    // from reading the same list and losing one of the removals.
                    synchronized (navigatorState.backStackLock) {
                        MutableStateFlow backStack = navigatorState.backStackFlow;
                        Iterable entries = (Iterable) backStack.getValue();
                        ArrayList keptEntries = new ArrayList();
                        // Keep the entries up to, but not including, the popped one
                        for (Object entry : entries) {
                            // Copying stops at the first entry equal to the popped one. From [A,
                            // B, C], popping B leaves [A]. Popping an entry that is not on the
                            // stack, such as D, keeps all of [A, B, C].
                            if (NullSafeEquals.areEqual(entry, backStackEntry)) {
                                break;
                            }
                            keptEntries.add(entry);
                        }
                        // The kept list becomes the flow's new value, so collectors of the back
                        // stack see the shortened stack.
                        backStack.updateState(null, keptEntries);
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    NavigatorState navigatorState = (NavigatorState) first;
                    Fragment fragment2 = (Fragment) second;
                    // Walks the set of transitions in progress as it stands now and marks each one
                    // complete. The log line is written only when FragmentNavigator logging is on.
                    for (NavBackStackEntry entry : (Iterable<NavBackStackEntry>) navigatorState.transitionsInProgress.source.getValue()) {
                        if (FragmentNavigator.isLoggingEnabled()) {
                            Log.v("FragmentNavigator", "Marking transition complete for entry " + entry + " due to fragment " + fragment2 + " viewmodel being cleared");
                        }
                        navigatorState.markTransitionComplete(entry);
                    }
                    return Unit.INSTANCE;
                }
                case 20: {
                    RequestParams viewModel = (RequestParams) first;
                    // The block runs inside a LaunchBlock in the view model's scope, so clearing
                    // the view model cancels it. The returned job lets the caller cancel or join
                    // it.
                    return BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new LaunchBlock(1, null, (UnaryFunction) second), 3);
                }
            default:
                throw new IllegalArgumentException();
        }
    }
}
