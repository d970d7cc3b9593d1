/*
 * Packs many small deferred actions into one Function0: kind picks the branch and target supplies
 * the object that branch casts and acts on. Kind and target must be paired correctly, because a
 * mismatched target fails with a ClassCastException only when invoke runs. Each branch either
 * computes a value or performs a UI, database or playback side effect and returns Unit.INSTANCE.
 * Kinds outside 0 to 28 fall to the default branch, which returns a fresh random UUID string.
 * SavedStateController uses kind 0 as the lazy source of its handles view model.
 */
package androidx.lifecycle;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.audiofx.Equalizer;

import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.MediaUtils;
import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.collection.PlaylistSongManualSortFragment;
import com.pelnotra.arcmusic.ui.library.PlaylistManualSortFragment;

import app.artist.ArtistDetailFunctions;
import audio.AudioEffects;
import app.collection.AlbumCollectionItem;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.collection.MusicCollectionSongListFragment;
import app.collection.NorveRioActionListener;
import kotlin.collections.EmptyList;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import diagnostics.Logger;
import app.datastore.Database;
import app.library.MediaDatabaseHolder;
import room.DatabaseConnector;
import kotlin.jvm.functions.Function0;
import kotlin.io.FilesKt;
import app.library2.AlbumActionMenuSheet;
import app.library2.AlbumSongsAdapter;
import app.library2.ArtistActionMenuSheet;
import app.library2.CoverPreviewDialogFragment;
import app.library2.FolderActionMenuSheet;
import app.library2.PlaylistActionMenuSheet;
import app.library2.PlaylistCoverDialog;
import app.library2.PlaylistImportFragment;
import app.library2.SaveChangesDialog;
import app.library2.SongActionMenuSheet;
import app.library2.TrackOrder;
import app.library2.ViewBindings;
import app.lyrics.EditLyricsFragment;
import app.dispatch2.PlaybackQueue;
import app.media.MediaMetadata;
import notification.MediaSessionController;
import app.main.ArtworkController;
import app.main.PlayerCallbackAdapter;
import app.main.PlayerPanelController;
import app.playback3.MainQueueState;
import app.playback3.QueuePlayerProgress;
import app.playback3.QueuePlayerSnapshot;
import app.playback3.ResourceScope;
import app.playback3.SessionController;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.Unit;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.sqlite.SQLiteDriver;
import app.playback.PlaybackTask;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;
import java.util.WeakHashMap;

public final class TaskDispatcher implements Function0 {
    public final int kind;
    /**
     * Its runtime type must match the cast in the branch chosen by kind.
     */
    public final Object target;

    public TaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Each kind selects one deferred action bound to target.
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return SavedStateHandleSupport.getSavedStateHandlesVM((ViewModelStoreOwner) this.target);
            case 1:
                // requireParentFragment throws when the fragment has no parent fragment.
                return ((Fragment) this.target).requireParentFragment();
            case 2:
                MusicCollectionSongListFragment musicCollectionSongListFragment = (MusicCollectionSongListFragment) this.target;
                KProperty[] kPropertyArr = MusicCollectionSongListFragment.BINDING_PROPERTIES;

                final NorveRioActionListener primaryListener = new NorveRioActionListener(musicCollectionSongListFragment, 0);
                final NorveRioActionListener secondaryListener = new NorveRioActionListener(musicCollectionSongListFragment, 1);
                final ArtistDetailFunctions detailAction = new ArtistDetailFunctions(1, musicCollectionSongListFragment);
                Object collection = musicCollectionSongListFragment.getViewModel().collection;
                // Album collections keep album track order; any other collection, including null,
                // gets DEFAULT.
                final TrackOrder trackOrder = collection instanceof AlbumCollectionItem ? TrackOrder.ALBUM_TRACK : TrackOrder.DEFAULT;

                // The two listeners share the fragment and differ only by index 0 or 1.
                return new AlbumSongsAdapter(
                        primaryListener,
                        secondaryListener,
                        detailAction,
                        trackOrder);
            case 3:
                ((PlaylistSongManualSortFragment) this.target).isSortChanged = true;
                return Unit.INSTANCE;
            case 4:
                Object[] objArr = (Object[]) this.target;
                return ArrayIteratorKt.iterator(objArr);
            case 5:
                // Runs the task to get the file and accepts it only when its extension equals
                // "preferences_pb" exactly. For example, "settings.preferences_pb" returns its
                // absolute file, while "settings.pb" goes to Logger.failWithValue, and null is
                // returned if that call comes back.
                File file = (File) ((PlaybackTask) this.target).call();
                if (FilesKt.getExtension(file).equals("preferences_pb")) {
                    return file.getAbsoluteFile();
                }
                Logger.failWithValue(file, " does not match required extension for Preferences file: preferences_pb",
                        "File extension for file: ");
                return null;
            case 6:
                // Cases 6, 8, 9, 11, 15 and 20 all just dismiss a sheet; case 20 accepts any
                // DialogFragment.
                DialogFragment albumSheet = (AlbumActionMenuSheet) this.target;
                albumSheet.dismiss();
                return Unit.INSTANCE;
            case 7:
                SaveChangesDialog saveDialog = (SaveChangesDialog) this.target;
                // requireArguments throws if no arguments were set, and a missing key becomes ""
                // so callers never see null.
                String string2 = saveDialog.requireArguments().getString("request_key");
                return string2 == null ? "" : string2;
            case 8:
                DialogFragment artistSheet = (ArtistActionMenuSheet) this.target;
                artistSheet.dismiss();
                return Unit.INSTANCE;
            case 9:
                DialogFragment folderSheet = (FolderActionMenuSheet) this.target;
                folderSheet.dismiss();
                return Unit.INSTANCE;
            case 10:
                ArrayList<String> stringArrayList = ((CoverPreviewDialogFragment) this.target).requireArguments().getStringArrayList("arg_candidates");
                // A missing candidate list becomes an empty list rather than null.
                return stringArrayList == null ? EmptyList.INSTANCE : stringArrayList;
            case 11:
                DialogFragment playlistSheet = (PlaylistActionMenuSheet) this.target;
                playlistSheet.dismiss();
                return Unit.INSTANCE;
            case 12:
                // Bundle.getLong yields 0 when the id key is absent.
                return Long.valueOf(((PlaylistCoverDialog) this.target).requireArguments().getLong("arg_playlist_id"));
            case 13:
                String string = ((PlaylistImportFragment) this.target).requireArguments().getString("arg_result_request_key");
                return string == null ? "" : string;
            case 14:
                ((PlaylistManualSortFragment) this.target).isSortChanged = true;
                return Unit.INSTANCE;
            case 15:
                DialogFragment songSheet = (SongActionMenuSheet) this.target;
                songSheet.dismiss();
                return Unit.INSTANCE;
            case 16:
                Database database = ((MediaDatabaseHolder) this.target).database;
                // True when the database is closed or inside a transaction; false only when it is
                // open and idle.
                if (!database.isOpen() || database.inTransaction()) {
                    return true;
                }
                return false;
            case 17:
                EditLyricsFragment lyricsFragment = (EditLyricsFragment) this.target;
                boolean imeVisible = false;
                // Back handling works in two stages: while the input is focused and the keyboard
                // is showing, the first press only hides it. Otherwise the editor is closed. Null
                // root insets, as for a detached view, count as keyboard hidden.
                if (lyricsFragment.getBinding().lyricsInput.isFocused()) {
                    NestedScrollView nestedScrollView = lyricsFragment.getBinding().editorScroll;
                    WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(nestedScrollView);
                    if (insets != null) {
                        // 8 selects the IME insets type.
                        imeVisible = insets.isVisible(8);
                    }
                }
                if (imeVisible) {
                    ViewBindings.hideKeyboard(lyricsFragment.getBinding().lyricsInput);
                } else {
                    lyricsFragment.requestClose();
                }
                return Unit.INSTANCE;
            case 18:
                SessionController sessionController = (SessionController) this.target;
                // Remaining time of the current entry. Position prefers live progress and falls
                // back to the snapshot's position, and null is returned if duration or position is
                // missing. Example: duration 180000 and position 30000 give 150000, while position
                // 181000 gives -1000, which is clamped to 0.
                QueuePlayerSnapshot queuePlayerSnapshot = ((MainQueueState) sessionController.getState().getValue()).player;
                PlaybackQueue mediaItem = queuePlayerSnapshot != null ? queuePlayerSnapshot.queue : null;
                MediaMetadata mediaMetadata = mediaItem != null ? mediaItem.currentEntry() : null;
                Long l = mediaMetadata != null ? mediaMetadata.durationMs : null;
                Long position = ((QueuePlayerProgress) sessionController.getMediaState().getValue()).positionMs;
                if (position == null) {
                    if (queuePlayerSnapshot != null) {
                        position = queuePlayerSnapshot.positionMs;
                    } else {
                        position = null;
                    }
                }
                if (l == null || position == null) {
                    return null;
                }
                long longValue = l.longValue() - position.longValue();
                return Long.valueOf(longValue < 0 ? 0L : longValue);
            case 19:
                ResourceScope resourceScope = (ResourceScope) this.target;
                // Once the scope is closed, no signal is sent; trySendBlocking may block the
                // calling thread until the channel accepts the element.
                if (!resourceScope.closed.get()) {
                    kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(resourceScope.channel, Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            case 20:
                DialogFragment menuSheet = (DialogFragment) this.target;
                menuSheet.dismiss();
                return Unit.INSTANCE;
            case 21:
                // ":memory:" is SQLite's name for a private in-memory database.
                return ((SQLiteDriver) this.target).open(":memory:");
            case 22:
                DatabaseConnector connector = (DatabaseConnector) this.target;
                // Opens the connector's stored file name through its own driver.
                return connector.driver.open(connector.fileName);
            case 23:
                ArtworkController artworkController = (ArtworkController) this.target;
                // Resets to the default artwork, then detaches the cached bitmap from the holder
                // before recycling it, so the holder never keeps a recycled bitmap. Recycling is
                // skipped when there is no bitmap or it is already recycled.
                artworkController.applyState(artworkController.defaultState, true);
                PlayerCallbackAdapter playerCallbackAdapter = artworkController.animationHolder;
                Bitmap cachedBitmap = (Bitmap) playerCallbackAdapter.target;
                playerCallbackAdapter.target = null;
                if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
                    cachedBitmap.recycle();
                }
                return Unit.INSTANCE;
            case 24:
                // Returns the seek bar's current progress, boxed as an Integer.
                return ((PlayerPanelController) this.target).binding.seekBar.getProgress();
            case 25:
                AudioEffects audioEffects = (AudioEffects) this.target;
                short numberOfBands = 5;
                try {
                    Equalizer equalizer = audioEffects.equalizer;
                    // A null equalizer keeps the default count without querying anything.
                    if (equalizer != null) {
                        numberOfBands = equalizer.getNumberOfBands();
                    }
                } catch (RuntimeException e) {
                    // Falls back to five bands when the equalizer cannot report them.
                }
                return Integer.valueOf((int) numberOfBands);
            case 26:
                SavedStateRegistryOwner stateOwner = (SavedStateRegistryOwner) this.target;
                // The Recreator observes the owner's lifecycle from here on.
                stateOwner.getLifecycle().addObserver(new Recreator(stateOwner));
                return Unit.INSTANCE;
            case 27:
                // Renders the default cover as a 512x512 bitmap.
                Drawable drawable = MediaUtils.getDrawable(((MediaSessionController) this.target).context,
                        R.drawable.dr_notification_music_default_cover);
                // A BitmapDrawable whose bitmap is already RGB_565 is reused at 512x512 or scaled
                // with filtering. Any other drawable, or a bitmap in another config, is drawn into
                // a new RGB_565 bitmap instead.
                if (drawable != null) {
                    Bitmap.Config config = Bitmap.Config.RGB_565;
                    if (drawable instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        // A BitmapDrawable without a bitmap is reported through Logger.fail and
                        // yields null.
                        if (bitmapDrawable.getBitmap() == null) {
                            Logger.fail("bitmap is null");
                            return null;
                        }
                        if (config == null || bitmapDrawable.getBitmap().getConfig() == config) {
                            if (512 == bitmapDrawable.getBitmap().getWidth() && 512 == bitmapDrawable.getBitmap().getHeight()) {
                                return bitmapDrawable.getBitmap();
                            }
                            return Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), 512, 512, true);
                        }
                    }
                    // The original bounds are saved and put back after drawing, so the temporary
                    // 512x512 bounds do not leak to other users of the drawable.
                    Rect bounds = drawable.getBounds();
                    int left = bounds.left;
                    int top = bounds.top;
                    int right = bounds.right;
                    int bottom = bounds.bottom;
                    Bitmap bitmap = Bitmap.createBitmap(512, 512, config == null ? Bitmap.Config.ARGB_8888 : config);
                    drawable.setBounds(0, 0, 512, 512);
                    drawable.draw(new Canvas(bitmap));
                    drawable.setBounds(left, top, right, bottom);
                    return bitmap;
                }
                // Null when the default cover resource cannot be loaded.
                return null;
            case 28:
                Context context = (Context) ((MediaSessionController) this.target).context;
                // Builds the PendingIntent that opens MainActivity from the controller's context,
                // with the request code and flag values as given.
                PendingIntent activity2 = PendingIntent.getActivity(
                        context,
                        1001,
                        new Intent(context, (Class<?>) MainActivity.class)
                                .setFlags(335544320),
                        201326592);
                return activity2;
            default:
                // A null target throws a NullPointerException here, before any UUID is made;
                // otherwise each call returns a new random UUID string.
                this.target.getClass();
                UUID randomUUID = UUID.randomUUID();
                String uuid = randomUUID.toString();
                return uuid;
        }
    }
}
