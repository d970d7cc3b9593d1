/*
 * Sequence predicate that returns true exactly when its argument is a HomeFragment; the one shared
 * instance serves every filter.
 */
package app.songmenu;

import kotlin.jvm.functions.Function1;

import com.pelnotra.arcmusic.ui.home.HomeFragment;

public final class HomeFragmentFilter implements Function1 {
    public static final HomeFragmentFilter instance = new HomeFragmentFilter();


    @Override
    public final Object invoke(final Object member) {
        return member instanceof HomeFragment;
    }
}
