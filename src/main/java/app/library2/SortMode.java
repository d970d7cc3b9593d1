/*
 * Three list orderings, each carrying the string resource shown as its label.
 */
package app.library2;

import com.pelnotra.arcmusic.R;

public enum SortMode {
    RecentlyAdded(R.string.recently_added),
    RecentlyPlayed(R.string.recently_played),
    MostPlayed(R.string.most_played);

    public final int labelRes;

    SortMode(int labelRes) {
        this.labelRes = labelRes;
    }
}
