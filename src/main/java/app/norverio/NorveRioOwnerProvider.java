package app.norverio;

import kotlin.jvm.functions.Function0;

/**
 * Owner producers of the song picker's view model. Kind 0 gives the captured fragment itself;
 * kind 1 asks the captured producer (kind 0) for it.
 */
public final class NorveRioOwnerProvider implements Function0 {
    public final int kind;
    public final Object target;

    public NorveRioOwnerProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return target;
        }
        return ((Function0) target).invoke();
    }
}
