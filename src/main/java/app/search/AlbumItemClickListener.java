/*
 * Handles clicks on a song row in the search results. The adapter gives mode 0 to the whole row
 * and mode 1 to the row's more button. Both paths first pass the current query to the view model's
 * submitCurrentQuery before acting on the song.
 */
package app.search;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.db.model.SongEntity;

import app.library2.DefaultSongMenu;
import app.library2.SongUtils;

import app.tasks.SuspendTask;

import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;

public final class AlbumItemClickListener implements View.OnClickListener {
  public final int mode;
  public final AlbumViewHolder holder;
  public final SongItem item;

  public AlbumItemClickListener(AlbumViewHolder holder, SongItem item, int mode) {
    this.mode = mode;
    this.holder = holder;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0: {
        MusicSearchFragment fragment = holder.fragment;
        SongEntity songEntity = item.item.song;
        fragment.hideKeyboard();
        fragment.getViewModel().submitCurrentQuery();
        // Mode 0 hides the keyboard, then launches the task on the fragment's view lifecycle
        // scope, so the coroutine is cancelled if the fragment's view is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new SuspendTask(fragment, songEntity, null, 15));
        return;
      }
      // Any mode other than 0 opens the song's menu and leaves the keyboard as it is.
      default: {
        MusicSearchFragment fragment = holder.fragment;
        SongEntity songEntity = item.item.song;
        fragment.getViewModel().submitCurrentQuery();
        SongUtils.showSongMenu(fragment, songEntity, DefaultSongMenu.INSTANCE);
        return;
      }
    }
  }
}
