/*
 * Runs one of many small callbacks chosen by a case number fixed at construction. Each callback
 * casts the two captured objects and the argument passed to invoke into its own types. The
 * callbacks cover several kinds of work: database statements run on the connection given as the
 * argument, equalizer sheet setup, cover-change results and cover-flow launches, menu actions, and
 * playback-queue commands handed to a media controller. Cases that only cause side effects return
 * Unit.INSTANCE; the others return a row id, a list, a queue result or null. Any throwable raised
 * inside a case reaches the caller unchanged, checked or not, through rethrowUnchecked.
 */
package app.collection;

import android.content.Context;
import android.database.SQLException;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment;
import com.pelnotra.arcmusic.ui.selection.MusicSelectionFragment;
import com.pelnotra.arcmusic.ui.selection.SongSelectionFragment;

import audio.AudioEffects;
import app.library3.Callback;
import app.coroutines.AppGlobals;
import app.coroutines.CoroutineLauncher;
import app.db.model.IgnoreRuleEntity;
import app.db.model.IgnoreRuleType;
import app.db.model.NowPlayingQueueEntity;
import app.db.model.PlaylistSongEntity;
import app.db.model.SongArtworkPatch;
import app.db.model.SongEntity;
import app.db.model.SongLyricsEntity;
import app.db.model.SongPlaySettingEntity;
import app.db.sqlite.SqlStatement;
import app.db.sqlite.SupportDatabase;
import androidx.room.EntityUpsertAdapter;
import equalizer.EqualizerBandsView;
import equalizer.EqualizerSheet;
import androidx.fragment.app.Fragment;
import app.fragment.TransactionBuilder;
import app.ui.common.AppHelpers;
import app.media.BackgroundJob;
import app.lang.NullSafeEquals;
import kotlin.Pair;
import app.lang.ResultUtils;
import app.lang.StringUtils;
import app.functions.Task;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.library.ArtistRepository;
import app.library.DatabaseHolder;
import app.library.EntityInsertAdapter;
import app.library.EntityUpdateAdapter;
import app.library.MediaDatabaseHolder;
import app.library.PlaybackLoader;
import app.library.SongDao;
import app.library.SongRepository;
import app.library.SongRepository2;
import app.library2.AlbumCoverDialog;
import app.library2.DraftResult;
import app.library2.LabelProvider;
import app.library2.PlaylistCoverDialog;
import app.library2.SongCoverCropFragment;
import app.library2.ViewBindings;
import app.log.Logger;
import app.main.MainScreenHelper;
import app.main.PlayerCallbackAdapter;
import app.playback4.MediaController;
import app.queue.QueueSelection;
import app.queue.KeepCurrentPosition;
import app.queue.model.EntryId;
import app.dispatch2.PlaybackQueue;
import app.dispatch2.PlayMode;
import app.dispatch2.QueueError;
import app.dispatch2.PlayMode2;
import app.menu.MusicSelectionAction2;
import app.songmenu.SongActions;
import app.ui.binding.SettingsFormBinding;
import app.sortoption.SortOptionClickListener;
import app.util2.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.playback3.RemoveEntry;
import app.playback3.RemoveSongs;
import app.playback3.ReplaceItems;
import app.playback3.PureEdit;
import app.playback3.ValueCommand;
import app.playback3.SetLoop;
import app.playback3.PlaybackCommand;
import app.playback3.ToggleShuffle;
import app.playback3.UpdateSongs;
import app.playback3.ResetSequential;
import app.playback3.QueueCommand;
import app.playback3.InsertSongs;
import app.playback3.MoveEntry;
import app.playback3.PlaylistRemovalJob;
import app.playback3.SessionController;

/**
 * A single Task type that serves many call sites, told apart by caseId. The captures are untyped,
 * so pairing a caseId with captures of the wrong types fails only at invoke time, with a
 * ClassCastException.
 */
public final class TaskContinuation implements Task {
   /**
    * Chooses the branch in invoke. Values 0, 1, 3 to 21 and 23 to 26 have branches; every other
    * value ends in an IllegalStateException.
    */
   public final int caseId;
   /**
    * First captured value, cast per case, for example a fragment, a repository, a dialog or a
    * queue command.
    */
   public final Object firstCapture;
   /**
    * Second captured value, cast per case, for example a callback, an entity, a File or a session
    * controller.
    */
   public final Object secondCapture;

   /**
    * Builds case 6, which deletes the ignore rule that matches this path and rule type. The
    * repository argument is not stored.
    */
   public TaskContinuation(String canonicalPath, SongRepository repository, IgnoreRuleType ruleType) {
      this.caseId = 6;
      this.firstCapture = canonicalPath;
      this.secondCapture = ruleType;
   }

   /**
    * General constructor. The caller must give captures of exactly the types that the chosen case
    * casts to.
    */
   public TaskContinuation(Object firstCapture, int caseId, Object secondCapture) {
      this.caseId = caseId;
      this.firstCapture = firstCapture;
      this.secondCapture = secondCapture;
   }

   @Override
   public final Object invoke(Object receiver) {
      receiver = q2.a_2.adapt(receiver); // a Room connection behind the statement names the cases read
      // Every throwable from any case, including a checked one, is caught here and thrown again
      // unchanged, so callers see the original exception type rather than a wrapper.
      try {
         switch (this.caseId) {
            case 0: {
               MusicCollectionDetailFragment fragment = (MusicCollectionDetailFragment)this.firstCapture;
               Callback callback = (Callback)this.secondCapture;
               RecyclerView recyclerView = (RecyclerView)receiver;
               // The getClass calls on values in this method serve only as null checks, throwing
               // NullPointerException early when the value is null.
               recyclerView.getClass();
               // Expands the app bar with animation first, then runs the optional callback. A null
               // callback means nothing further happens.
               fragment.getBinding().appBarLayout.setExpanded(true, true);
               if (callback != null) {
                  callback.invoke();
               }

               return Unit.INSTANCE;
            }
            case 1: {
               MusicCollectionDetailFragment fragment = (MusicCollectionDetailFragment)this.firstCapture;
               PlaylistIdCollection playlistIds = (PlaylistIdCollection)this.secondCapture;
               int sortOrder = (Integer)receiver;
               // 300 is the manual sort order
               if (sortOrder == 300) {
                  // The manual order goes through launchKeyedCoroutine under a fixed key. Any
                  // other value, such as 100, is handled by SortSettingUpdater in the view
                  // lifecycle scope, so that job is cancelled when the fragment's view is
                  // destroyed.
                  AppHelpers.launchKeyedCoroutine(fragment, "playlist_song_manual_sort", (kotlin.jvm.functions.Function2) new androidx.lifecycle.j0_2(fragment, playlistIds, null, 2));
               } else {
                  CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, null, (Function2) (scope, cont) -> new SortSettingUpdater(fragment, sortOrder, playlistIds).update((kotlin.coroutines.Continuation) cont), 3);
               }

               return Unit.INSTANCE;
            }
            case 3: {
               String normalizedName = (String)this.firstCapture;
               String normalizedAlbumArtist = (String)this.secondCapture;
               // Returns the id of a matching album as a Long. It returns null when no row matches
               // or the id column is NULL. With LIMIT 1 and no ORDER BY, duplicate name and artist
               // rows yield one unspecified row.
               SupportDatabase db = (SupportDatabase) q2.a_2.adapt(receiver);
               db.getClass();
               SqlStatement stmt = db.prepare("\n        SELECT id FROM albums\n        WHERE normalizedName = ?\n          AND normalizedAlbumArtist = ?\n        LIMIT 1\n        ");

               try {
                  // Parameter indexes are 1-based and follow the order of the placeholders in the
                  // SQL above.
                  stmt.bind(1, normalizedName);
                  stmt.bind(2, normalizedAlbumArtist);
                  // step returns false when the query yields no row, which makes the result null
                  // without reading a column.
                  return stmt.step() && !stmt.isNull(0) ? Long.valueOf(stmt.getLong(0)) : null;
               } finally {
                  // Closing in finally releases the statement even when binding or stepping
                  // throws.
                  stmt.close();
               }
            }
            case 4: {
               ArtistRepository repository = (ArtistRepository)this.firstCapture;
               List artists = (List)this.secondCapture;
               SupportDatabase db = (SupportDatabase) q2.a_2.adapt(receiver);
               db.getClass();
               // Inserts the given artist entities through the repository's insert adapter and
               // returns the list it produces.
               return repository.insertAdapter.insertAndReturnIdsList(db, artists);
            }
            case 5: {
               SongRepository repository = (SongRepository)this.firstCapture;
               IgnoreRuleEntity rule = (IgnoreRuleEntity)this.secondCapture;
               SupportDatabase db = (SupportDatabase) q2.a_2.adapt(receiver);
               db.getClass();
               EntityUpsertAdapter helper = repository.pager;
               helper.getClass();
               // Upserts a single ignore rule and returns the id that the adapter reports.
               return helper.upsertAndReturnId(db, rule);
            }
            case 6: {
               String path = (String)this.firstCapture;
               IgnoreRuleType ruleType = (IgnoreRuleType)this.secondCapture;
               SupportDatabase db = (SupportDatabase) q2.a_2.adapt(receiver);
               db.getClass();
               // Removes only the rows whose path and type both match, so a rule of another type
               // on the same path is kept.
               SqlStatement stmt = db.prepare("DELETE FROM ignore_rules WHERE path = ? AND type = ?");

               try {
                  stmt.bind(1, path);
                  ruleType.getClass();
                  // The type is stored by its enum constant name, so renaming a constant would
                  // stop it matching rows written earlier.
                  stmt.bind(2, ruleType.name());
                  // A DELETE that matches no rows still finishes normally, and the case returns
                  // Unit either way.
                  stmt.step();
               } finally {
                  stmt.close();
               }

               return Unit.INSTANCE;
            }
            case 7: {
               SongRepository repository = (SongRepository)this.firstCapture;
               Iterable rules = (List)this.secondCapture;
               SupportDatabase db = (SupportDatabase) q2.a_2.adapt(receiver);
               db.getClass();
               EntityUpsertAdapter helper = repository.pager;
               helper.getClass();
               // A null list does nothing. Otherwise each rule is upserted on its own, in list
               // order, all on the same connection.
               if (rules != null) {
                  for (Object rule : rules) {
                        helper.upsert(db, rule);
                  }
               }

               return Unit.INSTANCE;
            }
            case 8: {
               PlaybackLoader loader = (PlaybackLoader)this.firstCapture;
               NowPlayingQueueEntity entity = (NowPlayingQueueEntity)this.secondCapture;
               SupportDatabase db = (SupportDatabase) q2.a_2.adapt(receiver);
               db.getClass();
               // Writes one now-playing queue row through the loader's queue table adapter.
               loader.queueTable.insert(db, entity);
               return Unit.INSTANCE;
            }
            case 9: {
               PlaybackLoader loader = (PlaybackLoader)this.firstCapture;
               List entities = (List)this.secondCapture;
               SupportDatabase db = (SupportDatabase) q2.a_2.adapt(receiver);
               db.getClass();
               // Writes the whole list through the loader's playlist table adapter in one call.
               loader.playlistTable.insert(db, entities);
               return Unit.INSTANCE;
            }
            case 10: {
               SongRepository2 repository = (SongRepository2)this.firstCapture;
               PlaylistSongEntity entity = (PlaylistSongEntity)this.secondCapture;
               SupportDatabase db = (SupportDatabase) q2.a_2.adapt(receiver);
               db.getClass();
               // Inserts one playlist-song row and returns the id from insertAndReturnId.
               return repository.playlistSongInsertAdapter.insertAndReturnId(db, entity);
            }
            case 11: {
               SongRepository2 repository = (SongRepository2)this.firstCapture;
               ArrayList entities = (ArrayList)this.secondCapture;
               SupportDatabase db = (SupportDatabase) q2.a_2.adapt(receiver);
               db.getClass();
               // Inserts all of the given playlist-song rows and returns no id.
               repository.playlistSongInsertAdapter.insert(db, entities);
               return Unit.INSTANCE;
            }
            case 12: {
               app.library.LibraryRepository songDao = (app.library.LibraryRepository)this.firstCapture;
               SongArtworkPatch patch = (SongArtworkPatch)this.secondCapture;
               SupportDatabase db = (SupportDatabase) q2.a_2.adapt(receiver);
               db.getClass();
               // Applies the artwork patch through the update runner and returns whatever that
               // handler returns.
               return songDao.updateRunner.handle(db, patch);
            }
            case 13: {
               DatabaseHolder holder = (DatabaseHolder)this.firstCapture;
               SongLyricsEntity lyrics = (SongLyricsEntity)this.secondCapture;
               SupportDatabase db = (SupportDatabase) q2.a_2.adapt(receiver);
               db.getClass();
               // Stores the lyrics entity through the holder's cache adapter.
               holder.cache.insert(db, lyrics);
               return Unit.INSTANCE;
            }
            case 14: {
               MediaDatabaseHolder holder = (MediaDatabaseHolder)this.firstCapture;
               SongPlaySettingEntity setting = (SongPlaySettingEntity)this.secondCapture;
               SupportDatabase db = (SupportDatabase) q2.a_2.adapt(receiver);
               db.getClass();
               // Stores the per-song play setting through the holder's media cache adapter.
               holder.mediaCache.insert(db, setting);
               return Unit.INSTANCE;
            }
            case 15: {
               // Fills the equalizer sheet from the effects object in four steps: preset radio
               // buttons, reverb radio buttons, band level range and frequency labels. The current
               // selections come from the sheet's presetIndex and reverbPresetIndex.
               EqualizerSheet sheet = (EqualizerSheet)this.firstCapture;
               equalizer.EqualizerSession presetLevels = (equalizer.EqualizerSession)this.secondCapture;
               AudioEffects effects = (AudioEffects)receiver;
               effects.getClass();
               LayoutInflater inflater = sheet.getLayoutInflater();
               inflater.getClass();
               SettingsFormBinding binding = sheet.getBinding();
               int selectedPreset = sheet.presetIndex;
               int selectedReverb = sheet.reverbPresetIndex;
               SortOptionClickListener listener = sheet.presetCheckListener;
               binding.getClass();
               RadioGroup reverbGroup = binding.reverbGroup;
               listener.getClass();
               RadioGroup presetGroup = binding.presetGroup;
               String customLabel = inflater.getContext().getString(R.string.equalizer_preset_custom);
               View customView = inflater.inflate(R.layout.item_radio_button_equalizer, presetGroup, false);
               customView.getClass();
               RadioButton customButton = (RadioButton)customView;
               // The custom entry's id is -100, which cannot clash with preset ids 0 to
               // presetCount-1, so a selectedPreset of -100 checks this button.
               customButton.setId(-100);
               customButton.setText(customLabel);
               presetGroup.addView(customButton);

               // presetCount is 0 when there is no Equalizer or when the query throws. The group
               // then shows only the custom button.
               short presetCount;
               try {
                  Equalizer equalizer = effects.equalizer;
                  if (equalizer != null) {
                     presetCount = equalizer.getNumberOfPresets();
                  } else {
                     presetCount = 0;
                  }
               } catch (RuntimeException e) {
                  presetCount = 0;
               }

               for (int i = 0; i < presetCount; i++) {
                  Context context = inflater.getContext();
                  context.getClass();
                  short presetIndex = (short)i;
                  String presetName;

                  try {
                     Equalizer equalizer = effects.equalizer;
                     if (equalizer != null) {
                        presetName = equalizer.getPresetName(presetIndex);
                     } else {
                        presetName = null;
                     }

                     // A missing name or a failed lookup becomes an empty string, so the
                     // toLowerCase call below never sees null.
                     if (presetName == null) {
                        presetName = "";
                     }
                  } catch (RuntimeException e) {
                     presetName = "";
                  }

                  // Lowercasing with Locale.ROOT keeps matching independent of the device locale.
                  // For example, "Heavy Metal" becomes "heavy metal" and gets the localized label,
                  // while an unknown name such as "Bass Boost" keeps its text from the engine.
                  String key = presetName.toLowerCase(Locale.ROOT);
                  key.getClass();
                  // Built-in preset names are replaced with localized labels
                  switch (key) {
                     case "custom":
                        presetName = context.getString(R.string.equalizer_preset_custom);
                        presetName.getClass();
                        break;
                     case "normal":
                        presetName = context.getString(R.string.normal);
                        presetName.getClass();
                        break;
                     case "classical":
                        presetName = context.getString(R.string.equalizer_preset_classical);
                        presetName.getClass();
                        break;
                     case "pop":
                        presetName = context.getString(R.string.equalizer_preset_pop);
                        presetName.getClass();
                        break;
                     case "flat":
                        presetName = context.getString(R.string.equalizer_preset_flat);
                        presetName.getClass();
                        break;
                     case "folk":
                        presetName = context.getString(R.string.equalizer_preset_folk);
                        presetName.getClass();
                        break;
                     case "jazz":
                        presetName = context.getString(R.string.equalizer_preset_jazz);
                        presetName.getClass();
                        break;
                     case "rock":
                        presetName = context.getString(R.string.equalizer_preset_rock);
                        presetName.getClass();
                        break;
                     case "dance":
                        presetName = context.getString(R.string.equalizer_preset_dance);
                        presetName.getClass();
                        break;
                     case "heavy metal":
                        presetName = context.getString(R.string.equalizer_preset_heavy_metal);
                        presetName.getClass();
                        break;
                     case "hip hop":
                        presetName = context.getString(R.string.equalizer_preset_hip_hop);
                        presetName.getClass();
                        break;
                     default:
                        break;
                  }

                  View v = inflater.inflate(R.layout.item_radio_button_equalizer, presetGroup, false);
                  v.getClass();
                  RadioButton button = (RadioButton)v;
                  // The button id equals the engine's preset index, so check(selectedPreset) and
                  // the shared listener both work with that index.
                  button.setId(i);
                  button.setText(presetName);
                  presetGroup.addView(button);
               }

               // The selection is set before the listener is attached, so this first check does
               // not notify the listener.
               presetGroup.check(selectedPreset);
               presetGroup.setOnCheckedChangeListener(listener);
               Context context = inflater.getContext();
               context.getClass();
               // The reverb choices are seven fixed pairs with ids 0 to 6, in the order shown.
               // Each button's id is the first value of its pair.
               Pair[] reverbs = new Pair[]{new Pair(0, context.getString(R.string.none)), new Pair(1, context.getString(R.string.reverb_small_room)), new Pair(2, context.getString(R.string.reverb_medium_room)), new Pair(3, context.getString(R.string.reverb_large_room)), new Pair(4, context.getString(R.string.reverb_medium_hall)), new Pair(5, context.getString(R.string.reverb_large_hall)), new Pair(6, context.getString(R.string.reverb_plate))};

               for (int i = 0; i < reverbs.length; i++) {
                  Pair reverb = reverbs[i];
                  View v = inflater.inflate(R.layout.item_radio_button_equalizer, reverbGroup, false);
                  v.getClass();
                  RadioButton button = (RadioButton)v;
                  button.setId(((Number)reverb.getFirst()).intValue());
                  button.setText((CharSequence)reverb.getSecond());
                  reverbGroup.addView(button);
               }

               reverbGroup.check(selectedReverb);
               // Both groups share one listener, which must tell the preset and reverb groups
               // apart by the group it is given.
               reverbGroup.setOnCheckedChangeListener(listener);
               LayoutInflater bandInflater = sheet.getLayoutInflater();
               bandInflater.getClass();
               SettingsFormBinding bandBinding = sheet.getBinding();
               PlayerCallbackAdapter bandCallback = sheet.hostHelper;
               bandBinding.getClass();
               bandCallback.getClass();
               int bandCount = effects.getBandCount();
               // Starts as zeros, one per band. When the engine answers, its own array replaces
               // this one. Android's Equalizer returns that array as a min and max pair in
               // millibels.
               short[] levelRange = new short[bandCount];

               for (int i = 0; i < bandCount; i++) {
                  levelRange[i] = 0;
               }

               try {
                  Equalizer equalizer = effects.equalizer;
                  short[] range;
                  // A null effect or a null range array also gives zeros sized by the current band
                  // count.
                  if (equalizer != null && (range = equalizer.getBandLevelRange()) != null) {
                     levelRange = range;
                  } else {
                     int count = effects.getBandCount();
                     short[] emptyRange = new short[count];

                     for (int i = 0; i < count; i++) {
                        emptyRange[i] = 0;
                     }

                     levelRange = emptyRange;
                  }
               } catch (RuntimeException e) {
               }

               // One frequency label is built for each band that getBandCount reports.
               int frequencyCount = effects.getBandCount();
               ArrayList<String> frequencyLabels = new ArrayList<>(frequencyCount);

               for (int i = 0; i < frequencyCount; i++) {
                  Context bandContext = bandInflater.getContext();
                  short band = (short)i;
                  int centerFreq;

                  try {
                     Equalizer equalizer = effects.equalizer;
                     if (equalizer != null) {
                        centerFreq = equalizer.getCenterFreq(band);
                     } else {
                        centerFreq = 0;
                     }
                  } catch (RuntimeException e) {
                     // A missing engine or a failed query labels that band as 0.
                     centerFreq = 0;
                  }

                  // Center frequency is reported in milliHertz
                  frequencyLabels.add(bandContext.getString(R.string.band_frequency_hz, centerFreq / 1000));
               }

               // Builds the band sliders from the level range and the labels, sets them to the
               // levels of the current preset and keeps the view on the sheet for later updates.
               EqualizerBandsView bandsView = new EqualizerBandsView(bandInflater, bandBinding.bandsLayout, bandBinding.bandsRoot, levelRange, frequencyLabels, bandCallback);
               bandsView.setLevels(presetLevels.p(sheet.presetIndex));
               sheet.bandsView = bandsView;
               return Unit.INSTANCE;
            }
            case 16: {
               AlbumCoverDialog dialog = (AlbumCoverDialog)this.firstCapture;
               File sourceFile = (File)this.secondCapture;
               File downloadTarget = (File)receiver;
               downloadTarget.getClass();

               try {
                  // The source image is deleted before the result is checked, whatever the
                  // outcome, and any error from the delete is ignored.
                  sourceFile.delete();
               } catch (Throwable e) {
               }

               // No cropped file at the target path counts as failure: the user gets a toast and
               // the crop dialog is shown again.
               if (!downloadTarget.isFile()) {
                  CharSequence message = AppGlobals.getAppContext().getText(R.string.failed_to_change_album_cover);
                  message.getClass();
                  ToastUtils.showToast(message);
                  dialog.showCropDialog();
               } else {
                  String requestKey = (String)dialog.coverLazy.getValue();
                  // A non-blank request key means the parent fragment receives the album id and
                  // the cropped path under the two keys below. A null or blank key starts the
                  // local save-confirmation path instead.
                  if (requestKey != null && !StringUtils.isBlank(requestKey)) {
                     FragmentManager parentManager = dialog.getParentFragmentManager();
                     long albumId = dialog.getAlbumId();
                     String absolutePath = downloadTarget.getAbsolutePath();
                     absolutePath.getClass();
                     Pair[] results = new Pair[]{new Pair("cover_change_target_id", albumId), new Pair("cover_change_cropped_path", absolutePath)};
                     parentManager.setFragmentResult(requestKey, com.bumptech.glide.d_2.d(results));
                     dialog.showCropDialog();
                  } else {
                     // The file is kept pending so that the confirmation result can use it later.
                     dialog.pendingCoverFile = downloadTarget;
                     FragmentManager childManager = dialog.getChildFragmentManager();
                     childManager.getClass();
                     // If observing the confirm dialog reports an error, the pending file is
                     // cleared and deleted, and the failure is shown as in the missing-file path.
                     if (ResultUtils.errorOf(ViewBindings.observeResult(childManager, "album_cover_save_confirm_dialog", "album_cover_save_confirm_result")) != null) {
                        dialog.pendingCoverFile = null;

                        try {
                           downloadTarget.delete();
                        } catch (Throwable e) {
                        }

                        CharSequence message = AppGlobals.getAppContext().getText(R.string.failed_to_change_album_cover);
                        message.getClass();
                        ToastUtils.showToast(message);
                        dialog.showCropDialog();
                     }
                  }
               }

               return Unit.INSTANCE;
            }
            case 17: {
               Fragment host = (Fragment)this.firstCapture;
               LabelProvider provider = (LabelProvider)this.secondCapture;
               long albumEntityId = (Long)receiver;
               FragmentManager fm = host.getChildFragmentManager();
               fm.getClass();
               // Ids of zero or less are ignored. The tag lookup stops a second cover flow from
               // being added while one is already attached to this child manager.
               if (albumEntityId > 0L && fm.findFragmentByTag("album_cover_change_flow") == null) {
                  TransactionBuilder ft = new TransactionBuilder(fm);
                  String requestKey = provider.getLabel();
                  Fragment coverFlow = new AlbumCoverDialog();
                  Bundle args = new Bundle();
                  // The album id and the request key travel to the new dialog in its argument
                  // bundle under these two keys.
                  args.putLong("arg_album_entity_id", albumEntityId);
                  args.putString("arg_result_request_key", requestKey);
                  coverFlow.setArguments(args);
                  ft.add(0, coverFlow, "album_cover_change_flow", 1);
                  ft.commit(true, true);
               }

               return Unit.INSTANCE;
            }
            case 18: {
               PlaylistCoverDialog dialog = (PlaylistCoverDialog)this.firstCapture;
               File sourceFile = (File)this.secondCapture;
               File output = (File)receiver;
               output.getClass();

               try {
                  sourceFile.delete();
               } catch (Throwable e) {
               }

               // Works like the album case, except that a present file always goes to a
               // BackgroundJob in the dialog's lifecycle scope, with no request key and no
               // confirmation step.
               if (!output.isFile()) {
                  CharSequence message = AppGlobals.getAppContext().getText(R.string.failed_to_change_playlist_cover);
                  message.getClass();
                  ToastUtils.showToast(message);
                  dialog.showCropDialog();
               } else {
                  // The job is bound to the dialog's lifecycle, so it is cancelled if the dialog
                  // is destroyed before it finishes.
                  CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(dialog), null, null, new BackgroundJob(dialog, output, null, 5), 3);
               }

               return Unit.INSTANCE;
            }
            case 19: {
               SongCoverCropFragment fragment = (SongCoverCropFragment)this.firstCapture;
               File sourceFile = (File)this.secondCapture;
               File output = (File)receiver;
               output.getClass();

               try {
                  sourceFile.delete();
               } catch (Throwable e) {
               }

               if (!output.isFile()) {
                  CharSequence message = AppGlobals.getAppContext().getText(R.string.failed_to_change_song_cover);
                  message.getClass();
                  ToastUtils.showToast(message);
                  fragment.showCropDialog();
               } else {
                  String requestKey = (String)fragment.songIdLazy2.getValue();
                  // A non-blank key sends the song id and the cropped path to the parent, as the
                  // album case does. Otherwise a coroutine in the fragment's lifecycle scope takes
                  // the cropped file.
                  if (requestKey != null && !StringUtils.isBlank(requestKey)) {
                     FragmentManager parentManager = fragment.getParentFragmentManager();
                     long songId = fragment.getSongId();
                     String absolutePath = output.getAbsolutePath();
                     absolutePath.getClass();
                     Pair[] results = new Pair[]{new Pair("cover_change_target_id", songId), new Pair("cover_change_cropped_path", absolutePath)};
                     parentManager.setFragmentResult(requestKey, com.bumptech.glide.d_2.d(results));
                     fragment.showCropDialog();
                  } else {
                     CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new androidx.lifecycle.k0_2(fragment, output, null, 5), 3);
                  }
               }

               return Unit.INSTANCE;
            }
            case 20: {
               Fragment host = (Fragment)this.firstCapture;
               DraftResult draftResult = (DraftResult)this.secondCapture;
               long songEntityId = (Long)receiver;
               FragmentManager fm = host.getChildFragmentManager();
               fm.getClass();
               // Mirrors case 17 for songs: non-positive ids are ignored, and only one flow tagged
               // song_artwork_change_flow is attached at a time.
               if (songEntityId > 0L && fm.findFragmentByTag("song_artwork_change_flow") == null) {
                  TransactionBuilder ft = new TransactionBuilder(fm);
                  String requestKey = draftResult.resultRequestKey;
                  Fragment artworkFlow = new SongCoverCropFragment();
                  Bundle args = new Bundle();
                  args.putLong("arg_song_id", songEntityId);
                  args.putString("arg_result_request_key", requestKey);
                  artworkFlow.setArguments(args);
                  ft.add(0, artworkFlow, "song_artwork_change_flow", 1);
                  ft.commit(true, true);
               }

               return Unit.INSTANCE;
            }
            case 21: {
               SongActions actions = (SongActions)this.firstCapture;
               Long boxedEntityId = (Long)this.secondCapture;
               SongEntity song = (SongEntity)receiver;
               song.getClass();
               long entityId = boxedEntityId;
               // Starts the playlist removal for this song and entity id in the view lifecycle
               // scope, so it is cancelled along with the view.
               CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(actions.fragment.getViewLifecycleOwner()), null, null, new PlaylistRemovalJob(entityId, song, actions, null), 3);
               return Unit.INSTANCE;
            }
            case 23: {
               QueueCommand command = (QueueCommand)this.firstCapture;
               // The controller used for every command below is the rateLimiter field of the
               // captured session controller.
               MediaController controller = ((SessionController)this.secondCapture).rateLimiter;
               PlaybackQueue state = (PlaybackQueue)receiver;
               state.getClass();
               Object result = null;
               // Maps each command type to one controller call and returns that call's result.
               // Only ReplaceItems whose playback is not ValueCommand, SelectAndPrepare or
               // PureEdit, and commands of unhandled types, return null after logging a warning.
               if (command instanceof ReplaceItems) {
                  ReplaceItems replace = (ReplaceItems)command;
                  List items = replace.items;
                  PlayMode2 intent = replace.intent;
                  PlaybackCommand playback = replace.playback;
                  QueueSelection source;
                  if (playback instanceof ValueCommand) {
                     // A ValueCommand places playback on the entry whose id it carries.
                     source = new EntryId(((ValueCommand)playback).value);
                  } else if (playback instanceof app.playback3.SelectAndPrepare) {
                     // A queue played locally before its session attaches starts at the anchor index.
                     source = new app.queue.IndexPosition(((app.playback3.SelectAndPrepare)playback).anchorIndex);
                  } else {
                     if (!playback.equals(PureEdit.INSTANCE)) {
                        Logger.warn("Not a pure edit");
                        return result;
                     }

                     // A pure edit changes the items but keeps the current playback position.
                     source = KeepCurrentPosition.INSTANCE;
                  }

                  result = controller.setQueue(state, items, intent, source);
               } else if (command instanceof InsertSongs) {
                  InsertSongs insert = (InsertSongs)command;
                  result = controller.insertEntries(state, insert.items, insert.mode);
               } else if (command instanceof RemoveEntry) {
                  String entryId = ((RemoveEntry)command).entryId;
                  controller.getClass();
                  entryId.getClass();
                  // An unknown entry id does not throw; it gives the current state marked with
                  // ENTRY_NOT_FOUND.
                  if (!state.entries.containsKey(entryId)) {
                     result = MediaController.withError(state, QueueError.ENTRY_NOT_FOUND);
                  } else {
                     // Removes the single entry through removeItems.
                     result = MediaController.removeItems(state, com.google.android.gms.internal.measurement.h4_2.z(entryId));
                  }
               } else if (command instanceof RemoveSongs) {
                  Set songIds = ((RemoveSongs)command).songIds;
                  controller.getClass();
                  result = MediaController.removeByIds(state, songIds);
               } else if (command instanceof MoveEntry) {
                  MoveEntry move = (MoveEntry)command;
                  String entryId = move.entryId;
                  String beforeEntryId = move.beforeEntryId;
                  controller.getClass();
                  result = MediaController.moveEntry(state, entryId, beforeEntryId);
               } else if (command instanceof UpdateSongs) {
                  List templates = ((UpdateSongs)command).templates;
                  controller.getClass();
                  result = MediaController.updateEntries(state, templates);
               } else if (command instanceof SetLoop) {
                  PlayMode mode = ((SetLoop)command).mode;
                  controller.getClass();
                  // Only the loop mode changes in the state copy, and the result goes through
                  // applyState.
                  result = MediaController.applyState(state, PlaybackQueue.copy$default(state, null, null, null, null, mode, false, 47));
               } else if (NullSafeEquals.equal(command, ToggleShuffle.INSTANCE)) {
                  // Toggling flips whatever shuffle flag the incoming state holds, so applying it
                  // twice restores the original setting.
                  result = controller.setShuffle(state, !state.shuffled);
               } else if (NullSafeEquals.equal(command, ResetSequential.INSTANCE)) {
                  controller.getClass();
                  result = MediaController.resetSequential(state);
               } else {
                  Logger.warn("Not a pure edit");
               }

               return result;
            }
            case 24: {
               // Passes the helper, the fragment and the collection on to
               // MainScreenHelper.isCollectionShown, and any value it returns is dropped.
               MainScreenHelper.isCollectionShown((MainScreenHelper)this.firstCapture, (Fragment)this.secondCapture, (MusicCollection)receiver);
               return Unit.INSTANCE;
            }
            case 25: {
               MusicSelectionFragment fragment = (MusicSelectionFragment)this.firstCapture;
               MusicSelectionAction2 action = (MusicSelectionAction2)this.secondCapture;
               Unit unit = (Unit)receiver;
               unit.getClass();
               // The Unit receiver is only null-checked. The selected action's id is passed to the
               // fragment's handler.
               fragment.handleAction(action.id);
               return Unit.INSTANCE;
            }
            case 26: {
               SongSelectionFragment fragment = (SongSelectionFragment)this.firstCapture;
               MusicSelectionAction2 action = (MusicSelectionAction2)this.secondCapture;
               Unit unit = (Unit)receiver;
               unit.getClass();
               // Same as the case above, but for the song selection screen.
               fragment.handleAction(action.id);
               return Unit.INSTANCE;
            }
            default:
               // 2, 22, 27, 28 and the rest are library callbacks, kept out of the build.
               throw new IllegalStateException("library case " + this.caseId);
         }
      } catch (Throwable thrown) {
         // rethrowUnchecked always throws, so this throw statement only satisfies the compiler
         // that the block ends.
         throw rethrowUnchecked(thrown);
      }
   }

   // Rethrows any throwable, checked or not, without wrapping it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable is thrown as it is. A
      // checked exception can therefore leave invoke without being declared or wrapped.
      throw (T)thrown;
   }
}
