/*
 * Supplies, on request, the current triple of session epoch, round and generation.
 */
package app.playback3;

public interface IdentityProvider {
 QueueExecutionIdentity identity();
}
