package navigation;

import androidx.navigation.NavOptions;

/** Navigation options set field by field and turned into androidx NavOptions by build(). */
public final class NavOptionsBuilder {
    public boolean singleTop;
    public boolean restoreState;
    public int popUpToId = -1;
    public boolean popUpToInclusive;
    public boolean popUpToSaveState;

    public NavOptions build() {
        return new NavOptions.Builder()
                .setLaunchSingleTop(singleTop)
                .setRestoreState(restoreState)
                .setPopUpTo(popUpToId, popUpToInclusive, popUpToSaveState)
                .build();
    }
}
