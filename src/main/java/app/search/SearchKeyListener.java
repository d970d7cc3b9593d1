/*
 * Submits the search when Enter is pressed. Only the key-down event for code 66 (Enter) is
 * consumed, so the matching key-up and all other keys return false. On submit, the query goes to
 * the view model before the keyboard is hidden.
 */
package app.search;

import android.view.KeyEvent;
import android.view.View;

import kotlin.reflect.KProperty;

import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;

public final class SearchKeyListener implements View.OnKeyListener {
  public final MusicSearchFragment fragment;

  public SearchKeyListener(MusicSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onKey(View view, int keyCode, KeyEvent event) {
    KProperty[] properties = MusicSearchFragment.delegatedProperties;
    if (keyCode != 66 || event.getAction() != 0) {
      return false;
    } else {
      MusicSearchFragment fragment = this.fragment;
      fragment.getViewModel().submitCurrentQuery();
      fragment.hideKeyboard();
      return true;
    }
  }
}
