/*
 * Queue command that carries a new QueueTransitionSettings value; two commands are equal when
 * their settings are equal.
 */
package app.playback3;

public final class SettingsChanged implements QueueCommand {
    public final QueueTransitionSettings settings;

    public SettingsChanged(QueueTransitionSettings settings) {
        // A null settings value throws NullPointerException here, so hashCode can call
        // settings.hashCode without a check.
        settings.getClass();
        this.settings = settings;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SettingsChanged)) return false;
        return kotlin.jvm.internal.Intrinsics.areEqual(
                settings,
                ((SettingsChanged) obj).settings
        );
    }

    @Override
    public final int hashCode() {
        return settings.hashCode();
    }

    @Override
    public final String toString() {
        return "SettingsChanged(settings=" + settings + ")";
    }
}
