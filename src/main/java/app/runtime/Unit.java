package app.runtime;

/** kotlin's Unit under the name the code reads it by. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
