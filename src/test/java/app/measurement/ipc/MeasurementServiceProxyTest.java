/*
 * Hands MeasurementServiceProxy a local Binder, so the proxy's transactions reach onTransact in
 * the same process. The recording binder keeps the transaction code, checks the interface token,
 * reads code-10 arguments as one long followed by three strings, and replies with a no-exception
 * header and its answer string. The tests compare the recorded fields with the arguments the proxy
 * was given, and the proxy's return value with the scripted answer.
 */
package app.measurement.ipc;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.measurement.internal.zzr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The service proxy writes each call's arguments in a fixed order under a fixed code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeasurementServiceProxyTest {
    private static final String DESCRIPTOR = "com.google.android.gms.measurement.internal.IMeasurementService";

    /** A local binder standing for the service: it keeps what arrives and answers with a reply. */
    static final class RecordingBinder extends Binder {
        int code;
        long firstLong;
        String[] strings = new String[3];
        String answer;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            this.code = code;
            // enforceInterface throws if the data does not start with this descriptor, so a wrong
            // token fails the test before any argument is read.
            data.enforceInterface(DESCRIPTOR);
            if (code == 10) {
                firstLong = data.readLong();
                for (int i = 0; i < 3; i++) {
                    strings[i] = data.readString();
                }
            }
            // reply is null for one-way transactions, so it is checked before the header and
            // answer are written.
            if (reply != null) {
                reply.writeNoException();
                reply.writeString(answer);
            }
            return true;
        }
    }

    @Test
    public void setCurrentScreenSendsTheTimeThenTheNamesUnderCode10() {
        RecordingBinder binder = new RecordingBinder();

        new MeasurementServiceProxy(binder).setCurrentScreen(42L, "screen", "class", "app");

        assertEquals(10, binder.code);
        assertEquals(42L, binder.firstLong);
        assertEquals("screen", binder.strings[0]);
        assertEquals("class", binder.strings[1]);
        assertEquals("app", binder.strings[2]);
    }

    @Test
    public void getAppInstanceIdReadsTheServicesAnswer() {
        RecordingBinder binder = new RecordingBinder();
        binder.answer = "instance-7";

        // Code 11's arguments are not decoded by the binder, so only the code and the returned
        // string are checked.
        String id = new MeasurementServiceProxy(binder).getAppInstanceId(new zzr());

        assertEquals(11, binder.code);
        assertEquals("instance-7", id);
    }
}
