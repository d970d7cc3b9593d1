// Stand-in for Firebase Crashlytics' report model (com.google.firebase:firebase-crashlytics, which no
// registry here serves): only the types the app's copies of its code name.
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
    public abstract static class Session {
        /** One event of a session (a non-fatal report). */
        public abstract static class Event {
        }
    }
}
