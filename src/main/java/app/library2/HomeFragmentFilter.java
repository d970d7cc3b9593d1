/*
 * A shared predicate that returns true only for HomeFragment instances, boxed as a Boolean.
 */
package app.library2;

import com.pelnotra.arcmusic.ui.home.HomeFragment;

import kotlin.jvm.functions.Function1;

public final class HomeFragmentFilter implements Function1 {
    public static final HomeFragmentFilter instance = new HomeFragmentFilter();

    @Override
    public final Object invoke(Object listener) {
        return listener instanceof HomeFragment;
    }
}
