package app.measurement.ipc;

import android.os.IInterface;

/**
 * Stand-in for a measurement service callback binder (Play services measurement, which no registry
 * here serves): the callback the service reports registered events through. Only its binder travels to the service.
 */
public interface EventCallback extends IInterface {
}
