/*
 * Declares the calls made on the measurement service through binder (it extends IInterface).
 * MeasurementServiceClient keeps one in its service field. Its runOrQueue runs a call at once
 * while that field is set, and otherwise adds it to the pending queue. SyncResult with code 0
 * clears the field. Most methods take a zzr app parameter; four do not.
 */
package app.measurement.ipc;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;

import java.util.List;

/**
 * Stand-in for the measurement service's binder interface (IMeasurementService of Play services
 * measurement, which no registry here serves): the calls MeasurementServiceProxy makes on it.
 */
public interface MeasurementServiceInterface extends IInterface {
    /**
     * The list returns are raw types, so callers must cast the elements themselves.
     */
    List getUserProperties(String first, String second, boolean flag, zzr appParams);
    void resetData(zzr appParams);
    String getAppInstanceId(zzr appParams);
    List getConditionalUserProperties(String first, String second, zzr appParams);
    void clearStorage(zzr appParams);
    void logEvent(zzbg event, zzr appParams);
    void startSession(zzr appParams);
    void endSession(zzr appParams);
    void setConsent(zzr appParams, zzaf consent);
    byte[] logEventAndBundle(zzbg event, String value);
    List getUserPropertiesByOrigin(String first, String second, String third, boolean flag);
    void setConditionalUserProperty(zzah conditionalProperty, zzr appParams);
    void setUserProperty(zzpl userProperty, zzr appParams);
    zzao getAppMetadata(zzr appParams);
    void setDefaultEventParameters(Bundle bundle, zzr appParams);
    void performAction(zzr appParams, Bundle bundle, ActionCallback actionCallback);
    void setCurrentScreen(long value, String first, String second, String third);
    void deleteData(zzr appParams);
    void disconnect(zzr appParams);
    void registerEventListener(zzr appParams, zzoo options, EventCallback eventCallback);
    List getConditionalUserPropertiesByOrigin(String first, String second, String third);
    /**
     * ServiceCall of kind 1 calls this with its stored app info, and only when the client's
     * service field is not null when it runs.
     */
    void initialize(zzr appParams);
}
