package pb;

/** kotlin's Function0 under the short name its implementations use; c() is invoke(). */
public interface a_2 extends kotlin.jvm.functions.Function0 {
    Object c();

    @Override
    default Object invoke() {
        return c();
    }
}
