/*
 * Holds lyric drafts for the whole process in a concurrent map, keyed by ids taken from an atomic
 * counter that starts at 1, so screens can hand text to each other without locking.
 */
package app.lyrics;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class DraftStore {
    /**
     * 下一个草稿 Id。
     */
    public static final AtomicLong nextDraftId;

    /**
     * 按草稿 Id 存放的歌词草稿文本。
     */
    public static final ConcurrentHashMap drafts;

    static {
        nextDraftId = new AtomicLong(1L);
        drafts = new ConcurrentHashMap();
    }
}
