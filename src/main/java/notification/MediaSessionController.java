/*
 * Keeps a MediaSessionCompat in step with the player. publishState turns a PlayerSnapshot into
 * session metadata and a playback state carrying favorite and close custom actions, and
 * updateFavoriteAction later swaps just those actions. onItemChanged publishes at once, then
 * either keeps the artwork already on the session or launches a MediaArtworkLoader coroutine.
 * requestId, trackJob, artJob, lastTitle and lastArtist track that load, and cancelPending resets
 * them. Transport and custom commands reach the controller through the MediaControlCallback
 * created in the constructor and leave through dispatch to settings.send.
 */
package notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import androidx.lifecycle.TaskDispatcher;

import app.artwork.ArtworkRequest;
import app.artwork.SongArtworkSeed;
import app.billing.PremiumBillingHelper;
import app.playback3.MediaArtworkLoader;
import app.playback3.QueueCommand;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import com.pelnotra.arcmusic.R;

import java.util.concurrent.Future;


import settings.PlaybackSettings;

import java.util.ArrayList;
import java.util.Iterator;

import state.Buffering;
import state.Ended;
import state.Failed;
import state.Idle;
import app.media.MediaMetadata;
import state.Paused;
import state.PlaybackState;
import state.Playing;
import state.PlayerSnapshot;
import state.Stopped;



public final class MediaSessionController {
  public final Context appContext;
  public final Context context;
  public final kotlin.jvm.functions.Function1 favoriteRepository;
  public final kotlin.jvm.functions.Function0 favoriteAction;
  public final CoroutineScope scope;
  public final kotlin.jvm.functions.Function0 positionSource;
  public final kotlin.jvm.functions.Function0 durationSource;
  public final MediaSessionCompat session;
  public final kotlin.Lazy lazyArtwork;
  public final PlaybackSettings settings;
  public final kotlin.jvm.functions.Function0 closeAction;
  public final kotlin.jvm.functions.Function1 queue;
  /**
   * Bumped by cancelPending and again for each loader launched, so every MediaArtworkLoader gets
   * an id that later calls move past.
   */
  public long requestId;
  public Job trackJob;
  /**
   * Media key of the item whose artwork load was last started; cleared by cancelPending.
   */
  public String lastTitle;
  /**
   * Cache key of that load's ArtworkRequest, or null when it had none.
   */
  public String lastArtist;
  /**
   * Compared with mediaKey in onItemChanged; a mismatch clears it together with lastSubtitle and
   * rules out reusing the session's bitmap.
   */
  public String lastKey;
  public String lastSubtitle;
  /**
   * Volatile, so cancelPending reads the latest Future written by any thread.
   */
  public volatile Future artJob;

  public MediaSessionController(Context context, PlaybackSettings settings, CoroutineScope scope, kotlin.jvm.functions.Function0 positionSource,
                                kotlin.jvm.functions.Function0 durationSource, kotlin.jvm.functions.Function1 queue, kotlin.jvm.functions.Function0 favoriteAction,
                                kotlin.jvm.functions.Function0 closeAction, kotlin.jvm.functions.Function1 favoriteRepository) {
    super();
    this.context = context;
    this.settings = settings;
    this.scope = scope;
    this.positionSource = positionSource;
    this.durationSource = durationSource;
    this.queue = queue;
    this.favoriteAction = favoriteAction;
    this.closeAction = closeAction;
    this.favoriteRepository = favoriteRepository;
    // The session and the lazy fallback artwork are tied to the application context, while string
    // lookups use the context passed in.
    Context applicationContext = context.getApplicationContext();
    this.appContext = applicationContext;
    TaskDispatcher artworkInitializer = new TaskDispatcher(27, this);
    // The fallback bitmap is built only when publishState first needs it because no bitmap was
    // supplied.
    this.lazyArtwork = kotlin.LazyKt.lazy(artworkInitializer);
    // The callback holds this controller, so session commands come back through dispatch and the
    // favorite and close functions.
    MediaControlCallback callback = new MediaControlCallback(this);
    Context sessionContext = this.appContext;
    MediaSessionCompat mediaSession = new MediaSessionCompat(sessionContext, "MusicPlayService");
    mediaSession.setCallback(callback, null);
    mediaSession.setFlags(3);
    this.session = mediaSession;
  }

  // Uses the media id, else a positive numeric id, else the URI.
  public static String mediaKey(MediaMetadata item) {
    String mediaId = item.mediaId;
    if (kotlin.text.StringsKt.isBlank(mediaId)) {
      Long numericId = item.songId;
      if (numericId != null) {
        // Example: a blank mediaId with songId 0 falls through to the URI string, while songId 42
        // returns "42". A whitespace-only mediaId counts as blank.
        if (numericId.longValue() <= 0L) {
          numericId = null;
        }

        if (numericId != null) {
          return String.valueOf(numericId.longValue());
        }
      }

      return item.uri.toString();
    }

    return mediaId;
  }

  /**
   * Writes metadata and playback state in one pass; when bitmap is null the lazily built fallback
   * is used instead.
   */
  public final void publishState(PlayerSnapshot snapshot, Bitmap bitmap) {
    PlaybackState state = snapshot.state;
    MediaMetadata item = state.getItem();
    Bitmap artwork;
    if (bitmap == null) {
      artwork = (Bitmap) this.lazyArtwork.getValue();
    } else {
      artwork = bitmap;
    }

    MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
    Context context = this.context;
    String title;
    // A null or blank title becomes the placeholder string; the artist below falls back to the app
    // name the same way.
    if (item != null && (title = item.title) != null) {
      if (kotlin.text.StringsKt.isBlank(title)) {
        title = context.getString(R.string.playback_notification_title_placeholder);
      }
    } else {
      title = context.getString(R.string.playback_notification_title_placeholder);
    }

    builder.putString("android.media.metadata.TITLE", title);
    String artist;
    if (item != null && (artist = item.artist) != null) {
      if (kotlin.text.StringsKt.isBlank(artist)) {
        artist = context.getString(R.string.app_name);
      }
    } else {
      artist = context.getString(R.string.app_name);
    }

    builder.putString("android.media.metadata.ARTIST", artist);
    String album;
    if (item != null) {
      album = item.album;
    } else {
      album = null;
    }

    // A missing album is written as an empty string, and a missing item gives duration 0.
    builder.putString("android.media.metadata.ALBUM", album == null ? "" : album);
    long duration = item != null ? item.durationMs : 0L;
    builder.putLong("android.media.metadata.DURATION", duration);
    if (artwork != null) {
      builder.putBitmap("android.media.metadata.ART", artwork);
      builder.putBitmap("android.media.metadata.ALBUM_ART", artwork);
    }

    MediaMetadataCompat metadata = builder.build();
    ArrayList actions = new ArrayList<>();
    // favoriteRepository is asked on every publish and must return a Boolean, since its result is
    // cast.
    boolean favorite = ((Boolean) this.favoriteRepository.invoke(snapshot)).booleanValue();
    // Favorite comes before close here and in updateFavoriteAction, keeping the button order the
    // same.
    actions.add(this.buildFavoriteAction(favorite));
    actions.add(this.buildCloseAction());
    // Maps the player state to a PlaybackStateCompat state code.
    int stateCode;
    if (!(state instanceof Idle) && !(state instanceof Ended)) {
      if (state instanceof Buffering) {
        stateCode = 6;
      } else if (state instanceof Playing) {
        stateCode = 3;
      } else if (state instanceof Paused) {
        stateCode = 2;
      } else if (state instanceof Stopped) {
        stateCode = 1;
      } else {
        // Any state type not listed goes to throwInternalError and returns before the session is
        // touched.
        if (!(state instanceof Failed)) {
          PremiumBillingHelper.throwInternalError();
          return;
        }

        stateCode = 7;
      }
    } else {
      // Idle and Ended both map to 0, just as Failed maps to 7 above.
      stateCode = 0;
    }

    long position = snapshot.position;
    float speed;
    // Only Playing reports the snapshot's speed; every other state reports 1.0.
    if (state instanceof Playing) {
      speed = snapshot.speed;
    } else {
      speed = 1.0F;
    }

    // The position is stamped with elapsedRealtime, the clock that session clients use to
    // extrapolate the current position.
    long elapsedRealtime = SystemClock.elapsedRealtime();
    PlaybackStateCompat playbackState = withCustomActions(new PlaybackStateCompat.Builder().setState(stateCode, position, speed,
        elapsedRealtime).setActions(895L), actions).build();
    boolean active = true;
    // && binds tighter than ||, so Ended is always inactive, while Idle is inactive only without
    // an item; Idle with an item stays active.
    if (state instanceof Ended || state instanceof Idle && item == null) {
      active = false;
    }

    MediaSessionCompat session = this.session;
    session.setActive(active);
    session.setMetadata(metadata);
    session.setPlaybackState(playbackState);
  }

  /**
   * The id matches the one onCustomAction checks. An empty localized name logs an error and
   * returns null instead of an action.
   */
  public final PlaybackStateCompat.CustomAction buildCloseAction() {
    String name = this.context.getString(R.string.close);
    if (!TextUtils.isEmpty("custom_close")) {
      if (!TextUtils.isEmpty(name)) {
        return new PlaybackStateCompat.CustomAction.Builder("custom_close", name, R.drawable.ic_noti_cancel).build();
      }

      app.log.Logger.error("You must specify a name to build a CustomAction");
      return null;
    }

    app.log.Logger.error("You must specify an action to build a CustomAction");
    return null;
  }

  /**
   * true picks the unfavorite label with the fav_on icon, and false picks the favorite label with
   * fav_off. The id is the one onCustomAction maps to favoriteAction.
   */
  public final PlaybackStateCompat.CustomAction buildFavoriteAction(boolean favorite) {
    int nameRes;
    if (favorite) {
      nameRes = R.string.unfavorite;
    } else {
      nameRes = R.string.favorite;
    }

    String name = this.context.getString(nameRes);
    int iconRes;
    if (favorite) {
      iconRes = R.drawable.ic_noti_fav_on;
    } else {
      iconRes = R.drawable.ic_noti_fav_off;
    }

    if (!TextUtils.isEmpty("custom_toggle_favorite")) {
      if (!TextUtils.isEmpty(name)) {
        return new PlaybackStateCompat.CustomAction.Builder("custom_toggle_favorite", name, iconRes).build();
      }

      app.log.Logger.error("You must specify a name to build a CustomAction");
      return null;
    }

    app.log.Logger.error("You must specify an action to build a CustomAction");
    return null;
  }

  /**
   * Invalidates any artwork load: the increment means the id held by the last loader no longer
   * equals requestId, the Future is cancelled with interruption and the coroutine job is
   * cancelled. lastKey and lastSubtitle are left alone.
   */
  public final void cancelPending() {
    ++this.requestId;
    Future pendingArt = this.artJob;
    if (pendingArt != null) {
      pendingArt.cancel(true);
    }

    this.artJob = null;
    Job job = this.trackJob;
    if (job != null) {
      job.cancel(null);
    }

    this.trackJob = null;
    this.lastTitle = null;
    this.lastArtist = null;
  }

  /**
   * Sends the command through settings on this controller's scope; every transport callback in
   * MediaControlCallback routes here.
   */
  public final void dispatch(QueueCommand command) {
    this.settings.send(this.scope, command);
  }

  /**
   * Called per snapshot: publishes right away, then chooses between keeping the session's artwork,
   * leaving an already running load alone and starting a new one.
   */
  public final void onItemChanged(PlayerSnapshot snapshot, SongArtworkSeed seed) {
    MediaMetadata item = snapshot.state.getItem();
    // With no item, the cached keys are dropped, the fallback artwork is published and pending
    // loads are cancelled.
    if (item == null) {
      this.lastKey = null;
      this.lastSubtitle = null;
      this.publishState(snapshot, null);
      this.cancelPending();
      return;
    }

    String key = mediaKey(item);
    // A new key nulls lastKey, and since mediaKey never returns null, the reuse check below then
    // fails, so an old item's bitmap is not carried onto a new one.
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lastKey, key)) {
      this.lastKey = null;
      this.lastSubtitle = null;
    }

    // Reads back the artwork last pushed to the session, preferring ART over ALBUM_ART.
    MediaMetadataCompat metadata = this.session.getController().getMetadata();
    Bitmap bitmap;
    if (metadata == null) {
      bitmap = null;
    } else {
      bitmap = metadata.getBitmap("android.media.metadata.ART");
      if (bitmap == null) {
        bitmap = metadata.getBitmap("android.media.metadata.ALBUM_ART");
      }
    }

    // Reuse the current artwork only while it is alive and belongs to the same item.
    if (bitmap != null) {
      // A recycled bitmap can no longer be drawn, so it is dropped.
      if (bitmap.isRecycled()) {
        bitmap = null;
      }

      if (bitmap == null || !kotlin.jvm.internal.Intrinsics.areEqual(this.lastKey, key)) {
        bitmap = null;
      }
    } else {
      bitmap = null;
    }

    ArtworkRequest request;
    if (seed != null) {
      request = android.support.v4.media.a_2.t(item, seed);
    } else {
      request = null;
    }

    // artworkChanged is true only when a request exists and its cache key differs from
    // lastSubtitle.
    boolean artworkChanged = request != null && !kotlin.jvm.internal.Intrinsics.areEqual(this.lastSubtitle, request.getCacheKey());
    // Publishing before any load shows the new text at once, with the reused bitmap or the
    // fallback.
    this.publishState(snapshot, bitmap);
    // When the bitmap is kept, a load still pending for another key (lastTitle) is cancelled.
    if (bitmap != null && !artworkChanged) {
      String loadingKey = this.lastTitle;
      if (loadingKey != null && !loadingKey.equals(key)) {
        this.cancelPending();
        return;
      }
    } else if (!kotlin.text.StringsKt.isBlank(key)) {
      // The same key and cache key with a job still active means the wanted load is already
      // running, so nothing restarts.
      if (kotlin.jvm.internal.Intrinsics.areEqual(this.lastTitle, key) && (request == null || kotlin.jvm.internal.Intrinsics.areEqual(this.lastArtist, request.getCacheKey()))) {
        Job job = this.trackJob;
        if (job != null && job.isActive()) {
          return;
        }
      }

      // cancelPending clears lastTitle and lastArtist, so they are set only after it. Example:
      // requestId 4 becomes 5 in cancelPending and 6 here, and the loader gets 6.
      this.cancelPending();
      this.lastTitle = key;
      this.lastArtist = request != null ? request.getCacheKey() : null;
      long id = this.requestId + 1L;
      this.requestId = id;
      MediaArtworkLoader loader = new MediaArtworkLoader(request, this, item, id, key, null);
      // The job is kept so that cancelPending and the active check above can reach it.
      this.trackJob = BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, loader);
    }
  }

  /**
   * Replaces only the custom actions, copying state, position, speed, the original update time,
   * the action mask and extras from the session's current state. Nothing happens before a first
   * playback state exists.
   */
  public final void updateFavoriteAction(boolean favorite) {
    MediaSessionCompat session = this.session;
    PlaybackStateCompat current = session.getController().getPlaybackState();
    if (current != null) {
      ArrayList actions = new ArrayList<>();
      long availableActions = current.getActions();
      actions.add(this.buildFavoriteAction(favorite));
      actions.add(this.buildCloseAction());
      int stateCode = current.getState();
      long position = current.getPosition();
      float speed = current.getPlaybackSpeed();
      long updateTime = current.getLastPositionUpdateTime();
      Bundle extras = current.getExtras();
      PlaybackStateCompat updated = withCustomActions(new PlaybackStateCompat.Builder().setState(stateCode, position, speed,
          updateTime).setActions(availableActions).setExtras(extras), actions).build();
      session.setPlaybackState(updated);
    }
  }

  /** Adds the custom actions in order; PlaybackStateCompat takes them only through its builder. */
  private static PlaybackStateCompat.Builder withCustomActions(PlaybackStateCompat.Builder builder, ArrayList actions) {
    for (Object action : actions) {
      builder.addCustomAction((PlaybackStateCompat.CustomAction) action);
    }
    return builder;
  }
}
