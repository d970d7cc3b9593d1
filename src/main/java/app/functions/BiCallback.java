package app.functions;

/** The two-argument callback the song lists take for a row's more button (see SuspendFunction2). */
public interface BiCallback extends SuspendFunction2 {
}
