/*
 * Binder client proxy with two calls that each write a wrapped object, a string, an int and a
 * second wrapped object into the parcel from f(). Each passes that parcel to the inherited c and
 * unwraps the binder read from the reply.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.WrappedObject;
import app.dynamic.WrappedObjectStub;
import app.ipc.ParcelCodec;

import com.google.android.gms.internal.measurement.x_2;

public final class RemoteLoaderV2Proxy extends x_2 {
    public RemoteLoaderV2Proxy(IBinder iBinder, String descriptor, int i) {
        super(iBinder, descriptor, i);
    }

    public final WrappedObject loadModuleWithFallbackV1(WrappedObjectStub objectWrapper, String str, int i, WrappedObjectStub extraWrapper) throws RemoteException {
        Parcel data = f();
        ParcelCodec.writeInterface(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        ParcelCodec.writeInterface(data, extraWrapper);
        // The integer given to c is the only difference between the two methods: 2 here and 3 in
        // loadModuleWithFallbackV2.
        Parcel reply = c(data, 2);
        // The binder must be read before recycle hands the reply parcel back for reuse.
        WrappedObject result = WrappedObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final WrappedObject loadModuleWithFallbackV2(WrappedObjectStub objectWrapper, String str, int i, WrappedObjectStub extraWrapper) throws RemoteException {
        Parcel data = f();
        ParcelCodec.writeInterface(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        ParcelCodec.writeInterface(data, extraWrapper);
        Parcel reply = c(data, 3);
        WrappedObject result = WrappedObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
