package app.songmenu;

import app.functions.Task;

import com.pelnotra.arcmusic.ui.home.HomeFragment;

/**
 * This is a shared stateless predicate that is true only for HomeFragment instances.
 */
public final class HomeFragmentFilter implements Task {
    public static final HomeFragmentFilter instance = new HomeFragmentFilter();


    @Override
    public final Object invoke(final Object member) {
        return member instanceof HomeFragment;
    }
}
