package app.measurement.ipc;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): a log call site that knows the runtime (owner) whose log it
 * writes to.
 */
public class LogHost {
    public final Object owner;

    public LogHost(Object owner) {
        this.owner = owner;
    }
}
