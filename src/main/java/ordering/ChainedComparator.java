package ordering;

import app.db.model.SongEntity;
import com.bumptech.glide.c_2;
import java.util.Comparator;

/**
 * Orders songs by {@link #comparator}; songs it finds equal keep a fixed order by id, so a sort
 * gives the same list each time. {@link #kind} names the song order (the sort-by choice) it serves.
 */
public final class ChainedComparator implements Comparator {
    public final Comparator comparator;
    public final int kind;

    public ChainedComparator(Comparator comparator, int kind) {
        this.comparator = comparator;
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        int result = comparator.compare(a, b);
        if (result != 0) {
            return result;
        }
        return c_2.f(Long.valueOf(((SongEntity) a).id), Long.valueOf(((SongEntity) b).id));
    }
}
