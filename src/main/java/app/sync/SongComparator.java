/*
 * Comparator whose mode, fixed at construction, selects one of fourteen branches over FolderInfo,
 * SongArtworkItem, PlaylistSongWithDetails or PlaylistSummary items. Numeric keys are handed to
 * c_2.f, and name keys are compared with String.CASE_INSENSITIVE_ORDER. Both arguments must be the
 * type the mode expects, or the casts throw ClassCastException.
 */
package app.sync;

import java.util.Comparator;

import app.db.model.FolderInfo;
import app.db.model.PlaylistSongWithDetails;
import app.db.model.PlaylistSummary;
import app.db.model.SongArtworkItem;
import app.text.StringUtils;
import com.bumptech.glide.c_2;

public final class SongComparator implements Comparator {
    /**
     * Modes 0–7 and 9 work on folders, 8 on song artwork items, 10 on playlist songs by position,
     * and 11, 12 and the default on playlist summaries.
     */
    public final int mode;

    public SongComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object arg0, Object arg1) {
        switch (mode) {
            case 0:
                int i = ((FolderInfo) arg0).songCount;
                // Negative song counts are clamped to 0 first, so a folder with -1 songs and one
                // with 0 give equal keys.
                Integer valueOf = Integer.valueOf(i >= 0 ? i : 0);
                int i2 = ((FolderInfo) arg1).songCount;
                return c_2.f(valueOf, Integer.valueOf(i2 >= 0 ? i2 : 0));
            case 1:
                return c_2.f(
                        Long.valueOf(((FolderInfo) arg0).lastAddedTime),
                        Long.valueOf(((FolderInfo) arg1).lastAddedTime)
                );
            case 2:
                return c_2.f(
                        Long.valueOf(((FolderInfo) arg0).totalDuration),
                        Long.valueOf(((FolderInfo) arg1).totalDuration)
                );
            case 3:
                return c_2.f(
                        Long.valueOf(((FolderInfo) arg0).totalSize), Long.valueOf(((FolderInfo) arg1).totalSize)
                );
            case 4:
                // Cases 4 to 7 read the same keys as 0 to 3 but pass them in swapped order.
                int i3 = ((FolderInfo) arg1).songCount;
                Integer valueOf2 = Integer.valueOf(i3 >= 0 ? i3 : 0);
                int i4 = ((FolderInfo) arg0).songCount;
                return c_2.f(valueOf2, Integer.valueOf(i4 >= 0 ? i4 : 0));
            case 5:
                return c_2.f(
                        Long.valueOf(((FolderInfo) arg1).lastAddedTime),
                        Long.valueOf(((FolderInfo) arg0).lastAddedTime)
                );
            case 6:
                return c_2.f(
                        Long.valueOf(((FolderInfo) arg1).totalDuration),
                        Long.valueOf(((FolderInfo) arg0).totalDuration)
                );
            case 7:
                return c_2.f(
                        Long.valueOf(((FolderInfo) arg1).totalSize), Long.valueOf(((FolderInfo) arg0).totalSize)
                );
            case 8:
                ((SongArtworkItem) arg0).getClass();
                // A blank title falls back to the display name, so a song with a blank title and
                // display name b.mp3 compares as b.mp3.
                String str = ((SongArtworkItem) arg0).song.title;
                if (StringUtils.isBlank(str)) {
                    str = ((SongArtworkItem) arg0).song.displayName;
                }
                SongArtworkItem songArtworkItem = (SongArtworkItem) arg1;
                songArtworkItem.getClass();
                String str2 = songArtworkItem.song.title;
                if (StringUtils.isBlank(str2)) {
                    str2 = songArtworkItem.song.displayName;
                }
                // CASE_INSENSITIVE_ORDER ranks alpha before Beta, although plain String order
                // would put Beta first.
                return String.CASE_INSENSITIVE_ORDER.compare(str, str2);
            case 9:
                ((FolderInfo) arg0).getClass();
                String str3 = ((FolderInfo) arg0).folderName;
                if (StringUtils.isBlank(str3)) {
                    // A blank folder name falls back to the folder path, as in
                    // LocaleSortKeyExtractor mode 0 but without locale lowercasing.
                    str3 = ((FolderInfo) arg0).folderPath;
                }
                FolderInfo folderInfo = (FolderInfo) arg1;
                folderInfo.getClass();
                String str4 = folderInfo.folderName;
                if (StringUtils.isBlank(str4)) {
                    str4 = folderInfo.folderPath;
                }
                return String.CASE_INSENSITIVE_ORDER.compare(str3, str4);
            case 10:
                return c_2.f(
                        ((PlaylistSongWithDetails) arg0).playlistSong.position,
                        ((PlaylistSongWithDetails) arg1).playlistSong.position
                );
            case 11:
                return c_2.f(((PlaylistSummary) arg0).manualOrder, ((PlaylistSummary) arg1).manualOrder);
            case 12:
                return c_2.f(
                        Long.valueOf(((PlaylistSummary) arg0).createdTime),
                        Long.valueOf(((PlaylistSummary) arg1).createdTime)
                );
            // The default case, reached by 13 or any other unlisted mode, compares createdTime
            // with the arguments swapped relative to case 12.
            default:
                return c_2.f(
                        Long.valueOf(((PlaylistSummary) arg1).createdTime),
                        Long.valueOf(((PlaylistSummary) arg0).createdTime)
                );
        }
    }
}
