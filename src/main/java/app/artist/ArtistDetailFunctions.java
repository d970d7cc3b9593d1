/*
 * Implements a two-argument callback. The destination number selects both how the stored task
 * object is cast and what is done with the two arguments. Destinations 0 and 1 forward a song id
 * and position for a collection, 2 and 4 build and return audio objects, and 5 starts a coroutine.
 * A task of the wrong type for its destination throws ClassCastException at the cast.
 */
package app.artist;

import android.app.Application;
import android.content.Context;

import kotlin.Unit;

import app.collection.ArtistCollectionItem;
import app.collection.LazyViewModelBase;
import app.collection.MusicCollectionSongListFragment;


import kotlinx.coroutines.BuildersKt;

import com.google.android.gms.internal.measurement.a4_2;
import com.pelnotra.arcmusic.ui.artist.ArtistDetailFragment;

import app.db.model.SongEntity;

import app.audio.GenerationToken;
import app.audio.TemporaryAudioSession;



import java.util.Objects;

import app.player.MediaSessionManager;
import app.player.PlayerEngine;
import app.player.PlayerType;
import app.player.SuspendTask;

import app.musicqueue.PlayQueueBottomSheet;

import kotlin.jvm.functions.Function2;

import kotlin.reflect.KProperty;


public final class ArtistDetailFunctions implements app.functions.BiCallback {
    public final int destination;
    public final Object task;

    public ArtistDetailFunctions(int destination, Object obj) {
        this.destination = destination;
        this.task = obj;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Object result = null;
        switch (this.destination) {
            case 0:
                {
                    ArtistDetailFragment this$0 = (ArtistDetailFragment) this.task;
                    SongEntity song = (SongEntity) p0;
                    // The position arrives boxed, so a null Integer here throws
                    // NullPointerException on unboxing.
                    int sourcePos = (Integer) p1;
                    KProperty[] kPropertyArr = ArtistDetailFragment.delegatedProperties;
                    Long songId = song.id;
                    // The collection is rebuilt from the view model's artist id on every call, so
                    // it follows the current artistId value.
                    a4_2.n(this$0, new ArtistCollectionItem(this$0.getViewModel().artistId), songId, sourcePos);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    LazyViewModelBase that_0 = (MusicCollectionSongListFragment) this.task;
                    SongEntity song = (SongEntity) p0;
                    int sourcePos = (Integer) p1;
                    KProperty[] kPropertyArr = MusicCollectionSongListFragment.BINDING_PROPERTIES;
                    // Works like destination 0 but uses the collection already held by the list
                    // fragment's view model, so it is not tied to artists.
                    a4_2.n(that_0, that_0.getViewModel().collection, song.id, sourcePos);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Context application = (Application) this.task;
                    boolean enabled = (Boolean) p0;
                    GenerationToken token = (GenerationToken) p1;
                    // Uses the application context of the stored Application. requireNonNull
                    // throws if that context is null instead of passing null into the session.
                    return new TemporaryAudioSession(Objects.requireNonNull(application.getApplicationContext()), enabled, token);
                }
            case 4:
                {
                    MediaSessionManager manager = (MediaSessionManager) this.task;
                    PlayerType playerType = (PlayerType) p0;
                    Integer position = (Integer) p1;
                    // Hands the factory the player type, the position and the manager's current
                    // active value, then casts whatever it returns to PlayerEngine.
                    return (PlayerEngine) manager.getSessionFactory().invoke(playerType, position, manager.getActive());
                }
            case 5:
                {
                    PlayQueueBottomSheet this$0 = (PlayQueueBottomSheet) this.task;
                    String requestId = (String) p0;
                    String offset = (String) p1;
                    // Runs in the sheet's view lifecycle scope, so the task is cancelled once that
                    // view is destroyed.
                    BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this$0.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new SuspendTask(requestId, offset, this$0, null, 8));
                    return Unit.INSTANCE;
                }
            default:
                // Kinds 3, 6 and the default sit in ArtistDetailFunctionsLibraryCode (kept out): no app caller builds them.
                throw new UnsupportedOperationException();
        }
    }
}
