/*
 * Binder client proxy with four load calls. Each writes a wrapped object, a string and further
 * arguments into the parcel returned by the inherited f(), then passes it to the inherited c with
 * its own integer. It then reads a binder from the returned parcel and unwraps it as a
 * WrappedObject.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.WrappedObject;
import app.dynamic.WrappedObjectStub;
import app.ipc.ParcelCodec;

import com.google.android.gms.internal.measurement.x_2;

public final class RemoteLoaderProxy extends x_2 {
    public RemoteLoaderProxy(IBinder iBinder, String descriptor, int i) {
        super(iBinder, descriptor, i);
    }

    /**
     * Arguments go in a fixed order (wrapper, string, int), and the receiving side must read them
     * in that same order. The only difference from loadModuleV2 is the integer passed to c: 2 here
     * and 4 there.
     */
    public final WrappedObject loadModule(WrappedObjectStub objectWrapper, String str, int i) throws RemoteException {
        Parcel data = f();
        ParcelCodec.writeInterface(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = c(data, 2);
        // The binder is read before the reply is recycled, because a recycled parcel must not be
        // read again. asInterface turns the binder back into a WrappedObject.
        WrappedObject result = WrappedObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final WrappedObject loadModuleV2(WrappedObjectStub objectWrapper, String str, int i) throws RemoteException {
        Parcel data = f();
        ParcelCodec.writeInterface(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = c(data, 4);
        WrappedObject result = WrappedObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final WrappedObject loadModuleWithFlag(WrappedObjectStub objectWrapper, String str, boolean z, long j) throws RemoteException {
        Parcel data = f();
        ParcelCodec.writeInterface(data, objectWrapper);
        data.writeString(str);
        // The boolean travels as an int, 1 for true and 0 for false, and is followed by the long.
        data.writeInt(z ? 1 : 0);
        data.writeLong(j);
        Parcel reply = c(data, 7);
        WrappedObject result = WrappedObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final WrappedObject loadModuleWithFallback(WrappedObjectStub objectWrapper, String str, int i, WrappedObjectStub extraWrapper) throws RemoteException {
        Parcel data = f();
        ParcelCodec.writeInterface(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        // The second wrapper is written last, after the int, so the receiver reads it after all
        // the other arguments.
        ParcelCodec.writeInterface(data, extraWrapper);
        Parcel reply = c(data, 8);
        WrappedObject result = WrappedObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
