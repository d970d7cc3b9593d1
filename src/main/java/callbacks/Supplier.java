package callbacks;

import kotlin.jvm.functions.Function0;

/** Work to run once an artwork load has settled (a Kotlin () -> Any?). */
public interface Supplier extends Function0 {
}
