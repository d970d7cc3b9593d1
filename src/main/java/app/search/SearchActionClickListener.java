/*
 * Handles clicks on two search-screen controls, chosen by mode. Mode 0 hides the keyboard and then
 * sends a back press through the activity's dispatcher, so registered back callbacks receive it as
 * they would a real back press.
 */
package app.search;

import android.view.View;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.reflect.KProperty;

import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;

public final class SearchActionClickListener implements View.OnClickListener {
  public final int mode;
  public final MusicSearchFragment fragment;

  public SearchActionClickListener(MusicSearchFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    int mode = this.mode;
    MusicSearchFragment fragment = this.fragment;
    switch (mode) {
      case 0: {
        KProperty[] properties = MusicSearchFragment.delegatedProperties;
        fragment.hideKeyboard();
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        return;
      }
      // Other modes empty both the input field and the view model's query state, so the text and
      // the state agree as soon as the click returns.
      default: {
        KProperty[] properties = MusicSearchFragment.delegatedProperties;
        fragment.getBinding().searchInput.setText("");
        MutableStateFlow queryState = fragment.getViewModel().queryState;
        queryState.setValue("");
        return;
      }
    }
  }
}
