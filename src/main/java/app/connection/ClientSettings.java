/*
 * Bundles a SheetController, an integer feature mask and a ConnectionCallback into final public
 * fields, each set once by the constructor.
 */
package app.connection;

import app.callbacks.ConnectionCallback;

public final class ClientSettings {
  public final ConnectionCallback callback;
  public final SheetController controller;
  public final int featureMask;

  public ClientSettings(
      SheetController connectionManager,
      int featureMask, ConnectionCallback connectionCallbacks) {
    this.controller = connectionManager;
    this.featureMask = featureMask;
    this.callback = connectionCallbacks;
  }
}
