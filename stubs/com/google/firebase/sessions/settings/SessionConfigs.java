// Stand-in for the cached session settings of Firebase Sessions (com.google.firebase:firebase-sessions),
// which no registry here serves. The app only hands the default value on; nothing reads its fields.
package com.google.firebase.sessions.settings;

public final class SessionConfigs {
}
