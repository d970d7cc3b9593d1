/*
 * Refers to a string resource plus format arguments. The text is resolved against a Context only
 * when format is called, so instances can be held and compared without a Context.
 */
package app.resource;

import android.content.Context;

import kotlin.collections.EmptyList;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Resource {
    public final int resId;
    public final List args;

    public Resource(int resId, List args) {
        this.resId = resId;
        this.args = args;
    }

    /**
     * For strings that take no arguments; EmptyList fills the args slot.
     */
    public Resource(int resId) {
        this(resId, EmptyList.INSTANCE);
    }

    public final String format(Context context) {
        context.getClass();
        // Turns the argument list into the varargs array that getString expects. For example, args
        // [3, "x"] fill the string's placeholders with 3 and "x", in that order.
        Object[] copyOf = Arrays.copyOf(this.args.toArray(), this.args.size());
        String invoke = context.getString(this.resId, copyOf);
        invoke.getClass();
        return invoke;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Resource)) {
            return false;
        }
        Resource other = (Resource) o;
        return this.resId == other.resId && Intrinsics.areEqual(this.args, other.args);
    }

    @Override
    public final int hashCode() {
        // Combines the resource id first, then the argument list's hash with multiplier 31,
        // matching the fields compared in equals.
        int hashCode = Integer.hashCode(this.resId);
        return this.args.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "Resource(resId=" + this.resId + ", args=" + this.args + ")";
    }
}
