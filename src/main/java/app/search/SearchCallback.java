/*
 * A one-argument callback for the search fragment that always returns Unit, with its behavior
 * chosen by mode. Mode 0 takes the new query text, stores it in the view model's query state and
 * updates the clear button. Other modes take a RecyclerView, expand the app bar with animation and
 * scroll the list back to the top.
 */
package app.search;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.MutableStateFlow;


import app.library2.MediaItemUtils;


import app.text.StringUtils;

import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;

public final class SearchCallback implements Function1 {
  public final int mode;
  public final MusicSearchFragment fragment;

  public SearchCallback(MusicSearchFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object value) {
    int mode = this.mode;
    Unit unit = Unit.INSTANCE;
    MusicSearchFragment fragment = this.fragment;
    switch (mode) {
      case 0: {
        String query = (String)value;
        KProperty[] properties = MusicSearchFragment.delegatedProperties;
        MutableStateFlow queryState = fragment.getViewModel().queryState;
        queryState.setValue(query);
        // 0 is VISIBLE and 8 is GONE, so a query of three spaces hides the clear button while the
        // spaces stay in the query state.
        fragment.getBinding().clearButton.setVisibility(!StringUtils.isBlank(query) ? 0 : 8);
        return unit;
      }
      default: {
        RecyclerView recyclerView = (RecyclerView)value;
        KProperty[] properties = MusicSearchFragment.delegatedProperties;
        fragment.getBinding().appBarLayout.setExpanded(true, true);
        MediaItemUtils.scrollToTop(recyclerView);
        return unit;
      }
    }
  }
}
