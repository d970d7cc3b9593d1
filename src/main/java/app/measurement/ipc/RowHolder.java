package app.measurement.ipc;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): a marker the app's merged dispatch class carries; it declares
 * nothing.
 */
public interface RowHolder {
}
