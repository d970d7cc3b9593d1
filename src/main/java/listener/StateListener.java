package listener;

import app.player.WebPageArgs;

/**
 * Receives the new WebPageArgs each time the state changes.
 */
public interface StateListener {
  void onStateChanged(final WebPageArgs state);
}
