package app.main;

/**
 * What PlayerSurfaceRootLayout hands its drags and taps to: a PlayerCallbackAdapter whose target is
 * the PlayerPanelController (the layout reads the panel from it).
 */
public interface GestureCallback {
}
