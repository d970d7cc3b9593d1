package app.work;

/** Hands out the one ScopedWorker, made on first use. */
public final class WorkerLocator {
    public static final WorkerLocator INSTANCE = new WorkerLocator();

    private ScopedWorker worker;

    private WorkerLocator() {
    }

    public synchronized ScopedWorker getWorker() {
        if (worker == null) {
            worker = new ScopedWorker();
        }
        return worker;
    }
}
