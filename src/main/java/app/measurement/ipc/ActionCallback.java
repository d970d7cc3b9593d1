package app.measurement.ipc;

import android.os.IInterface;

/**
 * Stand-in for a measurement service callback binder (Play services measurement, which no registry
 * here serves): the callback the service answers performAction through. Only its binder travels to the service.
 */
public interface ActionCallback extends IInterface {
}
