package pb;

/** kotlin's Function1 under the short package name the merged function references implement. */
public interface Function1 extends kotlin.jvm.functions.Function1 {
}
