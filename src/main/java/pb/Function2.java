package pb;

/** kotlin's Function2 under the short package name the merged function references implement. */
public interface Function2 extends kotlin.jvm.functions.Function2 {
}
