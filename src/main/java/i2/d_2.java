package i2;

import com.google.firebase.components.DependencyException;

import java.io.IOException;

/**
 * Throw helpers that the minifier outlined from many call sites (view bindings, Room, Glide,
 * Firebase components, AutoValue). Each one builds its message from the pieces and throws; the
 * code after a call is never reached.
 */
public final class d_2 {
    private d_2() {
    }

    /** A required value or view is missing, e.g. "Missing required view with ID: ...". */
    public static void j(String message) {
        throw new NullPointerException(message);
    }

    /** A component asked for a dependency it did not declare: prefix + dependency + suffix. */
    public static void h(Object dependency, String suffix, String prefix) {
        throw new DependencyException(prefix + dependency + suffix);
    }

    /** A disallowed key type was found. */
    public static void p() {
        throw new IllegalArgumentException();
    }

    /** A negative size; capacity is the length of the message the pieces make. */
    public static void c(int capacity, int size, String prefix) {
        StringBuilder message = new StringBuilder(capacity);
        message.append(prefix);
        message.append(size);
        throw new IllegalArgumentException(message.toString());
    }

    /** A decoder returned an unexpected object: prefix + value. */
    public static void t(Object value, String prefix) throws IOException {
        throw new IOException(prefix + value);
    }

    /** A cursor column that does not exist: a + name + b + columns + end. */
    public static void l(String a, String name, String b, String columns, int end) {
        throw new IllegalArgumentException(a + name + b + columns + (char) end);
    }
}
