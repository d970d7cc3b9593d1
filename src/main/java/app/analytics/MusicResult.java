/*
 * Music operation outcomes as event values, each passing a string such as "Music_success" to
 * analytics parameters.
 */
package app.analytics;

public enum MusicResult implements EventValue {
    MusicNotExist("Music_not_exist"),
    MusicSuccess("Music_success"),
    MusicFail("Music_fail");

    public final String value;

    private MusicResult(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
