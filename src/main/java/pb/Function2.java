package pb;

/**
 * kotlin's Function2 under the short package name the merged function references implement (a
 * BiCallback, so the song lists take them for a row's more button).
 */
public interface Function2 extends app.functions.BiCallback {
}
