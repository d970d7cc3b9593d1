package navigation;

/** Option values gathered before they are copied into options (navOptions { } builder). */
public final class NavigationOptionsBuilder {
    public final NavigationOptions options = new NavigationOptions();
    public boolean launchSingleTop;
    public int popUpToId = -1;
    public boolean popUpToInclusive;
    public boolean popUpToSaveState;
}
