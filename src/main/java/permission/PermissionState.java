package permission;

/** What the music permission screen offers: asking again, or opening the app's settings page. */
public enum PermissionState {
    RequestPermission,
    OpenSettings
}
