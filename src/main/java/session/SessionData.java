package session;

/**
 * Builder of a process's details. setFlags marks which of pid (1), importance (2) and
 * defaultProcess (4) were set; build refuses a missing one, as a missing process name.
 */
public final class SessionData {
    public String processName;
    public int pid;
    public int importance;
    public boolean defaultProcess;
    public byte setFlags;

    public ProcessDetails build() {
        if (processName == null || setFlags != 7) {
            throw new IllegalStateException("Missing required properties of the process details");
        }
        return new State(processName, pid, importance, defaultProcess);
    }
}
