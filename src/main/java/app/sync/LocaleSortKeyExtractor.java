/*
 * Task that turns a FolderInfo, PlaylistSongWithDetails or SongEntity into a lowercase String sort
 * key using the stored Locale. The mode chooses both the input type and the field: a folder's name
 * or path, or a song's title. A blank name or title is replaced by the path or display name.
 * SongSortKeyComparator feeds FolderInfo items through apply.
 */
package app.sync;

import java.util.Locale;

import app.db.model.FolderInfo;
import app.db.model.PlaylistSongWithDetails;
import app.db.model.SongEntity;
import app.function.Task;
import app.text.StringUtils;

public final class LocaleSortKeyExtractor implements Task {
    public final int mode;
    public final Locale locale;

    public LocaleSortKeyExtractor(Locale locale, int mode) {
        this.mode = mode;
        this.locale = locale;
    }

    /** The sort key of one item, under the name the comparators call it by. */
    public final Object extract(Object item) {
        return apply(item);
    }

    @Override
    public final Object apply(Object songEntity) {
        switch (mode) {
            // The getClass calls in each case act as null checks: a null item, locale or
            // lowercased result throws NullPointerException.
            case 0:
                ((FolderInfo) songEntity).getClass();
                String folderName = ((FolderInfo) songEntity).folderName;
                if (StringUtils.isBlank(folderName)) {
                    // Example: a folder whose name is blank but whose path is /Music/Rock gets the
                    // key /music/rock.
                    folderName = ((FolderInfo) songEntity).folderPath;
                }
                Locale locale = this.locale;
                locale.getClass();
                // Lowercasing follows the given locale, so the same name can yield different keys
                // under different locales.
                String lowerCase = folderName.toLowerCase(locale);
                lowerCase.getClass();
                return lowerCase;
            case 1:
                ((FolderInfo) songEntity).getClass();
                String folderPath = ((FolderInfo) songEntity).folderPath;
                Locale locale2 = this.locale;
                locale2.getClass();
                String lowerCase2 = folderPath.toLowerCase(locale2);
                lowerCase2.getClass();
                return lowerCase2;
            case 2:
                ((PlaylistSongWithDetails) songEntity).getClass();
                SongEntity song = ((PlaylistSongWithDetails) songEntity).song;
                String str = song.title;
                if (StringUtils.isBlank(str)) {
                    str = song.displayName;
                }
                Locale locale3 = this.locale;
                locale3.getClass();
                String lowerCase3 = str.toLowerCase(locale3);
                lowerCase3.getClass();
                return lowerCase3;
            // Any mode other than 0 to 2 treats the item as a bare SongEntity; passing another
            // type throws ClassCastException.
            default:
                ((SongEntity) songEntity).getClass();
                String str2 = ((SongEntity) songEntity).title;
                if (StringUtils.isBlank(str2)) {
                    str2 = ((SongEntity) songEntity).displayName;
                }
                Locale locale4 = this.locale;
                locale4.getClass();
                String lowerCase4 = str2.toLowerCase(locale4);
                lowerCase4.getClass();
                return lowerCase4;
        }
    }
}
