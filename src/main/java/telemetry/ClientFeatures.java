/*
 * Declares the CLIENT_TELEMETRY feature once, exposed alone and as a one-element array.
 */
package telemetry;

import com.google.android.gms.common.Feature;

public abstract class ClientFeatures {
  public static final Feature clientTelemetry;
  public static final Feature[] telemetryFeatures;

  static {
    Feature feature = new Feature("CLIENT_TELEMETRY", -1, 1L);
    clientTelemetry = feature;
    telemetryFeatures = new Feature[] {feature};
  }
}
