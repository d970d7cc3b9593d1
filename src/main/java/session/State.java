/*
 * Fixed values that SessionData.build returns only when the process name is present and all three
 * flag bits are set. Nothing changes them after construction.
 */
package session;

/** The values of one process's details. */
public final class State extends ProcessDetails {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean defaultProcess;

    public State(String processName, int pid, int importance, boolean defaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.defaultProcess = defaultProcess;
    }
}
