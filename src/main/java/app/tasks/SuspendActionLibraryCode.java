/*
 * Runs one of several bodies on the receiver it was built with, chosen by kind. Cases 4, 5 and 26
 * read playback state and return a Boolean, and the others act on their receiver and return Unit.
 * A kind without its own case falls to the default body, which clears a BooleanStateHolder like
 * case 28. The receiver must have the type its case casts to, or invoke() throws
 * ClassCastException.
 */
package app.tasks;


import android.content.SharedPreferences;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.selection.SongSelectionFragment;
import com.pelnotra.arcmusic.ui.songs.NorveRioFragment;
import app.audio.AudioFocusController;
import compat.AudioFocusCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.library2.EditAlbumTagsFragment;
import app.library2.EditSongTagsFragment;
import app.library2.OnlineCoverSearchFragment;
import app.library2.PlaylistImportFragment;
import app.library2.PlaylistsTabFragment;
import app.library2.SongsTabFragment;
import app.lyrics.LyricsSearchFragment;
import tags.FragmentTag;
import app.coroutines.AppGlobals;
import app.util2.ToastUtils;
import app.playback3.MainQueueState;
import app.playback3.PlaybackController;
import app.playback3.PlaybackConnector;
import app.playback3.PlaybackState;
import app.playback3.PlayerPhase;
import app.playback3.QueuePlayerSnapshot;
import app.playback3.SessionController;
import app.playback2.PlaybackConnection;
import app.main.MainScreenHelper;
import app.main.PlayerSurfaceBinder;
import audio.AudioEffects;
import audio.AudioEffectsHolder;
import app.coroutines3.PlaybackSettings;
import app.datastore.AppUtils;
import datastore.ConnectionManager;
import app.datastore.Database;
import channels.ChannelWriter;
import readers.ChannelReader;
import app.connection.CollectionController;
import app.paging.RoomPagingSource;
import app.db.model.SongArtworkItem;
import paging.BooleanStateHolder;
import paging.PageEntry;
import paging.PagedList;
import paging.PagingDiffer;
import paging.PagingSnapshot;
import fragments.Fragment;
import fragments.FragmentTransaction;
import kotlin.jvm.internal.FunctionReferenceImpl;
import internal.NullSafeEquals;
import kotlin.jvm.functions.Function0;
import core.Pair;
import kotlin.Unit;
import collections.CollectionUtils;
import coroutines.CoroutineScopes;
import scope.CoroutineScope;
import kotlin.reflect.KProperty;
import java.io.Closeable;
import java.util.ArrayList;

/**
 * Library bodies R8 merged into SuspendAction (OnBackPressedDispatcher's callback refresh, RoomDatabase's close,
 * paging's load-state flags) and second copies of steps the Kotlin sources run themselves (the controller's
 * playing and pending-request checks, RoomPagingSource's observer registration, the connection's stopped
 * check), and kind 10 (the online cover search's back press; the fragment handles its back itself). No app
 * code builds these kinds; kept out of the build (README).
 */
public final class SuspendActionLibraryCode extends FunctionReferenceImpl implements Function0 {
    /**
     * Set once in the constructor. It alone decides which body runs and what type the receiver is
     * cast to.
     */
    public final int kind;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl, which keeps obj as the
     * receiver every case casts; the last becomes kind.
     */
    public SuspendActionLibraryCode(final int i, final Object obj, final Class javaClass, final String str, final String str2, final int i2, final int i3, final int i4) {
        super(i, obj, javaClass, str, str2, i2);
        this.kind = i4;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        switch (kind) {
                // True only when the main queue is ACTIVE and has a player snapshot with
                // playWhenReady set; a null player or any other phase gives false.
                case 4: {
                    final SessionController stateHolder = ((PlaybackController)this.receiver).stateHolder;
                    if (((MainQueueState)stateHolder.state.flow.getValue()).phase == PlaybackState.ACTIVE) {
                        final QueuePlayerSnapshot player = ((MainQueueState)stateHolder.state.flow.getValue()).player;
                        if (player != null && player.playWhenReady) {
                            return true;
                        }
                    }
                    return false;
                }
                // No pending request counts as no match, so matchesActiveSession is consulted only
                // when one is set.
                case 5: {
                    final PlaybackController playbackController = (PlaybackController)this.receiver;
                    final Pair pendingRequest = playbackController.pendingRequest;
                    boolean b = false;
                    if (pendingRequest != null) {
                        b = playbackController.matchesActiveSession(pendingRequest);
                    }
                    return b;
                }
                case 25: {
                    final RoomPagingSource roomPagingSource = (RoomPagingSource)this.receiver;
                    // compareAndSet lets only the first call flip firstLoad from true to false, so
                    // the table observer is added once per source however often this runs. If
                    // firstLoad already holds false, nothing is registered.
                    if (roomPagingSource.firstLoad.compareAndSet(true, false)) {
                        roomPagingSource.database.getInvalidationTracker().addObserver(roomPagingSource.tableObserver);
                    }
                    return Unit.INSTANCE;
                }
                case 26: {
                    final PlaybackConnection playbackConnection = (PlaybackConnection)this.receiver;
                    // The call only makes a null receiver throw NullPointerException; the
                    // connection is not used after it.
                    playbackConnection.getClass();
                    final MainQueueState value = (MainQueueState)PlaybackConnector.INSTANCE.getPlaybackController().stateHolder.state.getValue();
                    // Gives true when the queue is not ACTIVE, or is ACTIVE with a player whose
                    // phase is STOPPED or RELEASED. ACTIVE with a null player gives false: phase
                    // is null, matches neither check, and the code reaches return false.
                    if (value.phase == PlaybackState.ACTIVE) {
                        final QueuePlayerSnapshot player2 = value.player;
                        PlayerPhase phase;
                        if (player2 != null) {
                            phase = player2.phase;
                        }
                        else {
                            phase = null;
                        }
                        if (phase != PlayerPhase.STOPPED) {
                            Object obj = null;
                            if (player2 != null) {
                                obj = player2.phase;
                            }
                            if (obj != PlayerPhase.RELEASED) {
                                return false;
                            }
                        }
                    }
                    return true;
                }
                // Cases 0 and 1 run the same body and both return Unit.
                case 0: {
                    ((CallbackDispatcher)this.receiver).updateCallbacks();
                    return Unit.INSTANCE;
                }
                case 1: {
                    ((CallbackDispatcher)this.receiver).updateCallbacks();
                    return Unit.INSTANCE;
                }
                case 15: {
                    // The coroutine scope is cancelled before the database closes, then the writer
                    // and, if present, the reader are closed. An unset scope throws before
                    // anything closes. An unset connection manager throws after the scope is
                    // cancelled and the database closed.
                    final Database database = (Database)this.receiver;
                    final CoroutineScope coroutineScope = database.coroutineScope;
                    if (coroutineScope == null) {
                        NullSafeEquals.throwUninitializedPropertyAccessException("coroutineScope");
                        throw null;
                    }
                    CoroutineScopes.cancel(coroutineScope);
                    database.close();
                    final ConnectionManager connectionManager = database.connectionManager;
                    if (connectionManager == null) {
                        NullSafeEquals.throwUninitializedPropertyAccessException("connectionManager");
                        throw null;
                    }
                    ((ChannelWriter)connectionManager.writer).close();
                    // The reader may be null and is then skipped; the writer gets no such check.
                    final Closeable reader = (ChannelReader)connectionManager.reader;
                    if (reader != null) {
                        reader.close();
                    }
                    return Unit.INSTANCE;
                }
                // Cases 27 and 28 set the flag to true and false; the default body does the same
                // as 28.
                case 27: {
                    ((BooleanStateHolder)this.receiver).state.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                case 28: {
                    ((BooleanStateHolder)this.receiver).state.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
                case 10: {
                    final OnlineCoverSearchFragment onlineCoverSearchFragment = (OnlineCoverSearchFragment)this.receiver;
                    // A back press first steps back through the web view's history while it has
                    // any. With none left, the first press sets errorShown and shows the error,
                    // and later presses do nothing. Every path returns Unit, so the caller cannot
                    // tell which one ran.
                    if (onlineCoverSearchFragment.getBinding29().webView.canGoBack()) {
                        onlineCoverSearchFragment.getBinding29().webView.goBack();
                        return Unit.INSTANCE;
                    }
                    if (!onlineCoverSearchFragment.errorShown) {
                        onlineCoverSearchFragment.errorShown = true;
                        onlineCoverSearchFragment.showError();
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                // Every kind not listed above lands here, so its receiver must be a
                // BooleanStateHolder.
                default: {
                    ((BooleanStateHolder)this.receiver).state.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
        }
    }
}
