/*
 * Immutable value describing one sync run: two force flags, the trigger that caused it and the
 * SyncWaiter list attached to it, with field-wise equals, hashCode and toString.
 */
package app.sync;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

/**
 * 同步请求。
 *
 * <p>属性：
 * <ul>
 *     <li>forceRescan：是否强制重新扫描</li>
 *     <li>forceClean：是否强制清理</li>
 *     <li>triggerSource：触发来源</li>
 *     <li>waiters：等待本次同步结果的 {@link SyncWaiter} 列表</li>
 * </ul>
 * </p>
 */
public final class SyncRequest {
    public final boolean forceRescan;
    public final boolean forceClean;
    @NonNull
    public final SyncTrigger triggerSource;
    @NonNull
    public final List<SyncWaiter> waiters;

    public SyncRequest(boolean forceRescan, boolean forceClean, @NonNull SyncTrigger triggerSource, @NonNull List<SyncWaiter> waiters) {
        // Only triggerSource is null-checked. waiters is dereferenced by equals and hashCode, so
        // it must be non-null too.
        this.triggerSource = Objects.requireNonNull(triggerSource);
        this.forceRescan = forceRescan;
        this.forceClean = forceClean;
        this.waiters = waiters;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SyncRequest)) {
            return false;
        }
        SyncRequest that = (SyncRequest) other;
        if (forceRescan != that.forceRescan) {
            return false;
        }
        if (forceClean != that.forceClean) {
            return false;
        }
        // Enum constants are singletons, so reference comparison is enough for triggerSource.
        if (triggerSource != that.triggerSource) {
            return false;
        }
        // Under the List contract, waiter lists are equal only with equal waiters in the same
        // order.
        if (!waiters.equals(that.waiters)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds forceRescan, forceClean, triggerSource and waiters with factor 31. Because an
        // enum's hashCode is identity-based, the value can differ between runs of the app even for
        // equal requests.
        return waiters.hashCode() + ((triggerSource.hashCode() + (((Boolean.hashCode(forceRescan) * 31) + Boolean.hashCode(forceClean)) * 31)) * 31);
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SyncRequest(forceRescan=");
        sb.append(forceRescan);
        sb.append(", forceClean=");
        sb.append(forceClean);
        sb.append(", triggerSource=");
        sb.append(triggerSource);
        sb.append(", waiters=");
        sb.append(waiters);
        sb.append(")");
        return sb.toString();
    }
}
