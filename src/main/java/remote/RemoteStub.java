package remote;

import android.os.Binder;
import android.os.IInterface;

/**
 * Abstract Binder base for the service side of RemoteInterface, with a transaction code fixed at
 * 0.
 */
public abstract class RemoteStub extends Binder implements RemoteInterface, IInterface
{
  public static final int transactionCode = 0;
}
