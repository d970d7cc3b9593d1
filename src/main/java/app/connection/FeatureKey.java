/*
 * Pairs a SessionResult with a Feature as a value object whose equals and hashCode cover both
 * fields, so equal pairs act as one key in hash collections.
 */
package app.connection;

import app.common.Checks;

import com.google.android.gms.common.Feature;

import java.util.Arrays;

public final class FeatureKey {
  public final SessionResult key;
  public final Feature feature;

  public FeatureKey(final SessionResult key, final Feature feature) {
    this.key = key;
    this.feature = feature;
  }

  /**
   * Compares both fields through Checks.equal; any argument that is not a FeatureKey, null
   * included, gives false.
   */
  @Override
  public final boolean equals(final Object o) {
    if (o != null && o instanceof FeatureKey) {
      FeatureKey featureKey = (FeatureKey) o;
      return Checks.equal(this.key, featureKey.key) && Checks.equal(this.feature, featureKey.feature);
    } else {
      return false;
    }
  }

  /**
   * Hashes the same two fields, key then feature, keeping it consistent with equals.
   */
  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {this.key, this.feature});
  }

  /**
   * Passes each field with its label to h2.g, then returns h2's text.
   */
  @Override
  public final String toString() {
    final android.support.v4.media.session.h_2 h2 =
        new android.support.v4.media.session.h_2(FeatureKey.this);
    h2.g(this.key, "key");
    h2.g(this.feature, "feature");
    return h2.toString();
  }
}
