/*
 * Wraps a successful operation's value; equality, hash code and text all come from that single
 * value, null included.
 */
package app.resource;

import java.util.Objects;

/** A successful outcome carrying its value. Equal when the values are equal. */
public final class SuccessResult<T> implements ResultState<T> {
    public final T value;

    public SuccessResult(T value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Type arguments are erased, so any SuccessResult can match; Objects.equals treats two
        // null values as equal.
        return o instanceof SuccessResult && Objects.equals(value, ((SuccessResult<?>) o).value);
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0, so two null results share a hash code.
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return "Success(value=" + value + ")";
    }
}
