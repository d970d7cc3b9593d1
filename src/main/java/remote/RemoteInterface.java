package remote;

/**
 * Marks the two ends of the binder interface: RemoteProxy (caller side) and RemoteStub (service side).
 */
public interface RemoteInterface {
}
