/*
 * Stores one ignore rule: a path, an IgnoreRuleType, and creation and update timestamps, under a
 * long id. The two-argument constructor sets the id to 0 and reads both timestamps from the clock.
 * The five-argument constructor takes every value exactly as given. equals and hashCode cover all
 * five fields.
 */
package app.db.model;

import app.lang.NullSafeEquals;
import app.support.HashBuilder;

public final class IgnoreRuleEntity {
    public final long id;
    public final String path;
    /**
     * type must be non-null for hashCode, which calls its hashCode directly. Enum hash codes are
     * identity-based and vary between JVM runs, so the resulting hash values should not be
     * persisted.
     */
    public final IgnoreRuleType type;
    public final long createdAt;
    public final long updatedAt;

    public IgnoreRuleEntity(long id, String path, IgnoreRuleType type, long createdAt, long updatedAt) {
        this.id = id;
        this.path = path;
        this.type = type;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IgnoreRuleEntity)) {
            return false;
        }
        IgnoreRuleEntity ignoreRuleEntity = (IgnoreRuleEntity) obj;
        if (this.id != ignoreRuleEntity.id) {
            return false;
        }
        if (!NullSafeEquals.areEqual(this.path, ignoreRuleEntity.path)) {
            return false;
        }
        // Enum constants are singletons, so reference comparison is enough for the type.
        if (this.type != ignoreRuleEntity.type) {
            return false;
        }
        if (this.createdAt != ignoreRuleEntity.createdAt) {
            return false;
        }
        return this.updatedAt == ignoreRuleEntity.updatedAt;
    }

    public final int hashCode() {
        // Folds in this order: id * 31, then path, then type's hash, then a multiply by 31, then
        // createdAt. updatedAt's Long.hashCode is added last, unscaled.
        return HashBuilder.addLongHash(
                (this.type.hashCode()
                        + HashBuilder.addStringHash(Long.hashCode(this.id) * 31, 31, this.path))
                        * 31,
                31,
                this.createdAt) + Long.hashCode(this.updatedAt);
    }

    public final String toString() {
        return HashBuilder.startWithLongAndString(this.id, "IgnoreRuleEntity(id=", ", path=", this.path)
                .append(", type=").append(this.type).append(", createdAt=").append(this.createdAt)
                .append(", updatedAt=").append(this.updatedAt).append(")").toString();
    }

    public IgnoreRuleEntity(String path, IgnoreRuleType type) {
        // The clock is read twice, so createdAt and updatedAt can differ by one millisecond if a
        // tick falls between the two calls.
        this(0L, path, type, System.currentTimeMillis(), System.currentTimeMillis());
    }
}
