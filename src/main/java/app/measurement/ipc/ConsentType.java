package app.measurement.ipc;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): the kinds of consent, in the order the consent string
 * lists them.
 */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
