package app.measurement.ipc;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): where a consent setting came from; code is its character in
 * the consent string.
 */
public enum ConsentSource {
    UNSET('0'),
    MANIFEST('1'),
    INITIALIZATION('2'),
    API('3'),
    TCF('4');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
