/*
 * Pairs a readability flag with the ExternalAudioMetadata found for a source, as a value object
 * compared field by field.
 */
package app.audio;

public final class ExternalAudioProbeResult {
    public final boolean canRead;
    public final ExternalAudioMetadata metadata;

    public ExternalAudioProbeResult(boolean canRead, ExternalAudioMetadata metadata) {
        this.canRead = canRead;
        this.metadata = metadata;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExternalAudioProbeResult)) {
            return false;
        }
        ExternalAudioProbeResult externalAudioProbeResult = (ExternalAudioProbeResult) other;
        if (this.canRead != externalAudioProbeResult.canRead) {
            return false;
        }
        return this.metadata.equals(externalAudioProbeResult.metadata);
    }

    public final int hashCode() {
        // metadata must be non-null for equals and hashCode. canRead adds 31 times
        // Boolean.hashCode, which is 1231 for true and 1237 for false.
        return this.metadata.hashCode() + (Boolean.hashCode(this.canRead) * 31);
    }

    public final String toString() {
        return "ExternalAudioProbeResult(canRead=" + this.canRead + ", metadata=" + this.metadata + ")";
    }
}
