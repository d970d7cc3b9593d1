// Stand-in for the DataStore serializer of Firebase Sessions (com.google.firebase:firebase-sessions),
// which no registry here serves. Only its default value is used: the configs with nothing set.
package com.google.firebase.sessions.settings;

public final class SessionConfigsSerializer {
    public static final SessionConfigsSerializer INSTANCE = new SessionConfigsSerializer();

    private final SessionConfigs defaultValue = new SessionConfigs();

    private SessionConfigsSerializer() {
    }

    public SessionConfigs getDefaultValue() {
        return defaultValue;
    }
}
