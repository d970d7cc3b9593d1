package app.artist;

import app.coroutine2.TaskEntry;
import app.coroutine2.TaskKey;

import com.bumptech.glide.c_2;

/**
 * Kinds 8 and 9 of SortComparator (entries ordered by their key), kept here as they stood (out of
 * the build, README): no caller builds them, and their entry types are no app class.
 */
final class SortComparatorOtherKinds {
    private SortComparatorOtherKinds() {
    }

    static int compare(int orderKind, Object a, Object b) {
        switch (orderKind) {
            case 8: return c_2.f(((TaskKey) a).key, ((TaskKey) b).key);
            case 9: return c_2.f(((TaskEntry) a).key, ((TaskEntry) b).key);
            default:
                throw new UnsupportedOperationException();
        }
    }
}
