/*
 * Handles the keyboard's search action for two screens, chosen by mode. Mode 0 casts the fragment
 * to MusicSearchFragment and other modes cast it to NorveRioFragment, so the mode must match the
 * fragment passed in or the cast throws. Returning true consumes the event; returning false leaves
 * it to the text view's default handling.
 */
package app.search;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.reflect.KProperty;

import app.norverio.NorveRioViewModel;


import androidx.fragment.app.Fragment;

import app.connection.CollectionController;

import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;
import com.pelnotra.arcmusic.ui.songs.NorveRioFragment;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
  public final int mode;
  public final Fragment fragment;

  public SearchEditorActionListener(Fragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
    int mode = this.mode;
    boolean passesNullCheck = true;
    Fragment fragment = this.fragment;
    switch (mode) {
      case 0: {
        MusicSearchFragment searchFragment = (MusicSearchFragment) fragment;
        KProperty[] properties = MusicSearchFragment.delegatedProperties;
        // The event counts when the IME action id is 3 (search), or when a key event reports Enter
        // (66) with action 0 (down). Any other action id with a null key event is not handled.
        // passesNullCheck ends true only in these cases.
        if (i != 3 && (keyEvent == null || keyEvent.getKeyCode() != 66 || keyEvent.getAction() != 0)) {
          passesNullCheck = false;
        }
        if (passesNullCheck) {
          // The current query is submitted first, then the keyboard is hidden.
          searchFragment.getViewModel().submitCurrentQuery();
          searchFragment.hideKeyboard();
        }
        return passesNullCheck;
      }
      default: {
        NorveRioFragment pickerFragment = (NorveRioFragment) fragment;
        if (i != 3 && (keyEvent == null || keyEvent.getKeyCode() != 66 || keyEvent.getAction() != 0)) {
          passesNullCheck = false;
        }
        if (passesNullCheck) {
          NorveRioViewModel viewModel = pickerFragment.getViewModel();
          Editable text = pickerFragment.getBinding2().searchInput.getText();
          String value;
          if (text != null) {
            value = text.toString();
          } else {
            value = null;
          }
          // A null Editable becomes an empty query, so the query state never receives null.
          String query = value == null ? "" : value;
          MutableStateFlow queryState = viewModel.queryState;
          queryState.setValue(query);
          // After the query is set, the list jumps to its first row. The skeleton loader is
          // optional, so a null controller is skipped.
          pickerFragment.getBinding2().songList.scrollToPosition(0);
          CollectionController toggleController = pickerFragment.skeletonLoader;
          if (toggleController != null) {
            toggleController.hide(false);
          }
        }
        return passesNullCheck;
      }
    }
  }
}
