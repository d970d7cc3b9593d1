/*
 * Holds one more flow over the music settings DataStore data, created when the class is first
 * used.
 */
package app.coroutines3;

public abstract class MusicSettingsFlow {
    public static final fc.q0_2 musicSettingsFlow = new fc.q0_2(MusicSettings.getMusicDataStore().getData(), 18);
}
