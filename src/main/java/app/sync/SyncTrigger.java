package app.sync;

/**
 * 同步触发来源。
 */
public enum SyncTrigger {
    /**
     * 自动启动时触发。
     */
    AUTO_STARTUP(0),
    /**
     * MediaStore 插入或更新触发。
     */
    MEDIASTORE_INSERT_OR_UPDATE(1),
    /**
     * DFS 补充触发。
     */
    DFS_SUPPLEMENT(1),
    /**
     * 过滤配置变化触发。
     */
    FILTER_CHANGED(2),
    /**
     * 黑名单变化触发。
     */
    BLACKLIST_CHANGED(2),
    /**
     * MediaStore 删除或未知变更触发。
     */
    MEDIASTORE_DELETE_OR_UNKNOWN(3),
    /**
     * 手动刷新触发。
     */
    MANUAL_REFRESH(4);

    /** 触发来源对应的级别值。 */
    public final int priority;

    /**
     * priority is not unique: two triggers share 1 and two share 2. It also differs from ordinal:
     * MANUAL_REFRESH has ordinal 6 but priority 4.
     */
    SyncTrigger(int priority) {
        this.priority = priority;
    }
}
