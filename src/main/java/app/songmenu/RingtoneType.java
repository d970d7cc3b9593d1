/*
 * Ringtone targets, each holding the RingtoneManager type code used when the default is set.
 */
package app.songmenu;

public enum RingtoneType {
    Phone(1),
    Alarm(4);

    public final int code;

    RingtoneType(int code) {
        this.code = code;
    }
}
