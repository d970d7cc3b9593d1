package app.crash.events;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The scanner whose suspend scan the resume frame app.sync.ScanHiddenContinuation re-enters. The
 * scan's own body is not among the sources and nothing starts a scan, so it ends at once.
 */
public final class HiddenScanner {
    public static Object scan(HiddenScanner scanner, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
