/*
 * Empty Binder subclass; ServiceActionSupplier compares the service's instance to the shared
 * connection by identity.
 */
package app.flow3;

import android.os.Binder;

public final class AudioBinder extends Binder {
}
