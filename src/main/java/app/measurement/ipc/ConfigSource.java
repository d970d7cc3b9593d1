package app.measurement.ipc;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): where the configuration comes from; nothing is read from it
 * here.
 */
public final class ConfigSource {
}
