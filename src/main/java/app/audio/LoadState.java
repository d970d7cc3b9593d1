/*
 * The screen's three load modes. The UI state defaults to LOADING.
 */
package app.audio;

public enum LoadState {
   LOADING,
   READY,
   ERROR;
}
