/*
 * ExecutionResult reporting a failed settings save and its cause; equals, hashCode and toString
 * depend on the cause alone.
 */
package app.playback3;

public final class SettingsSaveFailed implements ExecutionResult {
    public final Exception cause;

    public SettingsSaveFailed(Exception cause) {
        // cause is stored without a null check, so equals and hashCode need a non-null cause to
        // work.
        this.cause = cause;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SettingsSaveFailed)) return false;
        SettingsSaveFailed that = (SettingsSaveFailed) other;
        return cause.equals(that.cause);
    }

    @Override
    public int hashCode() {
        int result = cause.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SettingsSaveFailed(" +
                "cause=" + cause + ")";
    }

}
