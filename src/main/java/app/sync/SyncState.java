/*
 * Three sync stages in declaration order, ordinals 0 to 2: awaiting the startup check, syncing,
 * and ready.
 */
package app.sync;

public enum SyncState {
   AwaitingStartupCheck,
   Syncing,
   Ready;

   private SyncState() {
   }
}
