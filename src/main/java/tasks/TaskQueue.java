package tasks;

/** A transport context: the backend events go to and their priority. */
public final class TaskQueue {
    public final String backendName;
    public final int priority;

    public TaskQueue(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
