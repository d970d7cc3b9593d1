package app.library3;

import app.qualedor.Backend;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The sort choices of the songs tab (added date, name, length, size), built once on first use. */
public final class SortOptionsState {
    public static final Lazy songSortOptions = LazyKt.lazy(() -> new Backend(2).invoke());

    private SortOptionsState() {
    }
}
