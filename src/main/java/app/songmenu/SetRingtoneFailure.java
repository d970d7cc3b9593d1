/*
 * Builds, when invoked, the report text for a failed ringtone set, naming the song id, its
 * MediaStore id and the ringtone type. It holds only these three values, so MusicFileOperation can
 * hand it to the logger without building the string itself.
 */
package app.songmenu;

import app.db.model.SongEntity;

import app.fragment.HashBuilder;

import kotlin.jvm.functions.Function0;

public final class SetRingtoneFailure implements Function0 {
    public final SongEntity song;
    public final long mediaStoreId;
    public final RingtoneType type;

    public SetRingtoneFailure(SongEntity song, long mediaStoreId, RingtoneType type) {
        this.song = song;
        this.mediaStoreId = mediaStoreId;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        return HashBuilder.startBuilder(song.id, "Set ringtone failed. songId=", ", mediaStoreId=").append(mediaStoreId)
                .append(", type=").append(type).toString();
    }
}
