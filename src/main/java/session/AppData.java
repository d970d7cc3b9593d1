package session;

/** The app's fixed data a native crash session opens with (a stand-in for Crashlytics' own). */
public final class AppData {
    public final String appIdentifier;
    public final String versionName;

    public AppData(String appIdentifier, String versionName) {
        this.appIdentifier = appIdentifier;
        this.versionName = versionName;
    }
}
