package app.measurement.ipc;

import java.io.IOException;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): the runtime's helpers. No Play services app is there to answer,
 * so the service version is 0, sgtm is off and no raw event proto can be merged.
 */
public class MeasurementUtils extends MeasurementComponent {
    public MeasurementUtils(Object host) {
        super(host);
    }

    public int getServiceVersion() {
        return 0;
    }

    public boolean isSgtmEnabled(String packageName, Object setting) {
        return false;
    }

    public static Object mergeFrom(Object builder, byte[] data) throws IOException {
        throw new IOException("Measurement protos are not read here");
    }
}
