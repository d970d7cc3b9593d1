/*
 * Immutable pairing of a swallowErrors flag with a CompletableDeferred handle, compared and hashed
 * by both.
 */
package app.sync;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlinx.coroutines.CompletableDeferred;

/**
 * 同步等待者，用于记录一次调用者的需求。
 *
 * <p>属性：
 * <ul>
 *     <li>swallowErrors：如果任务异常，是否吞掉异常而不是向上传递</li>
 *     <li>result：用于等待任务完成并接收结果的句柄</li>
 * </ul>
 * </p>
 */
public final class SyncWaiter {
    public final boolean swallowErrors;
    public final CompletableDeferred result;

    public SyncWaiter(boolean swallowErrors, CompletableDeferred result) {
        this.swallowErrors = swallowErrors;
        // result is stored without a null check, but equals and hashCode call methods on it, so it
        // must be non-null.
        this.result = result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SyncWaiter)) {
            return false;
        }
        SyncWaiter that = (SyncWaiter) other;
        // The flag is checked first, so waiters with different flags are unequal whatever their
        // deferreds.
        if (swallowErrors != that.swallowErrors) {
            return false;
        }
        // Two waiters are equal only to the extent that CompletableDeferred.equals says their deferreds
        // are.
        if (!result.equals(that.result)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computed as Boolean.hashCode(swallowErrors) * 31 + result.hashCode(); for swallowErrors
        // false this is 1237 * 31 = 38347 plus the deferred's hash.
        return result.hashCode() + (Boolean.hashCode(swallowErrors) * 31);
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SyncWaiter(swallowErrors=");
        sb.append(swallowErrors);
        sb.append(", result=");
        sb.append(result);
        sb.append(")");
        return sb.toString();
    }
}
