package navigation;

import androidx.navigation.NavOptions;

/** The option values of a NavigationOptionsBuilder, turned into androidx NavOptions by build(). */
public final class NavigationOptions {
    public boolean singleTop;
    public boolean restoreState;
    public int popUpToId = -1;
    public boolean inclusive;
    public boolean saveState;

    public NavOptions build() {
        return new NavOptions.Builder()
                .setLaunchSingleTop(singleTop)
                .setRestoreState(restoreState)
                .setPopUpTo(popUpToId, inclusive, saveState)
                .build();
    }
}
