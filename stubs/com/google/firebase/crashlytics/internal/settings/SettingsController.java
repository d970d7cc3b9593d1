// Stand-in for Firebase Crashlytics' settings (com.google.firebase:firebase-crashlytics, which no
// registry here serves). No settings are fetched here: the defaults apply.
package com.google.firebase.crashlytics.internal.settings;

public class SettingsController {
    private final Settings settings = new Settings();

    public Settings getSettingsSync() {
        return settings;
    }

    public static final class Settings {
        public final SessionData sessionData = new SessionData();
    }

    public static final class SessionData {
        /** How many non-fatal events one session keeps. */
        public final int maxCustomExceptionEvents = 8;
    }
}
