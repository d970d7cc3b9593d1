/*
 * Holds one shared DefaultsProvider, created once when the class loads.
 */
package app.theme3;

import app.measurement.ipc.DefaultsProvider;

public abstract class AppConstants {
    public static final DefaultsProvider defaults = new DefaultsProvider(14);
}
