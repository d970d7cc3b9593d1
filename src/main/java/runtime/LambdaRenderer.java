package runtime;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

/**
 * Renders a lambda as text: hands on to kotlin.jvm.internal.Reflection.renderLambdaToString.
 */
public final class LambdaRenderer {
    private LambdaRenderer() {}

    public static String render(FunctionBase lambda) {
        return Reflection.renderLambdaToString(lambda);
    }
}
