package app.sync;

import android.provider.MediaStore;

import app.enums.EntryList;

/**
 * The MediaStore audio columns a scan reads, in cursor order: AudioRowReader reads each row by
 * these positions (0 id, 1 path, 2 display name, 3 title, ...).
 */
public enum DownloadSession {
    ID(MediaStore.Audio.Media._ID),
    DATA(MediaStore.Audio.Media.DATA),
    DISPLAY_NAME(MediaStore.Audio.Media.DISPLAY_NAME),
    TITLE(MediaStore.Audio.Media.TITLE),
    DURATION(MediaStore.Audio.Media.DURATION),
    SIZE(MediaStore.Audio.Media.SIZE),
    MIME_TYPE(MediaStore.Audio.Media.MIME_TYPE),
    ARTIST(MediaStore.Audio.Media.ARTIST),
    ARTIST_ID(MediaStore.Audio.Media.ARTIST_ID),
    ALBUM(MediaStore.Audio.Media.ALBUM),
    ALBUM_ID(MediaStore.Audio.Media.ALBUM_ID),
    YEAR(MediaStore.Audio.Media.YEAR),
    TRACK(MediaStore.Audio.Media.TRACK),
    COMPOSER(MediaStore.Audio.Media.COMPOSER),
    ALBUM_ARTIST("album_artist");

    /** The columns in order. */
    public static final EntryList ENTRIES = new EntryList(values());

    public final String columnName;

    DownloadSession(String columnName) {
        this.columnName = columnName;
    }
}
