/*
 * Turns rows of a MediaStore audio query into SongEntity records. The static projection lists the
 * columns to request. readSnapshot reads columns 0 to 14 by position and the three API 30 extras
 * by name, so the cursor's first fifteen columns must come in the order it expects. readSnapshot
 * normalizes paths, fills defaults and merges disc and track data into an AudioSnapshot.
 * buildTrack then drops rows without a positive duration, applies title, display-name and
 * folder-name fallbacks, and adds visibility flags from PathVisibility.resolve.
 */
package app.sync;

import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import kotlin.collections.CollectionsKt;
import app.db.model.SongEntity;
import app.enums.EntryList;
import app.iterators.EntryIterator;
import app.text.StringUtils;
import app.util2.MediaPathUtils;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public abstract class AudioRowReader {

    // Base columns from DownloadSession, plus genre and disc/track columns on API 30+.
    public static final String[] projection;

    static {
        // Collects each DownloadSession entry's columnName in entry order. The list is presized to
        // the entry count, or to 10 when entries is not a Collection.
        EntryList entries = DownloadSession.ENTRIES;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
        final int i = 4;
        EntryIterator iterator = new EntryIterator(i, entries);
        while (true) {
            if (!iterator.hasNext()) {
                break;
            } else {
                arrayList.add(((DownloadSession) iterator.next()).columnName);
            }
        }
        // The three extra names are appended after the base columns, so the positional indexes
        // readSnapshot uses stay valid. readSnapshot looks these three up by name instead.
        if (Build.VERSION.SDK_INT >= 30) {
            String[] strArr = {"genre", "disc_number", "cd_track_number"};
            ArrayList arrayList2 = new ArrayList(strArr.length + arrayList.size());
            arrayList2.addAll(arrayList);
            List listAsList = Arrays.asList(strArr);
            arrayList2.addAll(listAsList);
            arrayList = arrayList2;
        }
        // Built once at class load. SDK_INT is fixed for the device, so the array stays correct
        // for the whole process.
        projection = (String[]) arrayList.toArray(new String[0]);
    }

    /**
     * Returns null when readSnapshot rejects the row, and also when the duration is 0 or negative.
     */
    public static final SongEntity buildTrack(Cursor cursor, Map map, Map map2) {
        String strSubstringAfterLast;
        AudioSnapshot audioSnapshotReadSnapshot = readSnapshot(cursor);
        if (audioSnapshotReadSnapshot != null) {
            String folderPath = audioSnapshotReadSnapshot.folderPath;
            String path = audioSnapshotReadSnapshot.path;
            if (audioSnapshotReadSnapshot.duration > 0) {
                // map and map2 are passed unchanged, with the path and folderPath, to
                // PathVisibility.resolve. Its two flags are copied into the entity below.
                SongVisibilityFlags songVisibilityFlagsResolveVisibility = PathVisibility.resolve(path, folderPath, map, map2);
                // The display name falls back to the file's last path segment, so
                // /music/a/song.mp3 gives song.mp3. The title then falls back to that display
                // name.
                String strTrimToNull = trimToNull(audioSnapshotReadSnapshot.displayNameRaw);
                if (strTrimToNull == null) {
                    strTrimToNull = new File(path).getName();
                }
                String strTrimToNull2 = trimToNull(audioSnapshotReadSnapshot.titleRaw);
                if (strTrimToNull2 == null) {
                    strTrimToNull2 = strTrimToNull;
                }
                // File.getName never returns null, so the folderPath fallback runs only when path
                // has no parent, as with a bare file name. For /music/a/song.mp3 the folder name
                // is a.
                File parentFile = new File(path).getParentFile();
                if (parentFile == null || (strSubstringAfterLast = parentFile.getName()) == null) {
                    strSubstringAfterLast = StringUtils.substringAfterLast(folderPath, '/', folderPath);
                }
                // Stamps the current wall-clock time in milliseconds, and passes the artist text
                // through a helper before storing it.
                return new SongEntity(Long.valueOf(audioSnapshotReadSnapshot.mediaStoreId), audioSnapshotReadSnapshot.path, strTrimToNull2, strTrimToNull, audioSnapshotReadSnapshot.duration, audioSnapshotReadSnapshot.size, System.currentTimeMillis(), audioSnapshotReadSnapshot.mimeType, com.bumptech.glide.f_2.h(audioSnapshotReadSnapshot.artist), audioSnapshotReadSnapshot.artistId, audioSnapshotReadSnapshot.album, audioSnapshotReadSnapshot.albumId, audioSnapshotReadSnapshot.albumArtist, audioSnapshotReadSnapshot.genre, audioSnapshotReadSnapshot.year, audioSnapshotReadSnapshot.track, audioSnapshotReadSnapshot.discNumber, audioSnapshotReadSnapshot.composer, folderPath, strSubstringAfterLast, songVisibilityFlagsResolveVisibility.isHiddenPath, songVisibilityFlagsResolveVisibility.hasNoMediaParent, 50855937);
            }
        }
        return null;
    }

    /**
     * Returns null only when column 1 is null or blank. Every other column is either given a
     * default or kept as read.
     */
    public static final AudioSnapshot readSnapshot(Cursor cursor) {
        String strTrimmedPath;
        String strNormalizePath2;
        String string = cursor.getString(1);
        if (string == null || (strTrimmedPath = trimToNull(string)) == null) {
            return null;
        }
        // path is the normalized trimmed text. The parent directory is taken from the unnormalized
        // trimmed text and is then normalized on its own.
        String strNormalizePath = MediaPathUtils.INSTANCE.normalizePath(strTrimmedPath);
        File parentFile = new File(strTrimmedPath).getParentFile();
        String str = "";
        if (parentFile == null || (strNormalizePath2 = parentFile.getAbsolutePath()) == null) {
            strNormalizePath2 = null;
        } else {
            strNormalizePath2 = MediaPathUtils.INSTANCE.normalizePath(strNormalizePath2);
        }
        // folderPath is never null: a path without a parent directory yields an empty string.
        String strFolderPath = strNormalizePath2 == null ? "" : strNormalizePath2;
        // Column 12 is read as a nullable int, and this seeds the first disc and track values.
        TrackMetadata trackMetadataFromTrackNumber = com.google.android.gms.internal.measurement.a4_2.t(cursor.isNull(12) ? null : Integer.valueOf(cursor.getInt(12)));
        // On API 30+, the cd_track_number and disc_number texts give a second disc and track pair.
        // Each of disc and track takes that pair's value when it is non-null, and otherwise keeps
        // the value seeded from column 12.
        if (Build.VERSION.SDK_INT >= 30) {
            // getColumnIndex returns -1 when the cursor lacks the column. That case is read as
            // null instead of throwing.
            int columnIndex = cursor.getColumnIndex("cd_track_number");
            String strTrimToNull = (columnIndex < 0 || cursor.isNull(columnIndex)) ? null : trimToNull(cursor.getString(columnIndex));
            int columnIndex2 = cursor.getColumnIndex("disc_number");
            TrackMetadata trackMetadataFromDiscAndTrack = com.google.android.gms.internal.measurement.a4_2.s(strTrimToNull, (columnIndex2 < 0 || cursor.isNull(columnIndex2)) ? null : trimToNull(cursor.getString(columnIndex2)));
            Integer discNumber = trackMetadataFromDiscAndTrack.discNumber;
            if (discNumber == null) {
                discNumber = trackMetadataFromTrackNumber.discNumber;
            }
            Integer track = trackMetadataFromDiscAndTrack.track;
            if (track == null) {
                track = trackMetadataFromTrackNumber.track;
            }
            trackMetadataFromTrackNumber = new TrackMetadata(discNumber, track);
        }
        long j = cursor.getLong(0);
        String string2 = cursor.getString(2);
        String string3 = cursor.getString(3);
        long j2 = cursor.getLong(4);
        // The nullable numeric columns 5, 8 and 10 default to 0 rather than staying null.
        long j3 = cursor.isNull(5) ? 0L : cursor.getLong(5);
        String string4 = cursor.getString(6);
        String string5 = cursor.getString(7);
        // A null column 7 becomes MediaStore.UNKNOWN_STRING and a null column 9 becomes an empty
        // string, so the snapshot's artist and album are never null.
        if (string5 == null) {
            string5 = MediaStore.UNKNOWN_STRING;
        }
        long j4 = cursor.isNull(8) ? 0L : cursor.getLong(8);
        String string6 = cursor.getString(9);
        if (string6 != null) {
            str = string6;
        }
        long j5 = cursor.isNull(10) ? 0L : cursor.getLong(10);
        Integer numValueOf = cursor.isNull(11) ? null : Integer.valueOf(cursor.getInt(11));
        Integer track2 = trackMetadataFromTrackNumber.track;
        Integer discNumber2 = trackMetadataFromTrackNumber.discNumber;
        String string7 = cursor.getString(13);
        // The album artist from column 14 is trimmed to null, while the composer from column 13 is
        // kept exactly as read.
        String strTrimToNull2 = trimToNull(cursor.getString(14));
        String strTrimToNull3 = null;
        // genre is read only on API 30+ and only when the cursor has the column. Otherwise it
        // stays null.
        if (Build.VERSION.SDK_INT >= 30) {
            int columnIndex3 = cursor.getColumnIndex("genre");
            strTrimToNull3 = (columnIndex3 < 0 || cursor.isNull(columnIndex3)) ? null : trimToNull(cursor.getString(columnIndex3));
        }
        return new AudioSnapshot(j, strNormalizePath, strFolderPath, string2, string3, j2, j3, string4, string5, j4, str, j5, numValueOf, track2, discNumber2, string7, strTrimToNull2, strTrimToNull3);
    }

    // Trimmed text, or null when null or blank.
    public static final String trimToNull(String str) {
        if (str == null) {
            return null;
        }
        // For example, " Abba " becomes "Abba", and a whitespace-only string trims to length 0 and
        // returns null.
        String strTrimmed = StringUtils.trim(str).toString();
        if (strTrimmed == null || strTrimmed.length() <= 0) {
            return null;
        }
        return strTrimmed;
    }
}
