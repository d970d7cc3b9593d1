/*
 * Backs many two-argument function references with one class; the receiver bound at construction
 * and caseIndex decide which target runs. Suspending targets take the second argument as the
 * Continuation and return the target's result unchanged, which may be the suspension marker. The
 * fragment targets take an item and an int and return Unit.
 */
package app.flow3;

import com.google.android.gms.internal.measurement.a4_2;


import app.coroutines3.MusicSettings;
import app.coroutines3.SetFloatAction;

import app.datastore.Database;

import app.db.model.AlbumSummary;
import app.db.model.ArtistSummary;
import app.db.model.FolderInfo;
import app.db.model.PlaylistSummary;
import app.db.model.PlaylistType;
import app.db.model.SongEntity;

import app.dispatch2.QueueDirection;
import app.dispatch2.QueueOps;

import app.qualedor.SongLyricsTarget;

import app.library2.AlbumsTabFragment;
import app.library2.ArtistsTabFragment;
import app.library2.FoldersTabFragment;
import app.library2.PlaylistSummaryEntry;
import app.library2.PlaylistsTabFragment;
import app.library2.SongsTabFragment;
import app.library2.SummaryEntry;

import app.lyrics.LyricsViewModel;

import app.menu.HomeAlbumsCollection;
import app.menu.HomeArtistsCollection;
import app.menu.HomeFoldersCollection;
import app.menu.HomePlaylistsCollection;

import app.playback3.PlaybackConnector;
import app.playback3.PlaybackController;
import app.playback3.QueueCommand;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class ServiceFunctionReference extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public final int caseIndex;

    /**
     * The first six arguments go to FunctionReferenceImpl as arity, bound receiver, owner, name,
     * signature and flags; the last one selects the case.
     */
    public ServiceFunctionReference(int i, Object receiver, Class owner, String name, String signature, int i2, int i3, int i4) {
        super(i, receiver, owner, name, signature, i2);
        this.caseIndex = i4;
    }

    @Override
    public final Object invoke(Object obj, Object create) {
        Object receiver = this.receiver;
        switch (caseIndex) {
            case 0:
                // The service's song sync: MusicPlayService follows the shown song through
                // SongMetadataWatcher (applySongMetadataUpdate) and builds no reference of this case.
                throw new UnsupportedOperationException();
            case 1:
                // Both arguments are passed through, so the caller gets dispatch's result or the
                // suspension marker.
                return ((PlaybackController) receiver).dispatch((QueueCommand) obj, (Continuation) create);
            case 2:
                AlbumSummary p0 = (AlbumSummary) obj;
                int p1 = ((Number) create).intValue();
                AlbumsTabFragment albumsTab = (AlbumsTabFragment) receiver;
                KProperty<Object>[] kPropertyArr = AlbumsTabFragment.bindingProperties;
                // The album id is turned into a string and passed with the HomeAlbumsCollection
                // singleton and the int argument; cases 3 and 4 do the same with the artist id and
                // the folder path.
                a4_2.o(albumsTab, HomeAlbumsCollection.INSTANCE, String.valueOf(p0.album.id), p1);
                Unit r12 = Unit.INSTANCE;
                return r12;
            case 3:
                ArtistSummary p02 = (ArtistSummary) obj;
                int p12 = ((Number) create).intValue();
                ArtistsTabFragment artistsTab = (ArtistsTabFragment) receiver;
                KProperty<Object>[] kPropertyArr2 = ArtistsTabFragment.delegatedProperties;
                a4_2.o(artistsTab, HomeArtistsCollection.INSTANCE, String.valueOf(p02.artist.artistId), p12);
                Unit r13 = Unit.INSTANCE;
                return r13;
            case 4:
                FolderInfo p03 = (FolderInfo) obj;
                int p13 = ((Number) create).intValue();
                FoldersTabFragment foldersTab = (FoldersTabFragment) receiver;
                KProperty<Object>[] kPropertyArr3 = FoldersTabFragment.delegatedProperties;
                a4_2.o(foldersTab, HomeFoldersCollection.INSTANCE, p03.folderPath, p13);
                Unit r14 = Unit.INSTANCE;
                return r14;
            case 5:
                SummaryEntry p04 = (SummaryEntry) obj;
                int p14 = ((Number) create).intValue();
                PlaylistsTabFragment playlistsTab = (PlaylistsTabFragment) receiver;
                KProperty<?>[] kPropertyArr4 = PlaylistsTabFragment.BINDING_PROPERTIES;
                // An entry that is not a PlaylistSummaryEntry, or whose playlist is missing or not
                // USER_CREATED, returns Unit without the call; areEqual handles the null type.
                PlaylistSummaryEntry playlistSummaryEntry = p04 instanceof PlaylistSummaryEntry ? (PlaylistSummaryEntry) p04 : null;
                PlaylistSummary playlistSummary = playlistSummaryEntry != null ? playlistSummaryEntry.playlist : null;
                if (Intrinsics.areEqual(playlistSummary != null ? playlistSummary.type : null, PlaylistType.USER_CREATED)) {
                    a4_2.o(playlistsTab, HomePlaylistsCollection.INSTANCE, p04.getSummary(), p14);
                }
                return Unit.INSTANCE;
            case 6:
                SongEntity p05 = (SongEntity) obj;
                int p15 = ((Number) create).intValue();
                SongsTabFragment songsTab = (SongsTabFragment) receiver;
                KProperty<Object>[] kPropertyArr5 = SongsTabFragment.BINDING_PROPERTIES;
                // Songs pass their numeric id directly instead of a string.
                a4_2.p(songsTab, p05.id, p15);
                return Unit.INSTANCE;
            case 7:
                // Cases 7 and 8 both run the Function1 block inside a Room transaction on the
                // bound Database.
                return androidx.room.RoomDatabaseKt.withTransaction((Database) receiver, (Function1) obj, (Continuation) create);
            case 8:
                return androidx.room.RoomDatabaseKt.withTransaction((Database) receiver, (Function1) obj, (Continuation) create);
            case 9:
                return ((LyricsViewModel) receiver).setSong((SongLyricsTarget) obj, (Continuation) create);
            case 10:
                // The Number argument is narrowed to long before tryConnect.
                return ((PlaybackConnector) receiver).tryConnect(((Number) obj).longValue(), (Continuation) create);
            case 11:
                float value = ((Number) obj).floatValue();
                Continuation continuation = (Continuation) create;
                // The value is clamped to the range 0.25 to 4.0 before it is stored; for example
                // 5.0 is stored as 4.0 and 0.1 as 0.25.
                float normalized = kotlin.ranges.RangesKt.coerceIn(value, 0.25f, 4.0f);
                Object result = androidx.datastore.preferences.core.PreferencesKt.edit(MusicSettings.getMusicDataStore(), new SetFloatAction(normalized, null), continuation);
                // If edit suspended, its marker is returned so the caller is resumed later;
                // otherwise the Preferences that edit returns are replaced by Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            case 12:
                // kotlinx-serialization's JSON element-marker check (a required element whose
                // descriptor is nullable), merged in here; no app code builds this case.
                throw new UnsupportedOperationException();
            case 13:
                // Case 13 validates with QueueDirection.NEXT; index 14 and any other unlisted
                // index use END.
                return ((QueueOps) receiver).validateItems((List) obj, QueueDirection.NEXT, (Continuation) create);
            default:
                return ((QueueOps) receiver).validateItems((List) obj, QueueDirection.END, (Continuation) create);
        }
    }
}
