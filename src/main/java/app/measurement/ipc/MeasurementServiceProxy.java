/*
 * Client-side stub that turns each measurement-service call into a Binder exchange. Each method
 * fills a fresh Parcel from the inherited f() with its arguments, then passes it and an operation
 * number to d or K. For the calls that return a value, the method reads the result from the Parcel
 * that d returns and then recycles it. The class declares no fields of its own and passes its
 * binder and interface descriptor to the superclass, so calls are independent of each other. Each
 * operation writes its arguments in a fixed order, and the reading side depends on that order.
 */
package app.measurement.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.internal.measurement.z_2;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends x_2 implements MeasurementServiceInterface {
    public MeasurementServiceProxy(IBinder binder) {
        // The descriptor string names the remote Binder interface that this proxy speaks for.
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService", 0);
    }

    @Override // app.measurement.ipc.MeasurementServiceInterface
    public final List getUserProperties(String first, String second, boolean flag, zzr appParams) {
        // The order is two strings, then the flag as an int (1 for true, 0 for false), then the
        // app parameters; the reader must consume them in the same sequence.
        Parcel data = f();
        data.writeString(first);
        data.writeString(second);
        ClassLoader classLoader = z_2.a;
        data.writeInt(flag ? 1 : 0);
        z_2.b(data, appParams);
        // Every operation uses its own number, here 14; reusing a number from another method would
        // send these arguments to the wrong remote handler.
        Parcel reply = d(data, 14);
        // Each element is rebuilt through zzpl.CREATOR; a list of length zero gives an empty
        // ArrayList, and a list the other side wrote as null comes back as null.
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzpl.CREATOR);
        // Recycling comes only after the list is built, because reading a recycled Parcel would
        // touch pooled memory that may already be reused.
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // app.measurement.ipc.MeasurementServiceInterface
    public final void resetData(zzr appParams) {
        Parcel data = f();
        z_2.b(data, appParams);
        // K gives back no reply Parcel here, so no-result operations like this one have nothing to
        // read or recycle.
        K(data, 25);
    }

    @Override // app.measurement.ipc.MeasurementServiceInterface
    public final String getAppInstanceId(zzr appParams) {
        Parcel data = f();
        z_2.b(data, appParams);
        Parcel reply = d(data, 11);
        // readString yields null when the service wrote a null string, so callers must allow a
        // null instance id.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override // app.measurement.ipc.MeasurementServiceInterface
    public final List getConditionalUserProperties(String first, String second, zzr appParams) {
        Parcel data = f();
        data.writeString(first);
        data.writeString(second);
        z_2.b(data, appParams);
        Parcel reply = d(data, 16);
        // Same list pattern as getUserProperties, but elements are rebuilt with zzah.CREATOR for
        // conditional properties.
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzah.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // app.measurement.ipc.MeasurementServiceInterface
    public final void clearStorage(zzr appParams) {
        Parcel data = f();
        z_2.b(data, appParams);
        K(data, 20);
    }

    @Override // app.measurement.ipc.MeasurementServiceInterface
    public final void logEvent(zzbg event, zzr appParams) {
        Parcel data = f();
        // The event is written before the app parameters; swapping the two writes would make the
        // reading side decode each as the other.
        z_2.b(data, event);
        z_2.b(data, appParams);
        K(data, 1);
    }

    @Override // app.measurement.ipc.MeasurementServiceInterface
    public final void startSession(zzr appParams) {
        Parcel data = f();
        z_2.b(data, appParams);
        K(data, 6);
    }

    @Override // app.measurement.ipc.MeasurementServiceInterface
    public final void endSession(zzr appParams) {
        Parcel data = f();
        z_2.b(data, appParams);
        K(data, 26);
    }

    @Override // app.measurement.ipc.MeasurementServiceInterface
    public final void setConsent(zzr appParams, zzaf consent) {
        Parcel data = f();
        z_2.b(data, appParams);
        z_2.b(data, consent);
        K(data, 30);
    }

    @Override // app.measurement.ipc.MeasurementServiceInterface
    public final byte[] logEventAndBundle(zzbg event, String value) {
        Parcel data = f();
        z_2.b(data, event);
        data.writeString(value);
        Parcel reply = d(data, 9);
        // createByteArray returns null when the other side wrote a null array, so the caller may
        // receive null as well as an empty array.
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override // app.measurement.ipc.MeasurementServiceInterface
    public final List getUserPropertiesByOrigin(String first, String second, String third, boolean flag) {
        Parcel data = f();
        data.writeString(null);
        data.writeString(second);
        data.writeString(third);
        ClassLoader classLoader = z_2.a;
        // Unlike getUserProperties, no app parameters follow, so the boolean is the last value in
        // the Parcel.
        data.writeInt(flag ? 1 : 0);
        Parcel reply = d(data, 15);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzpl.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // app.measurement.ipc.MeasurementServiceInterface
    public final void setConditionalUserProperty(zzah conditionalProperty, zzr appParams) {
        Parcel data = f();
        z_2.b(data, conditionalProperty);
        z_2.b(data, appParams);
        K(data, 12);
    }

    @Override // app.measurement.ipc.MeasurementServiceInterface
    public final void setUserProperty(zzpl userProperty, zzr appParams) {
        Parcel data = f();
        z_2.b(data, userProperty);
        z_2.b(data, appParams);
        K(data, 2);
    }

    @Override // app.measurement.ipc.MeasurementServiceInterface
    public final zzao getAppMetadata(zzr appParams) {
        Parcel data = f();
        z_2.b(data, appParams);
        Parcel reply = d(data, 21);
        // The reply is decoded with zzao.CREATOR and cast, and the Parcel is recycled only after
        // the object has been read from it.
        zzao metadata = (zzao) z_2.a(reply, zzao.CREATOR);
        reply.recycle();
        return metadata;
    }

    @Override // app.measurement.ipc.MeasurementServiceInterface
    public final void setDefaultEventParameters(Bundle bundle, zzr appParams) {
        Parcel data = f();
        z_2.b(data, bundle);
        z_2.b(data, appParams);
        K(data, 19);
    }

    @Override // app.measurement.ipc.MeasurementServiceInterface
    public final void performAction(zzr appParams, Bundle bundle, ActionCallback actionCallback) {
        Parcel data = f();
        z_2.b(data, appParams);
        z_2.b(data, bundle);
        // The callback goes in last through z_2.c rather than z_2.b, after the app parameters and
        // the bundle.
        z_2.c(data, actionCallback);
        K(data, 31);
    }

    @Override // app.measurement.ipc.MeasurementServiceInterface
    public final void setCurrentScreen(long value, String first, String second, String third) {
        Parcel data = f();
        // Only primitives and strings are sent here, with the long first and no app parameters at
        // all.
        data.writeLong(value);
        data.writeString(first);
        data.writeString(second);
        data.writeString(third);
        K(data, 10);
    }

    @Override // app.measurement.ipc.MeasurementServiceInterface
    public final void deleteData(zzr appParams) {
        Parcel data = f();
        z_2.b(data, appParams);
        K(data, 18);
    }

    @Override // app.measurement.ipc.MeasurementServiceInterface
    public final void disconnect(zzr appParams) {
        Parcel data = f();
        z_2.b(data, appParams);
        K(data, 4);
    }

    @Override // app.measurement.ipc.MeasurementServiceInterface
    public final void registerEventListener(zzr appParams, zzoo options, EventCallback eventCallback) {
        Parcel data = f();
        z_2.b(data, appParams);
        z_2.b(data, options);
        // Same layout as performAction: app parameters, then options, then the callback through
        // z_2.c.
        z_2.c(data, eventCallback);
        K(data, 29);
    }

    @Override // app.measurement.ipc.MeasurementServiceInterface
    public final List getConditionalUserPropertiesByOrigin(String first, String second, String third) {
        Parcel data = f();
        data.writeString(null);
        data.writeString(second);
        data.writeString(third);
        Parcel reply = d(data, 17);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzah.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // app.measurement.ipc.MeasurementServiceInterface
    public final void initialize(zzr appParams) {
        Parcel data = f();
        z_2.b(data, appParams);
        K(data, 27);
    }
}
