package app.parcel;

/**
 * What a VersionResolver found: the local and the module version, and comparison -1 for the
 * local copy, 1 for the module's, 0 for none.
 */
public class VersionResult {
    public int localVersion;
    public int moduleVersion;
    public int comparison;
}
