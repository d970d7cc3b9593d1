package pb;

/**
 * kotlin's Function1 under the short package name the merged function references implement (a
 * functions.Task, so the row holders that call run take them too).
 */
public interface Function1 extends functions.Task {
}
