/*
 * Client-side binder proxy for RemoteInterface: it sends a parcel over the wrapped IBinder and
 * returns the reply once any exception written by the remote side has been rethrown.
 */
package remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteProxy implements RemoteInterface, IInterface
{
  public final IBinder binder;
  
  public RemoteProxy(IBinder binder) {
    this.binder = binder;
  }
  
  @Override
  public final IBinder asBinder() {
    return this.binder;
  }

  public final Parcel transact(Parcel data, int code)
    throws RemoteException
  {
    // The caller owns the returned reply and must recycle it; the data parcel is always recycled
    // here, even on failure.
    Parcel reply = Parcel.obtain();
    
    try
    {
      // Flags 0 make this a blocking call that waits for the reply.
      this.binder.transact(code, data, reply, 0);
      reply.readException();
      return reply;
    } catch (RuntimeException e) {
      // On a RuntimeException, such as one rethrown by readException, the reply is recycled before
      // the exception propagates.
      reply.recycle();
      throw e;
    } finally {
      data.recycle();
    }
  }
}
