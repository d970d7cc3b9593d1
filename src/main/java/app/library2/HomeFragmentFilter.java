package app.library2;

import com.pelnotra.arcmusic.ui.home.HomeFragment;

import app.functions.Task;

/**
 * Stateless predicate that is true only for HomeFragment instances. Null gives false.
 */
public final class HomeFragmentFilter implements Task {
    public static final HomeFragmentFilter instance = new HomeFragmentFilter();

    @Override
    public final Object invoke(Object listener) {
        return listener instanceof HomeFragment;
    }
}
