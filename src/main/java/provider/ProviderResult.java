package provider;

/** A value that became available (the app's copy of a Firebase components provider). */
public interface ProviderResult {
    Object get();
}
