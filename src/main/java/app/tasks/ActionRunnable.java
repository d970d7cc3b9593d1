/*
 * Runs one of two actions on a fragment host, chosen by kind: kind 0 invalidates the host's
 * options menu, and any other kind flushes the host's pending fragment actions. Two failures from
 * the flush, each identified by its exact message text, are swallowed.
 */
package app.tasks;

import internal.NullSafeEquals;

public final class ActionRunnable implements Runnable {
  public final int kind;
  public final FragmentHost host;

  public ActionRunnable(FragmentHost host, int kind) {
    this.kind = kind;
    this.host = host;
  }

  @Override public final void run() {
    final int kind = this.kind;
    switch (kind) {
      case 0: {
        host.invalidateOptionsMenu();
        break;
      }
      default: {
        FragmentHost host = this.host;
        try {
          FragmentHost.executePendingActions(host);
        } catch (IllegalStateException e) {
          // Matching is by exact message text, so an IllegalStateException with any other message
          // still propagates. The NullPointerException branch below works the same way.
          if (!NullSafeEquals.areEqual(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
            throw e;
          }
        } catch (NullPointerException e) {
          if (!NullSafeEquals.areEqual(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
            throw e;
          }
        }
        break;
      }
    }
  }
}
