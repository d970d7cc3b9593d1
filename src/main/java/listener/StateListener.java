/*
 * Callback that receives each new PlayerSnapshot when player state changes.
 */
package listener;

import state.PlayerSnapshot;

public interface StateListener {
  void onStateChanged(final PlayerSnapshot state);
}
